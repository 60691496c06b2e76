package app.callbacks

import androidx.lifecycle.Observer

/** Passes each value a LiveData emits to handler (kind 1: the image detail sheet's sample). */
class ObserverCallback(private val handler: (Any?) -> Unit, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        handler(value)
    }
}
