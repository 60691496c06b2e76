/*
 * Clickable span for the welcome text. Action 0 opens the link held in one string resource, and
 * any other value opens another, both through an ACTION_VIEW intent. When drawn, the span drops
 * the underline and applies a fixed color.
 */
package app.onboarding

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkSpan(val fragment: WelcomeFragment, val action: Int): ClickableSpan() {
    override fun onClick(widget: View) {
        when (action) {
            0 -> fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(fragment.getString(
                2131886382
            ))), null)
            else -> fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(fragment.getString(
                2131886435
            ))), null)
        }
    }

    /**
     * Both branches draw alike. super applies the default link styling first, and the two lines
     * after it override that styling.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (action) {
            0 -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = fragment.requireActivity().getColor(2131100451)
            }
            else -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = fragment.requireActivity().getColor(2131100451)
            }
        }
    }
}
