// Stand-in for Material's BottomSheetDialogFragment as R8 renamed it (g4.g_2): the lifecycle
// methods under their short names (A onCreateView, B onDestroyView, I onStart, K onViewCreated,
// V onCreateDialog, Z dismiss) and the accessors y0 (dialog), s0 (theme), O() (requireContext),
// l() (context) and o() (resources). Each real method calls its short name; the short name's
// base body is the real method's.
package g4

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class g_2 : BottomSheetDialogFragment() {
    val y0: Dialog?
        get() = dialog

    val s0: Int
        get() = theme

    fun O(): Context = requireContext()

    fun l(): Context? = context

    fun o(): Resources = resources

    open fun A(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View? = null

    open fun B() = super.onDestroyView()

    open fun I() = super.onStart()

    open fun K(view: View) = super.onViewCreated(view, null)

    open fun V(): Dialog = super.onCreateDialog(null)

    open fun Z() = super.dismiss()

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        A(inflater, container)

    final override fun onDestroyView() = B()

    final override fun onStart() = I()

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) = K(view)

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = V()

    final override fun dismiss() = Z()
}
