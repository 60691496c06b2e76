// Stand-in for Firebase Realtime Database's ChildChangeAccumulator (firebase-database, not served):
// collects the child changes a filter reports.
package events

import changes.ChildChange

interface ChangeCallback {
    fun track(change: ChildChange)
}
