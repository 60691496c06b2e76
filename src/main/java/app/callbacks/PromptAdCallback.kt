package app.callbacks

import ai.art.image.photo.generator.views.activities.MainActivity

/**
 * The interstitial's outcome before a generation: kind 0 when the ad was closed, 1 when it failed
 * to load or show or timed out. Either way the generation of prompt starts.
 */
class PromptAdCallback(
    private val kind: Int,
    private val activity: MainActivity,
    private val prompt: String
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.generateArt(prompt)
            else -> activity.generateArt(prompt)
        }
    }
}
