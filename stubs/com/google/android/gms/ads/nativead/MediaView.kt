// Stand-in for com.google.android.gms.ads.nativead.MediaView (AdMob, not served here): shows the
// media content's main image.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.ads.MediaContent

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Fixed at CENTER_CROP; the SDK's MediaView lets setImageScaleType change it.
     */
    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setMediaContent(mediaContent: MediaContent) {
        image.setImageDrawable(mediaContent.mainImage)
    }
}
