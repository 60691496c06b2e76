// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (AdMob, not served here): the key of
// AdMob's own extras in an AdRequest.
package com.google.ads.mediation.admob

class AdMobAdapter
