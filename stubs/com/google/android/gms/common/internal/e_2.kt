// Stand-in for an obfuscated Play services interface (sign-out callback, one method p()) that the
// code names e_2; Play services are not served here.
package com.google.android.gms.common.internal

interface e_2 {
    fun p()
}
