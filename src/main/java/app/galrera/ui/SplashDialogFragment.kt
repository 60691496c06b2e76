/*
 * Shows a full-screen, non-cancelable splash dialog with a capitalized progress message, a close
 * button that fades in after fifteen seconds, and an optional native ad. onCreateView checks that
 * five views exist, failing with a NullPointerException that names any missing id, and keeps four
 * of them in a MultiLayoutBinding. onViewCreated and its delayed coroutine read that binding with
 * !!, so they rely on onCreateView having run first. onDestroy clears the binding.
 */
package app.galrera.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import ai.art.image.photo.generator.R
import app.adcallbacks.AdFailedCallback
import app.ads.AdType
import app.ads.AdsManager
import app.callbacks.ActionHandler
import app.dialogs.ViewModelSupplier
import app.listeners.ImageClickListener
import app.nativead.AdLoadedCallback
import app.ui.binding.MultiLayoutBinding
import com.airbnb.lottie.LottieAnimationView
import android.widget.TextView
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashDialogFragment : DialogFragment() {

    var binding: MultiLayoutBinding? = null
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the view model must only be touched from a
     * single thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelSupplier(this, ActionHandler(this, 9), 5))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val v = inflater.inflate(R.layout.activity_splash_design_hybrid, container, false)

        val rid = R.id.ad_frame
        val frameLayout: FrameLayout = ViewBindings.findChildViewById(v, rid) ?: kotlin.run {
            val resName = v.resources.getResourceName(rid)
            val missingId = resName
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val rid1 = R.id.img_close
        val imageView: ImageView = ViewBindings.findChildViewById(v, rid1) ?: kotlin.run {
            val resName = v.resources.getResourceName(rid1)
            val missingId1 = resName
            throw NullPointerException("Missing required view with ID: ".plus(missingId1))
        }

        val rid2 = R.id.lottie_animation_view
        // The animation view and the small description are only checked for presence and are not
        // kept in the binding.
        ViewBindings.findChildViewById<LottieAnimationView>(v, rid2) ?: kotlin.run {
            val resName = v.resources.getResourceName(rid2)
            val missingId2 = resName
            throw NullPointerException("Missing required view with ID: ".plus(missingId2))
        }

        val rid3 = R.id.tv_description
        val tvDescription: MaterialTextView = ViewBindings.findChildViewById(v, rid3) ?: kotlin.run {
            val resName = v.resources.getResourceName(rid3)
            val missingId3 = resName
            throw NullPointerException("Missing required view with ID: ".plus(missingId3))
        }

        val rid4 = R.id.tv_description_small
        ViewBindings.findChildViewById<MaterialTextView>(v, rid4) ?: kotlin.run {
            val resName = v.resources.getResourceName(rid4)
            val missingId4 = resName
            throw NullPointerException("Missing required view with ID: ".plus(missingId4))
        }

        // The root must be a ConstraintLayout or the cast throws ClassCastException.
        binding = MultiLayoutBinding(v as ConstraintLayout, frameLayout, imageView, tvDescription, 0)

        return v
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
        com.bumptech.glide.e = true
    }

    override fun onStart() {
        super.onStart()
        // Transparent background, full dim and match-parent size together make the dialog cover
        // the whole screen.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setDimAmount(1f)
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        val dialogSplashBinding = binding!!

        var text = requireActivity().getString(R.string.splash_process_text)

        // Only the first character changes: for example, "loading images" becomes "Loading
        // images".
        text = text.replaceFirstChar { char -> char.uppercase() }

        (dialogSplashBinding.third as TextView).text = text

        val dialogSplashBinding2 = binding!!
        dialogSplashBinding2.second.setOnClickListener(ImageClickListener(this, 9))

        dialog?.setOnKeyListener(DialogKeyListener(0))

        // The close button fades in only after a delay
        lifecycleScope.launch {
            // The wait runs in the fragment's lifecycleScope, so it is cancelled once the
            // fragment's lifecycle is destroyed; 15000 ms is fifteen seconds.
            delay(15000L)

            val dialogSplashBinding3 = binding!!
            dialogSplashBinding3.second.apply {
                // Starting at alpha 0 and animating to 1 over 300 ms fades the button in; passing
                // a null listener clears any listener left from an earlier animation on this view.
                alpha = 0f
                visibility = View.VISIBLE
                animate().alpha(1f).setDuration(300L).setListener(null)
            }
        }

        // The native ad is requested only when that ad type is enabled, and any exception from the
        // check or the request is swallowed, so the splash still shows without an ad.
        try {
            if (AdsManager.isAdEnabled(AdType.NATIVE)) {
                com.bumptech.glide.loadNativeAd(
                    requireActivity(),
                    AdsManager.nativeAdUnitId,
                    AdLoadedCallback(this, 11),
                    AdFailedCallback(11)
                )
            }
        } catch (e: Exception) {
        }
    }
}
