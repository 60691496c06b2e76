// Stand-in for the completion listener Firebase Realtime Database's Utilities.wrapOnComplete makes
// (firebase-database, not served), under its R8 name: it completes the write's task.
package u5

import com.google.android.gms.tasks.TaskCompletionSource

class k_2(private val source: TaskCompletionSource<Void>) {
    fun onComplete(error: Exception?) {
        if (error == null) source.setResult(null) else source.setException(error)
    }
}
