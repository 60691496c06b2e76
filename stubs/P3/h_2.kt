// Stand-in for androidx.viewbinding.ViewBindings as R8 renamed it (P3.h_2): m is
// findChildViewById, the lookup generated view bindings use.
package P3

import android.view.View
import androidx.viewbinding.ViewBindings

object h_2 {
    @JvmStatic
    fun m(rootView: View, id: Int): View? = ViewBindings.findChildViewById<View>(rootView, id)
}
