/*
 * Starts video playback, without looping, once the player is prepared. Selector 0 treats target as
 * a SplashActivity and any other value treats it as a VideoFragment, so target must match the
 * selector or the cast throws ClassCastException.
 */
package app.callbacks

import ai.art.image.photo.generator.views.activities.SplashActivity
import android.media.MediaPlayer
import android.widget.VideoView
import app.onboarding.VideoFragment

internal class SplashVideoPreparedListener(
    private val target: Any,
    private val callbackIndex: Int
) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        when (callbackIndex) {
            0 -> {
                (target as SplashActivity).apply {
                    mediaPlayer.isLooping = false
                    binding.video.start()
                }

            }

            else -> (target as VideoFragment).apply {
                mediaPlayer.isLooping = false
                (binding!!.view as VideoView).start()
            }
        }
    }

}
