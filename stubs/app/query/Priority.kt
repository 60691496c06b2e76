// Stand-in for Firebase Realtime Database's core.view.QueryParams (firebase-database, not served):
// only DEFAULT, a whole node with no ordering or limits, is used.
package app.query

class Priority private constructor() {
    companion object {
        @JvmField
        val DEFAULT = Priority()
    }
}
