/*
 * Clickable text span for DiscountOfferDialog: kind 0 opens the link_url string and any other kind
 * opens the terms_and_privacy string, each through an ACTION_VIEW intent.
 */
package app.galrera.ui

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import ai.art.image.photo.generator.R

class LinkSpan(private val owner: DiscountOfferDialog, private val kind: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
 when(kind) {
    0 -> {
val url = owner.getString(R.string.link_url)
owner.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)), null)
    }
    else -> {
val url = owner.getString(R.string.terms_and_privacy)
owner.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)), null)
    }
 }
    }

    /**
     * Both branches apply the same style, blue with no underline, so the look does not depend on
     * kind; requireActivity throws if the dialog is detached.
     */
    override fun updateDrawState(ds: TextPaint) {
 when(kind) {
    0 -> {
super.updateDrawState(ds)
ds.isUnderlineText = false
ds.color = ContextCompat.getColor(owner.requireActivity(), R.color.blue)
    }
    else -> {
super.updateDrawState(ds)
ds.isUnderlineText = false
ds.color = ContextCompat.getColor(owner.requireActivity(), R.color.blue)
    }
 }
    }
}
