/*
 * Shows a full-screen, non-cancelable discount offer with a countdown, a bouncing view, billing
 * prices and links to the terms and privacy texts. onViewCreated wires the two buttons and starts
 * the shared PromptRepository countdown only while its started flag is false. It copies
 * remainingTime into three two-digit fields and creates a CallbackHelper with subscriptionListener
 * registered on it. setPrices rewrites placeholders in the layout texts from the first PriceInfo,
 * and onDestroyView unregisters the listener. binding must be non-null whenever onViewCreated or
 * setPrices runs.
 */
package app.galrera.ui

import ai.art.image.photo.generator.R
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.DialogFragment
import app.billing.CallbackHelper
import app.billing.PriceInfo
import lists.CollectionSorter
import app.prompts.PromptRepository
import app.ui.binding.DetailCardBinding
import kotlinx.coroutines.launch

/**
 * Discount offer dialog.
 */
class DiscountOfferDialog : DialogFragment() {

    /** View binding for dialog layout elements. */
    var binding: DetailCardBinding? = null

    /** Billing client instance. */
    private var flowHelper: CallbackHelper? = null

    /** The billing helper, as the buy button's listener names it; null before onViewCreated. */
    val billingClient: CallbackHelper?
        get() = flowHelper

    init {
        // Lazily resolved owner; the resulting delegate is not kept.
        val ownerProducer = { this }
        lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
    }

    /** Listener registered with the billing helper. */
    private val subscriptionListener = SubscriptionListener(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.detail_card, container, false).also {
            binding = DetailCardBinding.bind(it)
        }
    }

    /**
     * Removing subscriptionListener from the billing service stops its callbacks once the views
     * are gone and binding is already null.
     */
    override fun onDestroyView() {
        binding = null
        // Remove billing listener to avoid leaks.
        flowHelper?.let { it.getBillingService().subscriptionServiceListeners.remove(subscriptionListener) }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        if (dialog == null) return
        isCancelable = false
        dialog?.window?.setDimAmount(0.8f)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.apply {
            // Make the dialog occupy the full screen.
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding!!
        b.downArrow.setOnClickListener(DiscountOfferClickListener(this, 0))
        b.mainPageSpinner.setOnClickListener(DiscountOfferClickListener(this, 1))

        // These start values stay on screen until the first countdown value arrives.
        b.subtitle.text = "02"
        b.detail1.text = "00"
        b.detail3.text = "00"

        // Start the shared countdown only once.
        if (!PromptRepository.started) {
            PromptRepository.started = true
            PromptRepository.scope.launch { PromptRepository.countDown() }
        }

        // Observes with the fragment as the lifecycle owner, and each value goes through
        // updateTime.
        PromptRepository.remainingTime.observe(this) {
            b.updateTime(it)
        }

        // Endless up-and-down bounce animation.
        val animate = TranslateAnimation(
            0f, 0f, -20f, 20f
        ).apply {
            duration = 500
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        // Moves the view from 20 pixels above to 20 pixels below its place over 500 ms, then
        // reverses, with no end to the repeats.
        b.mainPageFragment.startAnimation(animate)

        // Initialize billing.
        flowHelper = CallbackHelper(
            requireContext(),
            CollectionSorter.createList("nonConsumables"),
            CollectionSorter.createList("consumables"),
            listOf(
                getString(R.string.sub_yearly),
                getString(R.string.sub_semi_yearly),
                getString(R.string.sub_quarterly),
                getString(R.string.sub_fast_monthly),
                getString(R.string.sub_monthly),
                getString(R.string.sub_light_yearly),
                getString(R.string.sub_fast_yearly),
                getString(R.string.sub_slow_monthly),
                getString(R.string.sub_garbage)
            ),
            getString(R.string.subscriptionId)
        ).also {
            // Registering the listener here pairs with its removal in onDestroyView.
            it.addListener(subscriptionListener)
        }

        // Build clickable terms and privacy links.
        SpannableString(getString(R.string.privacy)).apply {
            val termsClickable = LinkSpan(this@DiscountOfferDialog, 0)
            val privacyClickable = LinkSpan(this@DiscountOfferDialog, 1)

            // indexOf must find each phrase inside the privacy string, because a start of -1 would
            // make setSpan throw.
            val termsIndex = indexOf(getString(R.string.terms))
            val termsLen = getString(R.string.terms).length
            val privacyIndex = indexOf(getString(R.string.privacy_text))
            val privacyLen = getString(R.string.privacy_text).length

            // Flag 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does
            // not join the span.
            setSpan(termsClickable, termsIndex, termsIndex + termsLen, 33)
            setSpan(StyleSpan(Typeface.BOLD), termsIndex, termsIndex + termsLen, 33)

            setSpan(privacyClickable, privacyIndex, privacyIndex + privacyLen, 33)
            setSpan(StyleSpan(Typeface.BOLD), privacyIndex, privacyIndex + privacyLen, 33)
            b.detail4.text = this
            // LinkMovementMethod lets taps on the text reach its clickable spans.
            b.detail4.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Splits a six-character value into three pairs, so "015930" becomes 01, 59 and 30. Empty
     * input leaves the fields as they are, and any other length writes the texts read above back
     * unchanged.
     */
    private fun DetailCardBinding.updateTime(it: String) {
        val text1 = subtitle.text.toString()
        val text2 = detail1.text.toString()
        val text3 = detail3.text.toString()
        if (it.isEmpty()) return
        if (it.length == 6) {
            subtitle.text = it.substring(0, 2)
            detail1.text = it.substring(2, 4)
            detail3.text = it.substring(4, 6)
        } else {
            subtitle.text = text1
            detail1.text = text2
            detail3.text = text3
        }
    }

    /**
     * Sets the weekly price on the UI and the doubled yearly price with a strikethrough.
     */
    fun setPrices(priceInfoList: List<PriceInfo>?) {
        // Only the first PriceInfo is read. A null list returns early, while an empty one makes
        // [0] throw.
        priceInfoList ?: return
        val code = priceInfoList[0].currencyCode
        val rawPrice = priceInfoList[0].price
        val symbol = priceInfoList[0].symbol
        if (rawPrice == null || symbol == null || code == null) return

        // Spreads the price over 52 weeks. For example, 49.99 gives 0.96134…, which formatPrice
        // cuts to 0.96, so priceText is the symbol followed by 0.96.
        val discountedPrice = rawPrice / 52.0

        val priceText = buildString {
            append(symbol)
            append(discountedPrice.formatPrice())
        }

        // Replaces the literal $0.0 placeholder in detail2, then makes the first occurrence of
        // priceText bold and yellow.
        val newPriceText = binding!!.detail2.text.toString().replace("\$0.0", priceText)
        binding!!.detail2.text = SpannableString(newPriceText).apply {
            val start = newPriceText.indexOf(priceText)
            val end = start + priceText.length
            setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Color.YELLOW), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // This is shown struck through as the undiscounted price, so 49.99 becomes 99.98.
        val doubledPrice = rawPrice * 2.0

        val modifiedText = binding!!.title.text.toString()
        val doubledText = doubledPrice.formatPrice()
        Log.d("DiscountOfferDialogTAG..", "setYearlyPrice: $doubledText, $rawPrice")
        val original = "$symbol$doubledText"

        // " $00" is replaced first, so a $000 placeholder must not follow a space, or that
        // replacement would consume its first three characters.
        val newText = modifiedText.replace(" \$00", " $code").replace("\$000", original)
        Log.d("DiscountOfferDialogTAG..", "setYearlyPrice: $newText")
        binding!!.title.text = SpannableString(newText).apply {
            // Strikes through the first occurrence of the symbol plus the doubled price.
            val originalStart = newText.indexOf(original)
            val originalEnd = originalStart + original.length
            setSpan(StrikethroughSpan(), originalStart, originalEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Formats a price keeping at most two decimal digits, without rounding.
     */
    private fun Double.formatPrice(): String {
        // Cuts Double.toString at the dot and keeps up to two digits after it. 0.96134 gives 0.96,
        // 1.0 gives 1.0 with one digit, and 1.999 gives 1.99 because nothing is rounded.
        val parts = toString().substringBefore(".")
        val dec = toString().substringAfter(".", toString())
        return "$parts." + dec.take(2)
    }
}
