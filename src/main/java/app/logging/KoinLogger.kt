package app.logging

import org.koin.core.logger.Logger as n_2
import android.util.Log
import org.koin.core.logger.Level as a_2

class KoinLogger(val mode: Int) : n_2(a_2.NONE) {
    override fun display(level: a_2, str: String) {
        // Only mode 0 logs anything; every other mode silently drops all messages, whatever their
        // level.
        when (mode) {
            0 -> {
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
