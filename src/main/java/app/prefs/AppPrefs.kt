package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/**
 * The app's preferences store ("app_prefs"). The Application calls [init] once at start, before
 * anything reads or writes it.
 */
object AppPrefs {
    lateinit var sharedPreferences: SharedPreferences
        private set

    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    }

    /** The stored flag, false when it was never written. */
    fun getBoolean(key: String): Boolean = sharedPreferences.getBoolean(key, false)

    /**
     * Billing found nothing owned (and no test sign-in holds the subscription): the subscription
     * flag is cleared. The splash billing listener calls it by this name.
     */
    fun signInAnonymously() {
        sharedPreferences.edit().putBoolean("isSubscribed", false).apply()
    }

    /** Billing found nothing owned: the stored plan name ("packageName") is dropped. */
    fun saveUserSession() {
        sharedPreferences.edit().remove("packageName").apply()
    }

    /** Ends the session the settings test sign-in opened: its two flags are dropped. */
    fun clear() {
        sharedPreferences.edit().remove("isSignedIn").remove("isSubscribed").apply()
    }

    /** Whether a paid subscription lifts the generation limit ("isSubscribed", set by billing). */
    fun isUnlimited(): Boolean = getBoolean("isSubscribed")

    /**
     * Whether the user may start a generation under the limit: subscribed, or holding a
     * generation the rewarded ad granted and not yet used.
     */
    fun isGenerationAllowed(): Boolean =
        isUnlimited() || sharedPreferences.getInt("rewardedGenerations", 0) > 0

    /** Grants one generation; the rewarded ad's reward calls this. */
    fun grantRewardedGeneration() {
        val granted = sharedPreferences.getInt("rewardedGenerations", 0)
        sharedPreferences.edit().putInt("rewardedGenerations", granted + 1).apply()
    }

    /** A stored flag, false when it was never written (the premium listeners' name for getBoolean). */
    fun readBoolean(key: String): Boolean = getBoolean(key)

    /** Billing found nothing owned: the subscription flag is cleared (as [signInAnonymously]). */
    fun resetSubscription() = signInAnonymously()

    /** Billing found nothing owned: the stored plan name is dropped (as [saveUserSession]). */
    fun resetPurchaseState() = saveUserSession()

    /**
     * Sets a fragment result for the fragment's parent FragmentManager (fragment-ktx's
     * Fragment.setFragmentResult); the regenerate sheet calls it by this name.
     */
    fun setFragmentResult(fragment: Fragment, requestKey: String, result: Bundle) =
        fragment.setFragmentResult(requestKey, result)

    /** One of the app's drawables (ContextCompat.getDrawable). */
    fun getDrawableCompat(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    /** Uses up one granted generation when an unsubscribed user starts a generation. */
    fun useRewardedGeneration() {
        val granted = sharedPreferences.getInt("rewardedGenerations", 0)
        if (!isUnlimited() && granted > 0) {
            sharedPreferences.edit().putInt("rewardedGenerations", granted - 1).apply()
        }
    }
}
