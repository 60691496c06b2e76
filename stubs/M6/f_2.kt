// Stand-in for kotlinx.coroutines.internal.DispatchedContinuation (internal to kotlinx-coroutines):
// resumes its continuation through the dispatcher. `y` updates the reusable-continuation slot.
package M6

import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class f_2<T>(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val continuation: Continuation<T>
) : Continuation<T> {
    @Volatile
    @JvmField
    var reusable: Any? = null

    override val context: CoroutineContext
        get() = continuation.context

    override fun resumeWith(result: Result<T>) {
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { continuation.resumeWith(result) })
        } else {
            // Resumes in place, unlike kotlinx-coroutines, which passes an undispatched resume
            // through its thread-local event loop.
            continuation.resumeWith(result)
        }
    }

    companion object {
        @JvmField
        val y: AtomicReferenceFieldUpdater<f_2<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(f_2::class.java, Any::class.java, "reusable")
    }
}
