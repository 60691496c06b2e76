package app.ads

/** Native ad layouts that com.bumptech.glide.h (d_2.h) inflates, smallest first. */
enum class NativeAdSize {
    SMALL,
    MEDIUM,
    LARGE,
    EXTRA_LARGE
}
