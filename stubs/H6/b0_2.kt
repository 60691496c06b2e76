// Stand-in for kotlinx.coroutines.ExecutorCoroutineDispatcherImpl (internal to kotlinx-coroutines;
// its public route is Executor.asCoroutineDispatcher()): a dispatcher that runs on an Executor.
package H6

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import kotlin.coroutines.CoroutineContext

class b0_2(override val executor: Executor) : ExecutorCoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        executor.execute(block)
    }

    override fun close() {
        (executor as? ExecutorService)?.shutdown()
    }

    override fun toString(): String = executor.toString()
}
