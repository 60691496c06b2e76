// Names and stand-ins for AppCompat and measurement internals under the names the code uses:
// MenuItemNode is AppCompat's MenuBuilder; MenuTask is the measurement SDK's logEvent task for
// one event (kind is the R8 merge tag); Observer is a member-less interface of the merged class.
package menu

import android.os.Bundle
import measurement.EventSink

typealias MenuItemNode = androidx.appcompat.view.menu.MenuBuilder

interface Observer

class MenuTask(
    private val sink: EventSink,
    private val origin: String?,
    private val name: String?,
    private val params: Bundle?,
    private val kind: Int
) : Runnable {
    override fun run() {
        sink.logEvent(origin, name, params)
    }
}
