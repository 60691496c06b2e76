// Stand-in for kotlinx.coroutines.CancellableContinuationImpl (internal to kotlinx-coroutines):
// only detachChild, here `o()`, which n6.c_2 calls on release, and B (resumeUndispatched).
package H6

open class n_2<T> {
    /** Detaches this continuation from its parent job; the stand-in never has one. */
    fun o() {}

    /** resumeUndispatched(dispatcher, Unit): resumes in place on the handler's thread. */
    fun B(dispatcher: I6.f_2) {}
}
