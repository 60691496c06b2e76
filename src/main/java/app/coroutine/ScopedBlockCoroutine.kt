/*
 * Wraps a two-argument suspend block as a coroutine step: the first resumption runs the block with
 * the stored receiver and this object as its continuation, and the second hands the block's result
 * on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ScopedBlockCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
    private val receiver: Continuation<Any?>
) : ContinuationImpl(completion, context) {

    // 0: not started, 1: block started (possibly suspended), 2: completed
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Once started, only one more resumption is allowed; a third one throws.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            label = 2
            return result.getOrThrow()
        }
        label = 1
        result.getOrThrow()
        return block.invoke(receiver, this)
    }
}
