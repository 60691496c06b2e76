// Stand-in for Firebase Realtime Database's core.Path (firebase-database, not served) under the name
// the code uses: the child keys from a node down.
package query

class NodeFilter(@JvmField val segments: List<String>)
