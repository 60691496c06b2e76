package firebase.threads

import android.os.Looper
import kotlin.jvm.internal.FunctionReferenceImpl
import tasks.Task

/**
 * Bound function reference that, depending on [kind], checks the current thread's name prefix,
 * checks that the current thread is not the main thread, or runs a [Task].
 */
class ThreadNameCheck(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int, @JvmField val kind: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any {
        // Kinds 0 to 2 return a Boolean; kind 3 and every other value run the Task and return
        // Unit.
        return when (kind) {
            0 -> {
                (receiver as ThreadOwner).javaClass
                val thread = Thread.currentThread()
                thread.name.startsWith("Firebase Background Thread #")
            }
            1 -> {
                (receiver as ThreadOwner).javaClass
                val thread = Thread.currentThread()
                thread.name.startsWith("Firebase Blocking Thread #")
            }
            2 -> {
                (receiver as ThreadOwner).javaClass
                // Kind 2 tests against the main Looper's thread rather than a name, so it holds
                // for any thread that is not the main one.
                !Looper.getMainLooper().isCurrentThread
            }
            3 -> {
                (receiver as Task).execute()
                Unit
            }
            else -> {
                (receiver as Task).execute()
                Unit
            }
        }
    }
}
