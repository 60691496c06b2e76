// Stand-in for an AdMob internal (play-services-ads, not served) under the name the code uses: the
// holder of an ad's WebView, whose zzaa() the ad callback calls.
package ads

class AdHolder {
    @JvmField
    var webView: AdWebView? = null

    /** The ad's WebView as the callback sees it. */
    interface AdWebView {
        fun zzaa()
    }
}
