/*
 * Onboarding page with a Lottie animation, a button and a text containing two tappable phrases.
 * onCreateView inflates the layout, requires seven child views, and keeps the animation, button
 * and text view in a PlayerBinding. It also turns two substrings of one string into bold,
 * clickable LinkSpans. onResume plays the animation only while the activity's ViewPager2 is on
 * page 0. The binding lives between onCreateView and onDestroyView, and the PromptListener between
 * onAttach and onDestroy.
 */
package app.onboarding

import app.base.BaseFragment
import app.listeners.ButtonClickListener
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.prompts.PromptListener
import app.ui.binding.PlayerBinding
import androidx.viewbinding.ViewBindings as ViewLookup
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class WelcomeFragment : BaseFragment() {
    var binding: PlayerBinding? = null
    var listener: PromptListener? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Uses the same cachedInflater approach: the inflater is created once, stored, and used
        // instead of the inflater argument.
        val layoutInflater = cachedInflater ?: getLayoutInflater(null).also {
            cachedInflater = it
        }
        val view = layoutInflater.inflate(2131558463, container, false)
        val splash  = ViewLookup.findChildViewById(view, 2131361880) as LottieAnimationView?
        val switch  = ViewLookup.findChildViewById(view, 2131361917) as MaterialButton?
        val sheet  = ViewLookup.findChildViewById(view, 2131361928) as ConstraintLayout?
        val causes  = ViewLookup.findChildViewById(view, 2131362403) as MaterialTextView?
        val header  = ViewLookup.findChildViewById(view, 2131362429) as MaterialTextView?
        val content  = ViewLookup.findChildViewById(view, 2131362447) as MaterialTextView?
        val describe  = ViewLookup.findChildViewById(view, 2131362453) as LinearLayout?
        if (splash == null) {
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
        if (content  == null) {
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    2131362447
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
        // The PlayerBinding keeps three of the seven views checked above.
        binding = PlayerBinding((view as ConstraintLayout), splash , switch , content  )
        switch .setOnClickListener(ButtonClickListener(this, 10))
        // Any failure while building the styled text is printed and skipped. The text view then
        // keeps the text the layout gave it, and the fragment still returns its view.
        try {
            val content = this.getString(2131886431)
            val composition = SpannableString(content)
            val firstTap = LinkSpan(this, 0)
            val secondTap = LinkSpan(this, 1)
            val clauseTitle = this.getString(2131886381)
            // Case-sensitive search from index 0 for the first match; a phrase that does not occur
            // yields -1.
            val clauseIndex = content.indexOf(clauseTitle, 0, false)
            val clauseLength = this.getString(2131886381).length
            // The end is exclusive. If the full text is "Read Terms and Policy" and the phrase is
            // "Terms", the index is 5 and the length is 5, so the span covers 5 until 10.
            val clauseLocation = clauseIndex + clauseLength
            val policyText = this.getString(2131886432)
            val policyIndex = content.indexOf(policyText, 0, false)
            val policyStartSize = this.getString(2131886432)
            val policyLocation = policyIndex + policyStartSize.length
            // Each phrase gets a LinkSpan and a bold StyleSpan over the same range. A start of -1
            // makes setSpan throw, and the catch below handles it.
            composition.setSpan(firstTap, clauseIndex, clauseLocation, 33)
            composition.setSpan(StyleSpan(Typeface.BOLD), clauseIndex, clauseLocation, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            composition.setSpan(secondTap, policyIndex, policyLocation, 33)
            // The text is assigned only after all four spans are set, so a throw leaves the text
            // view untouched. LinkMovementMethod is what routes taps to the LinkSpans.
            composition.setSpan(StyleSpan(Typeface.BOLD), policyIndex, policyLocation, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            (binding!!.content as MaterialTextView).text = composition
            (binding!!.content as MaterialTextView).movementMethod = LinkMovementMethod.getInstance()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return binding!!.container as ConstraintLayout
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view tree is not kept while the fragment lives on.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        listener = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reads the pager from the activity. Any exception, such as the !! on a missing pager or a
        // null binding, is ignored, and the animation keeps its state.
        try {
            val count = requireActivity().findViewById<ViewPager2>(2131362462)!!.currentItem
            // Page 0 plays the animation, and every other page pauses it.
            if (count == 0) {
                (binding!!.image as LottieAnimationView).playAnimation()
            }
            else {
                (binding!!.image as LottieAnimationView).pauseAnimation()
            }
        }
        catch (e: Exception) {

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements PromptListener.
        if (context is PromptListener) {
            listener = context
        }
    }
}
