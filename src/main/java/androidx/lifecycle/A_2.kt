package androidx.lifecycle

import androidx.lifecycle.Lifecycle.Event as o_2
import androidx.lifecycle.Lifecycle.State as p_2
import androidx.lifecycle.LifecycleEventObserver as x_2
import androidx.lifecycle.LifecycleOwner as z

/*
 * Хранит наблюдателя вместе с его состоянием и передаёт ему события
 */
class A_2 {

    lateinit var a: p_2

    lateinit var b: x_2

    fun a(
        owner: z,
        event: o_2
    ) {
        val newState: p_2 = event.targetState
        val current: p_2 = a
        // During dispatch, a holds the lower of the old and new states. It moves to the new state
        // afterwards.
        a = if (newState < current) newState else current

        b.onStateChanged(owner, event)
        a = newState
    }
}
