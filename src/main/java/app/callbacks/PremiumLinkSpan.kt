/*
 * Clickable text span for the premium screen's legal links: kind 0 opens the terms of use URL from
 * resources, and any other kind opens the privacy policy URL. Both open through an ACTION_VIEW
 * intent, and both kinds draw the link in vibrant green with no underline.
 */
package app.callbacks

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.views.activities.PremiumActivity
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class PremiumLinkSpan(val activity: PremiumActivity, private val kind: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (kind) {
            0 -> {
                val uri = Uri.parse(activity.getString(R.string.terms_of_use_url))
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            else -> {
                val uri = Uri.parse(activity.getString(R.string.privacy_policy))
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }

    /**
     * super runs first so the default link styling applies, and then the underline and color are
     * overridden on top of it.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (kind) {
            0 -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = activity.getColor(R.color.vibrant_green)
            }
            else -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = activity.getColor(R.color.vibrant_green)
            }
        }
    }
}
