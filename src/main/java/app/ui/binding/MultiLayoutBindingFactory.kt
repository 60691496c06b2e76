/*
 * Named-argument form of MultiLayoutBinding's first constructor. Kotlin takes no named arguments
 * on a Java constructor, and PromptHistoryFragment and ImageDetailDialogFragment build the binding
 * as MultiLayoutBinding(first = …, second = …, third = …, root = …, switchingId = …). switchingId
 * comes first so that no positional call (root first) can resolve here.
 */
package app.ui.binding

import android.view.View
import android.view.ViewGroup

fun MultiLayoutBinding(switchingId: Int, first: View, second: View, third: View, root: ViewGroup): MultiLayoutBinding =
    MultiLayoutBinding(root, first, second, third, switchingId)
