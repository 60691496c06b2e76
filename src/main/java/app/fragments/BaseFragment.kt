package app.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets, with the lifecycle methods under the short names the sheets
 * override: A builds the view (onCreateView), K sets it up (onViewCreated), V makes the dialog
 * (onCreateDialog), I runs on start, G on destroy, B on destroy of the view, and Z dismisses.
 * Each defaults to the bottom sheet's own behaviour, so an override calls super to keep it.
 */
abstract class BaseFragment : BottomSheetDialogFragment() {

    open fun A(inflater: LayoutInflater, container: ViewGroup?): View? =
        super.onCreateView(inflater, container, null)

    open fun K(view: View) = super.onViewCreated(view, null)

    open fun V(): Dialog = super.onCreateDialog(null)

    open fun I() = super.onStart()

    open fun G() = super.onDestroy()

    open fun B() = super.onDestroyView()

    open fun Z() = super.dismiss()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        A(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = K(view)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = V()

    override fun onStart() = I()

    override fun onDestroy() = G()

    override fun onDestroyView() = B()

    override fun dismiss() = Z()
}
