// Stand-in for AppCompat's MenuPresenter.Callback under the names the code uses (onCloseMenu is
// onMenuItemChanged here).
package callbacks

import menu.MenuItemNode

interface MenuCallback {
    fun onMenuItemChanged(itemImpl: MenuItemNode, selectedView: Boolean)

    fun onOpenSubMenu(subMenu: MenuItemNode): Boolean
}
