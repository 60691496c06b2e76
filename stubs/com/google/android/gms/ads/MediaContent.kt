// Stand-in for com.google.android.gms.ads.MediaContent (AdMob, not served here): an image only.
package com.google.android.gms.ads

import android.graphics.drawable.Drawable

interface MediaContent {
    val mainImage: Drawable?

    fun hasVideoContent(): Boolean = false
}
