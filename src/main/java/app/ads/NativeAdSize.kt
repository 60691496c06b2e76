package app.ads

/** Native ad layouts that com.bumptech.glide.inflateNativeAdView inflates, smallest first. */
enum class NativeAdSize {
    SMALL,
    MEDIUM,
    LARGE,
    EXTRA_LARGE
}
