// Stand-in for Play services' sign-in client callbacks (common.api.internal, not served): the one
// subclass of auth.results.AuthCallbackStub, with the Handler b_2 that it posts results to.
package com.google.android.gms.common.api.internal

import android.os.Handler
import auth.results.AuthCallbackStub

open class S_2(@JvmField val b_2: Handler) :
    AuthCallbackStub("com.google.android.gms.signin.internal.ISignInCallbacks")
