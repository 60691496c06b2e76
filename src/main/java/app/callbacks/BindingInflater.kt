/*
 * Turns an integer type into a view-binding factory with the (inflater, parent, attach) shape that
 * inflate-style binding APIs use, and returns the binding as Any. Types 1, 3, 4, 5 and 6 hand off
 * to generated inflate methods. Types 0 and 2, and any other value, inflate a layout by id and
 * bind its children by hand. The hand-written branches inflate detached, add the view to the
 * parent themselves when attach is true, and then look up the required children in a fixed order.
 * They track the id being checked so that a failure names the first missing child.
 */
package app.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ActionBinding
import app.ui.binding.CardItemBinding
import app.ui.binding.FooterBinding
import app.ui.binding.HeaderBinding
import app.ui.binding.PlaceholderBinding
import androidx.viewbinding.ViewBindings as ViewLookup
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/**
 * type is read only by the when in invoke, and any value not matched there falls to the else
 * branch, so no type is rejected as unknown.
 */
class BindingInflater(val type: Int) :
    (LayoutInflater, ViewGroup?, Boolean) -> Any {
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attach: Boolean
    ): Any {
        when (type) {
            0 -> {
                // Inflating with attachToRoot false makes inflate return the layout root itself
                // rather than the parent, which the ConstraintLayout cast below depends on; the
                // manual addView gives the same attached result.
                val view = inflater.inflate(2131558473, group, false)
                if (attach) {
                    // group!! throws when attach is true but no parent was given.
                    group!!.addView(view)
                }
                // Id of the first child view that could not be found
                var missingId = 2131362090
                // A missing child returns from run with missingId already set to that child's id,
                // so the code after run reports it; if every child is found, the return inside run
                // leaves invoke with the binding.
                run {
                    val startImage = ViewLookup.findChildViewById(view, 2131362090) as ImageView?
                        ?: return@run
                    missingId = 2131362118
                    val titleText = ViewLookup.findChildViewById(view, 2131362118) as MaterialTextView?
                        ?: return@run
                    missingId = 2131362326
                    val endImage = ViewLookup.findChildViewById(view, 2131362326) as ImageView?
                        ?: return@run
                    // The cast requires the layout root to be a ConstraintLayout; any other root
                    // throws ClassCastException instead of the missing-view exception.
                    return HeaderBinding(startImage, endImage, view as ConstraintLayout, titleText)
                }
                // getResourceName turns the numeric id into its package:type/entry form for the
                // message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            // Types 1, 4 and 6 yield the same binding type, and so do 3 and 5.
            1 -> return CardItemBinding.inflate(inflater, group, attach)
            2 -> {
                val view = inflater.inflate(2131558472, group, false)
                if (attach) {
                    group!!.addView(view)
                }
                var missingId = 2131361946
                run {
                    val actionButton = ViewLookup.findChildViewById(view, 2131361946) as MaterialButton?
                        ?: return@run
                    missingId = 2131362097
                    val image = ViewLookup.findChildViewById(view, 2131362097) as ImageView?
                        ?: return@run
                    return ActionBinding(view as ConstraintLayout, actionButton, image)
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            3 -> return PlaceholderBinding.inflate(inflater, group, attach)
            4 -> return CardItemBinding.inflate(inflater, group, attach)
            5 -> return PlaceholderBinding.inflate(inflater, group, attach)
            6 -> return CardItemBinding.inflate(inflater, group, attach)
            else -> {
                // Every type not listed above, negatives included, inflates this layout.
                val view = inflater.inflate(2131558540, group, false)
                if (attach) {
                    group!!.addView(view)
                }
                var missingId = 2131362097
                run {
                    val image = ViewLookup.findChildViewById(view, 2131362097) as ImageView?
                        ?: return@run
                    missingId = 2131362282
                    val actionButton = ViewLookup.findChildViewById(view, 2131362282) as MaterialButton?
                        ?: return@run
                    return FooterBinding(view as LinearLayout, image, actionButton)
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }
}
