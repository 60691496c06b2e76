/*
 * Pairs an observer with a tracked state and forwards lifecycle events to it.
 */
package androidx.lifecycle

import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/*
 * Хранит наблюдателя вместе с его состоянием и передаёт ему события
 */
class A_2 {

    lateinit var a: State

    lateinit var b: LifecycleEventObserver

    /**
     * During the callback the stored state is the lower of the current state and the event's
     * target, and afterwards it is the target. For example, RESUMED followed by ON_PAUSE gives
     * STARTED. Both lateinit fields must be set before this runs.
     */
    fun a(
        owner: LifecycleOwner,
        event: Event
    ) {
        val newState: State = event.targetState
        val current: State = a
        a = if (newState < current) newState else current

        b.onStateChanged(owner, event)
        a = newState
    }
}
