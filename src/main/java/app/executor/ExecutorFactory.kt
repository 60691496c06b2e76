/*
 * Supplies one of four executors from a component container: the tag picks which O4 class
 * qualifies the Executor lookup, and the result is wrapped in b0_2.
 */
package app.executor

import C.v_2
import H6.b0_2
import V4.d_2
import V4.p_2
import java.util.concurrent.Executor

class ExecutorFactory(@JvmField val tag: Int) : d_2 {
    override fun d(container: v_2): Any? = when (tag) {
        0 -> b0_2(container.g(p_2(O4.a_2::class.java, Executor::class.java)) as Executor)
        1 -> b0_2(container.g(p_2(O4.c_2::class.java, Executor::class.java)) as Executor)
        2 -> b0_2(container.g(p_2(O4.b::class.java, Executor::class.java)) as Executor)
        else -> b0_2(container.g(p_2(O4.d_2::class.java, Executor::class.java)) as Executor)
    }

    /**
     * Shared instances fixed to tags 0 through 3, so callers use these instead of building a
     * factory with a tag by hand.
     */
    companion object {
        @JvmField
        val backgroundProvider = ExecutorFactory(0)

        @JvmField
        val blockingProvider = ExecutorFactory(1)

        @JvmField
        val lightweightProvider = ExecutorFactory(2)

        @JvmField
        val uiProvider = ExecutorFactory(3)
    }
}
