// Stand-in for AppCompat internals (AppCompatDelegateImpl and its PanelFeatureState, not public)
// under the names the code uses: the window delegate's panels and the calls that close them.
package appcompat

import android.view.Window
import menu.MenuItemNode

/** A panel: the menu it shows and its window feature id. */
class TreeNode(@JvmField val featureId: Int) {
    @JvmField
    var menu: MenuItemNode? = null
}

abstract class WindowDelegate(@JvmField val window: Window) {
    @JvmField
    var panels: Array<TreeNode?>? = null

    @JvmField
    var hasActionBar = false

    @JvmField
    var destroyed = false

    abstract fun callOnPanelClosed(featureId: Int, panel: TreeNode, menu: MenuItemNode)

    abstract fun closePanel(panel: TreeNode, doCallback: Boolean)
}
