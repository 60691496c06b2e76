package sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets: a sheet builds its view in createView, sets it up in the
 * one-argument onViewCreated and makes its dialog in the no-argument onCreateDialog.
 * currentDialog and themeResId are the fragment's dialog and theme.
 */
abstract class BaseFragment : BottomSheetDialogFragment() {
    val currentDialog: Dialog?
        get() = dialog

    val themeResId: Int
        get() = theme

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    open fun onViewCreated(view: View) {}

    open fun onCreateDialog(): Dialog = super.onCreateDialog(null)

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createView(inflater, container)

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = onCreateDialog()
}
