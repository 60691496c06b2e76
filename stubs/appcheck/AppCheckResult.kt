// Stand-in for Firebase App Check's AppCheckTokenResult (firebase-appcheck-interop, not served): a
// token and the error met while getting it.
package appcheck

class AppCheckResult(@JvmField val token: String, @JvmField val error: Exception?)
