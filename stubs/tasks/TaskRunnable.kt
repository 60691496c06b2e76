// Stand-in for emoji2's background loader task (EmojiCompatInitializer, kind is the R8 merge tag).
// No emoji font is fetched on this machine, so the task does nothing.
package tasks

import java.util.concurrent.ThreadPoolExecutor

class TaskRunnable(
    private val loader: Any,
    private val callback: Any,
    private val executor: ThreadPoolExecutor,
    private val kind: Int
) : Runnable {
    override fun run() {}
}
