// Stand-in for NestedScrollView's R8-renamed private smoothScrollBy(dx, dy, withNestedScrolling)
// (androidx.core), reached from the issue form's category listener: the public smoothScrollBy.
package app.callbacks

import androidx.core.widget.NestedScrollView

internal fun NestedScrollView.u(dx: Int, dy: Int, withNestedScrolling: Boolean) {
    smoothScrollBy(dx, dy)
}
