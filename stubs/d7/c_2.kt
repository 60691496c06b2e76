// Stand-in for Firebase Realtime Database's NodeUtilities (firebase-database, not served) under its R8
// name: a(value, priority) is NodeFromJSON, the node of a plain value (the local database keeps no
// priorities).
package d7

import nodes.Node

object c_2 {
    @JvmStatic
    fun a(value: Any?, priority: Any?): Node = Node(value)
}
