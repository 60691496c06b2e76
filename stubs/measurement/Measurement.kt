// Stand-in for internals of Google Analytics for Firebase measurement (play-services-measurement,
// not served here), under the names the code uses: ConsentSettings / ConsentStatus (consent status
// letters), ErrorEventListener, EventLogger, MeasurementContextWrapper, MeasurementFlags and
// MeasurementService with its worker, persisted config and flag config. Values are kept in memory.
package measurement

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle

enum class ConsentStatus { UNINITIALIZED, POLICY, DENIED, GRANTED }

object ConsentSettings {
    /** "-" is unset, "0" denied, "1" granted, anything else the default policy. */
    @JvmStatic
    fun statusFromChar(value: Char): ConsentStatus = when (value) {
        '-' -> ConsentStatus.UNINITIALIZED
        '0' -> ConsentStatus.DENIED
        '1' -> ConsentStatus.GRANTED
        else -> ConsentStatus.POLICY
    }
}

interface ErrorEventListener {
    fun onErrorEvent(origin: String?, name: String?, params: Bundle)
}

interface EventLogger {
    fun logEvent(
        origin: String, name: String, params: Bundle, adsEnabled: Boolean, personalized: Boolean, timestamp: Long
    )
}

class MeasurementContextWrapper(context: Context, kind: Int) : ContextWrapper(context)

/** A numeric setting with its default. */
class MeasurementFlag(val name: String, val defaultValue: Long)

object MeasurementFlags {
    @JvmField
    val deferredParametersTimeout = MeasurementFlag("measurement.deferred_parameters_timeout", 10_000L)
}

class MeasurementService(
    @JvmField val scheduler: Scheduler,
    @JvmField val persistedConfig: PersistedConfig,
    @JvmField val config: FlagConfig
) {
    @JvmField
    var collectionStarted = false

    /** The context the deferred deep link callback logs through; null until created. */
    @JvmField
    var analyticsContext: AnalyticsContext? = null

    fun getScheduler(): Scheduler = scheduler

    fun isCollectionStarted(): Boolean = collectionStarted

    class Scheduler {
        fun checkOnWorkerThread() {}

        /** Runs task on the main thread (the worker thread on a device). */
        fun post(task: Runnable) {
            android.os.Handler(android.os.Looper.getMainLooper()).post(task)
        }
    }

    class StringValue {
        private var value: String? = null

        fun get(): String? = value

        fun set(value: String?) {
            this.value = value
        }
    }

    class LongValue {
        private var value = 0L

        fun get(): Long = value

        fun set(value: Long) {
            this.value = value
        }
    }

    class PersistedConfig {
        @JvmField
        val deferredParameters = StringValue()

        @JvmField
        val deferredParametersTime = LongValue()
    }

    class FlagConfig {
        fun getLong(appId: String?, flag: MeasurementFlag): Long = flag.defaultValue
    }

    companion object {
        @JvmStatic
        fun requireActive(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }

        @JvmStatic
        fun requireInitialized(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }
    }
}
