package ai.art.image.photo.generator.views.activities

import ai.art.image.photo.generator.R
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.billing.CallbackHelper
import app.billing.PriceInfo
import app.callbacks.PremiumBillingListener
import app.callbacks.PremiumLinkSpan
import app.callbacks.PremiumPlanCheckedListener
import app.callbacks.PremiumPlanSelectListener
import app.callbacks.PremiumPurchaseClickListener
import app.ui.binding.OptionsBinding
import base.ActivityHost
import java.text.NumberFormat
import java.util.Currency
import lists.CollectionSorter

/**
 * The premium screen: two plans with the billing service's prices (the one-time plan first, the
 * weekly subscription second), the plan the user checks, continue (buys the checked plan's product
 * for App.userType), close, and the terms and privacy links. The billing listener reports the
 * prices, restored and new purchases; a purchase stores isSubscribed and closes the screen.
 */
class PremiumActivity : ActivityHost() {
    val binding by lazy { OptionsBinding.inflate(layoutInflater) }

    /** The billing connector of this screen; null until onCreate builds it. */
    var billingHelper: CallbackHelper? = null

    /** The first (one-time) plan is checked; continue buys its product. */
    var isFirstPlanSelected = true

    /** The second plan's price list has an introductory offer phase (the badge shows it). */
    var showOfferBadge = false

    private val billingListener = PremiumBillingListener(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.apply {
            imgBackButton.setOnClickListener(PremiumPurchaseClickListener(this@PremiumActivity, 0))
            saveButton.setOnClickListener(PremiumPurchaseClickListener(this@PremiumActivity, 1))
            firstPlanButton.setOnCheckedChangeListener(PremiumPlanCheckedListener(this@PremiumActivity, this, 0))
            secondPlanButton.setOnCheckedChangeListener(PremiumPlanCheckedListener(this@PremiumActivity, this, 1))
            firstPlanCard.setOnClickListener(PremiumPlanSelectListener(this@PremiumActivity, this, 1))
            secondPlanCard.setOnClickListener(PremiumPlanSelectListener(this@PremiumActivity, this, 0))
        }
        bindLinks(requireViewById(R.id.premiumTermsLinks))

        // The one-time plans are the non-consumable products, the weekly ones the subscriptions.
        val helper = CallbackHelper(
            this,
            CollectionSorter.createList("nonConsumables") + listOf(
                getString(R.string.weekly_package),
                getString(R.string.ear_infinite_package),
                getString(R.string.pro_plus_infinite_package)
            ),
            CollectionSorter.createList("consumables"),
            listOf(
                getString(R.string.weekly_subscription_package),
                getString(R.string.unlimited_package),
                getString(R.string.pro_plus_package)
            ),
            getString(R.string.subscriptionId)
        )
        billingHelper = helper
        helper.addListener(billingListener)
    }

    override fun onDestroy() {
        billingHelper?.getBillingService()?.subscriptionServiceListeners?.remove(billingListener)
        super.onDestroy()
    }

    /** Leaves the premium screen. */
    fun closePremium() {
        finish()
    }

    /** "Terms of Use" and "Privacy Policy" in the sentence under the plans open their pages. */
    private fun bindLinks(view: TextView) {
        val text = SpannableString(getString(R.string.privacy))
        val terms = getString(R.string.terms)
        val privacy = getString(R.string.privacy_text)
        val termsStart = text.indexOf(terms)
        val privacyStart = text.indexOf(privacy)
        text.setSpan(PremiumLinkSpan(this, 0), termsStart, termsStart + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(StyleSpan(Typeface.BOLD), termsStart, termsStart + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(PremiumLinkSpan(this, 1), privacyStart, privacyStart + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(StyleSpan(Typeface.BOLD), privacyStart, privacyStart + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = text
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        /**
         * Shows each plan's price (a list of PriceInfo, one per pricing phase; null leaves the plan
         * as it is): the one-time price on the first plan, the recurring price on the second. A
         * second plan with more than one phase starts with an offer, which the badge announces.
         */
        @JvmStatic
        fun updatePrices(activity: PremiumActivity, first: List<*>?, second: List<*>?) {
            val binding = activity.binding
            val firstPrice = first?.firstOrNull() as PriceInfo?
            if (firstPrice != null) {
                binding.cbOneTypeText.text = activity.getString(R.string.first_plan_price, format(firstPrice))
            }
            val secondPrice = second?.lastOrNull() as PriceInfo?
            if (secondPrice != null) {
                binding.threeTypeButtonText.text = activity.getString(R.string.second_plan_price, format(secondPrice))
                activity.showOfferBadge = second.size > 1
            }
        }

        private fun format(price: PriceInfo): String {
            val format = NumberFormat.getCurrencyInstance()
            price.currencyCode?.let { format.currency = Currency.getInstance(it) }
            return format.format(price.price ?: 0.0)
        }
    }
}
