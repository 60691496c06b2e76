// Stand-in for Material's BottomSheetDialog as R8 renamed it (g4.f_2): the dialog of a bottom
// sheet, built from a context and a theme.
package g4

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class f_2(context: Context, theme: Int) : BottomSheetDialog(context, theme)
