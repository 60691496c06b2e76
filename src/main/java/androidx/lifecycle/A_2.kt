package androidx.lifecycle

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
        val newState: p_2 = event.b()
        val current: p_2 = a
        // During dispatch, a holds the lower of the old and new states. It moves to the new state
        // afterwards.
        a = if (newState < current) newState else current

        b.d(owner, event)
        a = newState
    }
}
