// Stand-in for Play services' merged runnable (common.api.internal, not served) that hands a
// sign-in response to its callbacks. No sign-in client runs on this machine, so it does nothing.
package com.google.android.gms.common.api.internal

import auth.results.AccountResolution

class c0(
    @JvmField val kind: Int,
    @JvmField val callbacks: S_2,
    @JvmField val resolution: AccountResolution
) : Runnable {
    override fun run() {}
}
