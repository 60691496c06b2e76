// Stand-in for the Material transient-bar insets the code keeps (BaseTransientBottomBar's window
// insets and updateMargins, not public).
package insets

abstract class InsetsTarget {
    @JvmField
    var insetLeft = 0

    @JvmField
    var insetTop = 0

    @JvmField
    var insetRight = 0

    abstract fun applyInsets()
}
