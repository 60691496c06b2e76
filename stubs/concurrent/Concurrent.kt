// Stand-ins for library internals under the names the code uses: ExecutorListener is a Dagger
// provider (get) and NamedThreadFactory is emoji2's ConcurrencyHelpers thread factory (one named,
// low-priority thread per task).
package concurrent

import java.util.concurrent.ThreadFactory

interface ExecutorListener {
    fun get(): Any
}

class NamedThreadFactory(private val name: String) : ThreadFactory {
    override fun newThread(task: Runnable): Thread =
        Thread(task, name).apply { priority = Thread.MIN_PRIORITY }
}
