/*
 * Runs the same three-state steps as ScopedBlockCoroutine, but on RestrictedContinuationImpl, so
 * it takes no coroutine context of its own; the block receives receiver and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

internal class SuspendBlockCoroutine(
    uCont: Continuation<Any?>,
    private val receiver: Continuation<Any?>,
    private val block: Function2<Any?, Continuation<Any?>, Any?>
) : RestrictedContinuationImpl(uCont) {

    // 0: not started, 1: block started (possibly suspended), 2: completed
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            label = 2
            return result.getOrThrow()
        }
        label = 1
        // A failed start result is rethrown here after label is already 1, so the block never
        // runs.
        result.getOrThrow()
        return block.invoke(receiver, this)
    }
}
