package androidx.lifecycle

import android.app.Service
import android.content.Intent
import android.os.IBinder
import lifecycle.ServiceEventDispatcher

/**
 * [Service] that passes its lifecycle events to a dispatcher.
 */
abstract class C_2 : Service(), z {
    @JvmField
    val a: ServiceEventDispatcher = ServiceEventDispatcher(this)

    final override fun g(): B_2 {
        return a.registry
    }

    /**
     * Posted before super.onCreate, so observers see creation first.
     */
    override fun onCreate() {
        a.postEvent(o_2.ON_CREATE)
        super.onCreate()
    }

    final override fun onStart(intent: Intent?, startId: Int) {
        a.postEvent(o_2.ON_START)
        super.onStart(intent, startId)
    }

    final override fun onBind(intent: Intent): IBinder? {
        // Posted here as well as in onStart, so both started and bound services reach the started
        // state.
        a.postEvent(o_2.ON_START)
        // No binder is provided.
        return null
    }

    override fun onDestroy() {
        // Stop is posted before destroy, so observers receive the events in lifecycle order.
        a.postEvent(o_2.ON_STOP)
        a.postEvent(o_2.ON_DESTROY)
        super.onDestroy()
    }
}
