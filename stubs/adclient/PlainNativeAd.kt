// Stand-in for a served native ad (AdMob's internal NativeAd implementation; AdMob is not served
// here): the plain ad every filled native load gives, with fixed text, a flat icon and a flat image.
package adclient

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAd

class PlainNativeAd : NativeAd() {
    override val headline: String = "Test ad"
    override val body: String = "A plain ad from the ads stand-in."
    override val callToAction: String = "Open"
    override val advertiser: String = "Stand-in"
    override val icon: Image = object : Image() {
        override val drawable: Drawable = ColorDrawable(Color.GRAY)
    }
    override val mediaContent: MediaContent = object : MediaContent {
        override val mainImage: Drawable = ColorDrawable(Color.LTGRAY)
    }

    override fun destroy() {}
}
