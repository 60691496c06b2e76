/*
 * Sends Koin's log lines to Android's Log under the tag "[Koin]", using a priority chosen from the
 * Koin level. Only mode 0 prints anything.
 */
package app.logging

import org.koin.core.logger.Logger
import android.util.Log
import org.koin.core.logger.Level

class KoinLogger(val mode: Int) : Logger(Level.NONE) {
    override fun display(level: Level, str: String) {
        when (mode) {
            0 -> {
                // Maps by enum position: 0 to 3 go to debug, info, warn and error, and any later
                // level also goes to error.
                when (level.ordinal) {
                    0 -> Log.d(TAG_KOIN, str)
                    1 -> Log.i(TAG_KOIN, str)
                    2 -> Log.w(TAG_KOIN, str)
                    3 -> Log.e(TAG_KOIN, str)
                    else -> {
                        Log.e(TAG_KOIN, str)
                    }
                }
            }
        }
    }

    private val TAG_KOIN = "[Koin]"
}
