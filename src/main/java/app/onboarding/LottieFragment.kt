/*
 * Onboarding page that shows a Lottie animation and a button. onCreateView inflates the layout,
 * requires six child views, keeps the animation and the button in a VariantBinding, and hooks the
 * button to ButtonClickListener. onResume plays the animation only when the activity's ViewPager2
 * is on page 1. The binding lives from onCreateView to onDestroyView, and the PromptListener from
 * onAttach to onDestroy.
 */
package app.onboarding

import app.base.BaseFragment
import app.listeners.ButtonClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.prompts.PromptListener
import app.ui.binding.VariantBinding
import androidx.viewbinding.ViewBindings as ViewLookup
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class LottieFragment : BaseFragment() {
    var binding: VariantBinding? = null
    var listener: PromptListener? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Reuses the inflater stored in cachedInflater, creating and storing one on the first
        // call. The inflater passed in is not used.
        val layoutInflater = cachedInflater ?: getLayoutInflater(null).also {
            cachedInflater = it
        }
        val view = layoutInflater.inflate(2131558464, container, false)
        val lottie  = ViewLookup.findChildViewById(view, 2131361880) as LottieAnimationView?
        val switch  = ViewLookup.findChildViewById(view, 2131361917) as MaterialButton?
        val sheet  = ViewLookup.findChildViewById(view, 2131361928) as ConstraintLayout?
        val causes  = ViewLookup.findChildViewById(view, 2131362403) as MaterialTextView?
        val header  = ViewLookup.findChildViewById(view, 2131362429) as MaterialTextView?
        val describe  = ViewLookup.findChildViewById(view, 2131362453) as LinearLayout?
        if (lottie == null) {
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131361880
                )
            ))
        }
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
        if (describe  == null) throw NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(
            2131362453
        )
        ))
        // Only the animation view and the button go into the binding, although all six views were
        // required above.
        binding = VariantBinding((view as ConstraintLayout), lottie , switch )
        switch .setOnClickListener(ButtonClickListener(this, 11))
        return binding!!.container as ConstraintLayout
    }

    override fun onDestroyView() {
        // Dropped here so the fragment does not hold views after they are destroyed while it lives
        // on, for example on the back stack.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cleared so the destroyed fragment keeps no reference to its host.
        listener = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Any exception, such as a missing pager hitting the !! or a null binding, is swallowed
        // and leaves the animation as it was.
        try {
            // Only pager position 1 plays the animation; any other value pauses it.
            val count = requireActivity().findViewById<ViewPager2>(2131362462)!!.currentItem
            if (count == 1) {
                (binding!!.view as LottieAnimationView).playAnimation()
            }
            else {
                (binding!!.view as LottieAnimationView).pauseAnimation()
            }
        }
        catch (e: Exception) {

        }
    }

    override fun onViewCreated(view: View) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set only when the host context implements PromptListener; otherwise listener stays null.
        if (context is PromptListener) {
            listener = context
        }
    }
}
