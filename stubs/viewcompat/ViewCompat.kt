// Names the code uses for androidx.core's OnApplyWindowInsetsListener and WindowInsetsCompat and the
// app's AppPrefs, and a stand-in for SoftwareKeyboardControllerCompat.Impl30 (not public; kind is
// the R8 merge tag).
package viewcompat

import android.view.View

typealias InsetsListener = androidx.core.view.OnApplyWindowInsetsListener
typealias WindowInsetsCompat = androidx.core.view.WindowInsetsCompat
typealias AppPrefs = app.prefs.AppPrefs

class InsetsCompat(@JvmField var view: View, @JvmField val kind: Int)
