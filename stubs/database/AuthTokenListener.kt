// Stand-in for Firebase Realtime Database's internal AuthTokenProvider.TokenChangeListener (not
// served here), under the name the code uses.
package database

interface AuthTokenListener {
    fun onAuthTokenChanged(token: String?)
}
