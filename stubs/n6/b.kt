// Stand-in for kotlin.coroutines.jvm.internal.CompletedContinuation (internal to kotlin-stdlib):
// `a` is the marker n6.c_2 stores once its intercepted continuation has been released.
package n6

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

internal object b {
    @JvmField
    val a: Continuation<Any?> = object : Continuation<Any?> {
        override val context: CoroutineContext
            get() = error("This continuation is already complete")

        override fun resumeWith(result: Result<Any?>) {
            error("This continuation is already complete")
        }

        override fun toString(): String = "This continuation is already complete"
    }
}
