// Stand-in for play-services-fido's internal result callback (not served here), under the name the
// code uses: it completes the task source with the sign result.
package fido

import com.google.android.gms.tasks.TaskCompletionSource

class FidoResultCallback(private val source: TaskCompletionSource<Any?>) {
    fun onResult(result: Any?) {
        source.setResult(result)
    }
}
