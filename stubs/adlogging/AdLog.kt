// Stand-in for AdMob's internal client logger (AdMob is not served here), under the name the code
// uses.
package adlogging

import android.util.Log

object AdLog {
    private const val TAG = "Ads"

    @JvmStatic
    fun w(message: String, throwable: Throwable?) {
        Log.w(TAG, message, throwable)
    }

    @JvmStatic
    fun e(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }
}
