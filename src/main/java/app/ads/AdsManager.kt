package app.ads

/**
 * Ad unit ids, ad switches and the image API's header pairs. Everything starts empty or off; the
 * splash flow fills it from remote settings.
 */
object AdsManager {
    /** Header name and value sent with text-to-image requests. */
    var genKey = ""
    var genValue = ""

    /** Header name and value sent with image-to-image requests. */
    var imgKey = ""
    var imgValue = ""

    var nativeAdUnitId = ""
    /** Second native unit, used by the settings screen. */
    var nativeAdUnitIdAlt = ""
    var interstitialAdId = ""
    var rewardedAdId = ""
    /** App-open ad unit, loaded when the app comes back to the foreground (app.state.AppStateHolder). */
    var appOpenAdId = ""

    /** Whether an interstitial is loaded and can be shown at once. */
    var isInterstitialReady = false

    /** Ad types remote settings switched on. */
    val enabledAdTypes = mutableSetOf<AdType>()

    fun isAdEnabled(type: AdType): Boolean = type in enabledAdTypes
}
