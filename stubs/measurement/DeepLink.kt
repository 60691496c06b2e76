// Stand-in for internals of Google Analytics for Firebase measurement (play-services-measurement,
// not served), under the names the code uses: the deferred deep link network callback
// (MeasurementListener), the event sink (EventSink), and the scion context that callback reads
// (AnalyticsContext: its logger, persisted flags, owning component, app context and event logger).
package measurement

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

/** Crashlytics' CurrentTimeProvider, as the settings code names it elsewhere. */
typealias SettingsSource = providers.SettingsSource

interface MeasurementListener {
    fun onDeepLinkResponse(statusCode: Int, e: Throwable?, bArr: ByteArray?)
}

interface EventSink {
    fun logEvent(origin: String?, name: String?, objects: Bundle?)
}

class AnalyticsContext(
    @JvmField val appContext: Context,
    @JvmField val component: Component,
    @JvmField val eventLogger: EventSink
) {
    @JvmField
    val logger = Logger()

    @JvmField
    val prefs = Prefs()

    /** The component that owns this context. */
    class Component(@JvmField val owner: Any)

    class Prefs {
        @JvmField
        val deepLinkRetrieved = AtomicBoolean(false)
    }

    class Logger {
        @JvmField
        val warn = Level(Log.WARN)

        @JvmField
        val debug = Level(Log.DEBUG)

        @JvmField
        val error = Level(Log.ERROR)
    }

    class Level(private val priority: Int) {
        fun log(message: String) {
            Log.println(priority, "FA", message)
        }

        fun logWithArg(arg: Any?, message: String) {
            log("$message: $arg")
        }

        fun logWithArgs(arg1: Any?, message: String, arg2: Any?) {
            log("$message: $arg1, $arg2")
        }

        fun logWithThreeArgs(message: String, arg1: Any?, arg2: Any?, arg3: Any?) {
            log("$message: $arg1, $arg2, $arg3")
        }
    }

    companion object {
        @JvmStatic
        fun ensureInitialized(logger: Any?) {
            if (logger == null) throw IllegalStateException("Component not created")
        }

        @JvmStatic
        fun ensureNotNull(value: Any?) {
            if (value == null) throw IllegalStateException("Component not created")
        }
    }
}
