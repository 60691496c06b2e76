/*
 * Shows the message area when the other category is checked and hides it for any other category.
 * Focus, scroll position and the soft keyboard change to match. Checking again in the same state
 * changes nothing.
 */
package app.callbacks

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.views.activities.IssueReportActivity

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup

import androidx.core.widget.NestedScrollView

import app.touch.ActivityTouchListener

class CategoryCheckListener(private val activity: IssueReportActivity) :
        RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.selectOther) {
            // Visibility 0 is View.VISIBLE. This block runs only while the area is hidden.
            if (activity.binding.container.getVisibility() != 0) {
                activity.binding.container.setVisibility(View.VISIBLE)
                activity.binding.input.requestFocus()
                val g: NestedScrollView = activity.binding.scroll
                val top: Int = activity.binding.input.getTop()
                g.u(0 - g.getScrollX(), top - g.getScrollY(), false)
                // Focus is requested first because showSoftInput acts on the view holding input
                // focus.
                val systemService = activity.getSystemService("input_method")
                (systemService as InputMethodManager).showSoftInput(activity.binding.input, 1)
                return
            }
        } else if (activity.binding.container.getVisibility() == 0) {
            // 8 is View.GONE, so the area also gives up its layout space. The keyboard closes
            // through the input's window token.
            activity.binding.container.setVisibility(View.GONE)
            val messageInput: View = activity.binding.input

            val systemService2 = activity.getSystemService("input_method")
            (systemService2 as InputMethodManager).hideSoftInputFromWindow(messageInput.getWindowToken(), 0)
            // setOnTouchListener replaces any earlier touch listener on the group each time the
            // area hides.
            group.setOnTouchListener(ActivityTouchListener(activity, 1))
        }
    }
}
