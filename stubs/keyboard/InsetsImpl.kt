// Stand-in for androidx.core's SoftwareKeyboardControllerCompat.Impl20 (not public): the keyboard
// controller of a view before API 30 (kind is the R8 merge tag).
package keyboard

import android.view.View

class InsetsImpl(@JvmField val view: View, @JvmField val kind: Int)
