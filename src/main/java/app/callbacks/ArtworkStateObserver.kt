/*
 * Reacts to each artwork state paired with an index. Loading shows a non-cancelable generation
 * dialog, but only once. Success and failure pass the state data and the index to the activity's
 * static handlers.
 */
package app.callbacks

import ai.art.image.photo.generator.models.retrofit.State
import ai.art.image.photo.generator.views.activities.ArtworkResultActivity

import android.util.Log

import app.galrera.ui.SplashDialogFragment

class ArtworkStateObserver(private val activity: ArtworkResultActivity) : (Pair<State, Int>) -> Unit {
    override fun invoke(value: Pair<State, Int>) {
        // The dialog is lazy, so it is built on first access, which happens only in the loading
        // branch.
        val generationDialog: Lazy<SplashDialogFragment> = activity.generationDialog
        val state: State = value.first
        val index: Int = value.second
        when (state) {
            is State.Loading -> {
                Log.d("artworkresultactivity...", "onCreate: loading")
                generationDialog.value.isCancelable = false
                // The tag check stops a repeated loading state from showing the dialog again while
                // one is already attached.
                if (activity.supportFragmentManager.findFragmentByTag("art generation dialog") == null) {
                    generationDialog.value.show(activity.supportFragmentManager, "art generation dialog")
                }
            }
            is State.Successful -> {
                Log.d("artworkresultactivity...", "onCreate: success $state")
                ArtworkResultActivity.showSuccess(activity, state.url, index)
            }
            is State.Failure -> {
                ArtworkResultActivity.showFailure(activity, state, index)
                Log.d("artworkresultactivity...", "onCreate: failure.... , ${state.e}")
            }
        }
    }
}
