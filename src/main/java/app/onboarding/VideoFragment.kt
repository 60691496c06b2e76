/*
 * Onboarding page that plays a bundled video and shows a button. onCreateView requires six child
 * views, keeps the button and the VideoView in a VariantBinding, and wires the button to
 * ButtonClickListener. Each onResume loads the video again and registers a
 * SplashVideoPreparedListener, and onPause stops playback. The binding is valid between
 * onCreateView and onDestroyView, and the PromptListener between onAttach and onDestroy.
 */
package app.onboarding

import app.base.BaseFragment
import app.listeners.ButtonClickListener
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.SplashVideoPreparedListener
import app.prompts.PromptListener
import app.ui.binding.VariantBinding
import androidx.viewbinding.ViewBindings as ViewLookup
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class VideoFragment : BaseFragment() {
    var binding: VariantBinding? = null
    var listener: PromptListener? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Reuses the base class's cachedInflater, creating it on first use, instead of using the
        // inflater argument.
        val layoutInflater = cachedInflater ?: getLayoutInflater(null).also {
            cachedInflater = it
        }
        val view = layoutInflater.inflate(2131558465, container, false)
        val switch  = ViewLookup.findChildViewById(view, 2131361917) as MaterialButton?
        val sheet  = ViewLookup.findChildViewById(view, 2131361928) as ConstraintLayout?
        val causes  = ViewLookup.findChildViewById(view, 2131362403) as MaterialTextView?
        val header  = ViewLookup.findChildViewById(view, 2131362429) as MaterialTextView?
        val describe  = ViewLookup.findChildViewById(view, 2131362453) as LinearLayout?
        val play  = ViewLookup.findChildViewById(view, 2131362461) as VideoView?
        if (switch  == null) throw NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(
                2131361917
            )
        ))
        if (sheet  == null) {
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131361928
                )
            ))
        }
        if (causes  == null) {
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131362403
                )
            ))
        }
        if (header  == null) {
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131362429
                )
            ))
        }
        if (describe  == null) {
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131362453
                )
            ))
        }
        if (play == null) throw NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(
                2131362461
            )
        ))
        // Of the six required views, only the button and the VideoView are kept.
        binding = VariantBinding((view as ConstraintLayout), switch , play)
        switch .setOnClickListener(ButtonClickListener(this, 12))
        return binding!!.container as ConstraintLayout
    }

    override fun onDestroyView() {
        // Cleared so no destroyed views stay referenced while the fragment outlives its view.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        listener = null
        super.onDestroy()
    }

    override fun onPause() {
        // stopPlayback releases the VideoView's media player, which is why onResume sets the URI
        // again.
        super.onPause()
        if ((binding!!.view as VideoView).isPlaying) {
            (binding!!.view as VideoView).stopPlayback()
        }
    }

    override fun onResume() {
        super.onResume()
        val path = "android.resource://" + requireContext().packageName + "/2131820550"
        val uri = Uri.parse(path)
        (binding!!.view as VideoView).setVideoURI(uri)
        (binding!!.view as VideoView).setOnPreparedListener(SplashVideoPreparedListener(this, 1))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored only when the host implements PromptListener, and cleared again in onDestroy.
        if (context is PromptListener) {
            listener = context
        }
    }
}
