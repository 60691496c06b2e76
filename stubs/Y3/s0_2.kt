// Stand-in for the write task Firebase Realtime Database's DatabaseReference.setValue schedules
// (firebase-database, not served; kind 21 of an R8-merged runnable): writes the node at the
// reference's path in the local database, then completes the write's task.
package Y3

import app.engine.NodeFilter
import m5.c_2
import nodes.Node
import u5.f_2

class s0_2(
    private val reference: c_2,
    private val node: Node,
    private val onComplete: f_2,
    private val kind: Int,
    private val flag: Boolean
) : Runnable {
    override fun run() {
        reference.a.engine.setValue(NodeFilter(reference.b.segments), node.getValue())
        onComplete.b.onComplete(null)
    }
}
