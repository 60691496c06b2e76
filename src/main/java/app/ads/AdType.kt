package app.ads

/** Ad formats that remote settings switch on or off one by one. */
enum class AdType {
    NATIVE,
    INTERSTITIAL,
    APP_OPEN
}
