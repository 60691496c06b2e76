package app.adcallbacks

import android.util.Log

/** Receives a native ad load failure (kind 11: the generation progress dialog's ad); it is only logged. */
class AdFailedCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        Log.d("AdFailedCallback", "native ad ($kind) failed to load: $error")
    }
}
