// Name the code uses for the app's AppPrefs, and a stand-in for
// SoftwareKeyboardControllerCompat.Impl30 (not public; kind is the R8 merge tag).
package viewcompat

import android.view.View

typealias AppPrefs = app.prefs.AppPrefs

class InsetsCompat(@JvmField var view: View, @JvmField val kind: Int)
