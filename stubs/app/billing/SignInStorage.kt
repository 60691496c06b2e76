// Stand-in for com.google.android.gms.auth.api.signin.internal.Storage (play-services-auth, not
// served here), under the name (in this package) the code uses: the sign-in values kept in the
// app's "com.google.android.gms.signin" preferences.
package app.billing

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class SignInStorage private constructor(context: Context) {
    @JvmField
    val lock: Lock = ReentrantLock()

    @JvmField
    val preferences: SharedPreferences =
        context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE)

    /**
     * Gives the stored string unparsed and, with no default account id, reads the key
     * "googleSignInAccount:null", where the library gives null.
     */
    fun loadDefaultAccount(): String? =
        getString(prefixedKey("googleSignInAccount", getString("defaultGoogleSignInAccount")))

    fun getString(key: String): String? {
        lock.lock()
        try {
            return preferences.getString(key, null)
        } finally {
            lock.unlock()
        }
    }

    companion object {
        private var instance: SignInStorage? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SignInStorage =
            instance ?: SignInStorage(context.applicationContext).also { instance = it }

        @JvmStatic
        fun prefixedKey(prefix: String, value: String?): String = "$prefix:$value"
    }
}
