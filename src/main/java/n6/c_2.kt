/*
 * A continuation base for suspend-function state machines that keeps its own coroutine context and
 * caches an intercepted version of itself. intercepted() looks up the ContinuationInterceptor,
 * wraps this in f_2 with it, or falls back to this, and stores the result for later calls.
 * releaseIntercepted() then detaches that wrapper and leaves a marker behind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package n6

import H6.n_2
import kotlinx.coroutines.CoroutineDispatcher
import M6.f_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

internal abstract class c_2 : BaseContinuationImpl {
    constructor(completion: Continuation<Any?>?) : super(completion) {
        _context = completion?.context
    }

    constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(completion) {
        _context = context
    }

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * Throws NullPointerException when the object was built from a null completion and no explicit
     * context was given.
     */
    override val context: CoroutineContext
        get() = _context!!

    private val _context: CoroutineContext?

    fun intercepted(): Continuation<Any?> =
            intercepted
                    ?: (context[ContinuationInterceptor]?.let {
                        f_2(it as CoroutineDispatcher, this)
                    } ?: this)
                            .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!
            val dispatched = intercepted as f_2<*>
            // Spin while the reusable continuation is claimed, then detach the cancellable one it holds
            while (f_2.y.get(dispatched) === M6.a_2.c) {
            }
            (f_2.y.get(dispatched) as? n_2<*>)?.o()
        }
        // The marker is non-null, so a later intercepted() call returns it instead of wrapping
        // again.
        this.intercepted = b.a
    }
}
