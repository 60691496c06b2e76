package app.artwork2

import androidx.lifecycle.ViewModel

/** Language screen state: the index of the ticked language, -1 when none is. */
class SelectionState : ViewModel() {
    var index = -1
}
