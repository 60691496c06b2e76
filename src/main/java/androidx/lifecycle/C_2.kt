/*
 * Service base class that implements LifecycleOwner by notifying a ServiceLifecycleDispatcher in
 * each create, start, bind and destroy callback. This lets observers follow the service's
 * lifecycle.
 */
package androidx.lifecycle

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher

/**
 * [Service] that passes its lifecycle events to a dispatcher.
 */
abstract class C_2 : Service(), LifecycleOwner {
    @JvmField
    val a: ServiceLifecycleDispatcher = ServiceLifecycleDispatcher(this)

    final override val lifecycle: Lifecycle get() {
        return a.lifecycle
    }

    override fun onCreate() {
        // The dispatcher is notified before super, so lifecycle observers see the event before the
        // platform callback body runs.
        a.onServicePreSuperOnCreate()
        super.onCreate()
    }

    final override fun onStart(intent: Intent?, startId: Int) {
        a.onServicePreSuperOnStart()
        super.onStart(intent, startId)
    }

    /**
     * Final and returning null, so subclasses cannot supply a binder and binding to this service
     * yields none.
     */
    final override fun onBind(intent: Intent): IBinder? {
        a.onServicePreSuperOnBind()
        // No binder is provided.
        return null
    }

    override fun onDestroy() {
        a.onServicePreSuperOnDestroy()
        super.onDestroy()
    }
}
