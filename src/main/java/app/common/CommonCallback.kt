package app.common

/**
 * A callback that does nothing, for callers that must pass one (the main screen's interstitial
 * preload reports its outcome to two of these).
 */
class CommonCallback(private val index: Int) : () -> Unit {
    override fun invoke() {}
}
