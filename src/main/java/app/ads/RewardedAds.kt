package app.ads

import app.galrera.ui.NonDismissibleDialog
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * The one store of the rewarded ad: the loaded ad (until it is shown), the loader dialog shown
 * while an ad loads, and whether a load is under way. The subscription sheet reads it as
 * RewardedAdStore (ad, loader), the load callback as RewardedAds (rewardedAd, loadingDialog).
 */
object RewardedAds {
    var rewardedAd: RewardedAd? = null

    val loadingDialog = lazy { NonDismissibleDialog() }

    var loading = false

    /** The loaded ad, as the subscription sheet names it. */
    var ad: RewardedAd?
        get() = rewardedAd
        set(value) {
            rewardedAd = value
        }

    /** The loader dialog, as the subscription sheet names it. */
    val loader: Lazy<NonDismissibleDialog>
        get() = loadingDialog
}

/** The rewarded-ad store under the name the subscription sheet uses. */
typealias RewardedAdStore = RewardedAds
