// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (AdMob, not served here).
package com.google.android.gms.ads.rewarded

interface RewardItem {
    val amount: Int
    val type: String
}
