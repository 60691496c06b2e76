package app.galrera.ui

import ai.art.image.photo.generator.R
import android.content.Context
import app.billing.PriceInfo
import java.util.Locale

/**
 * The discount offer's prices, as the billing service reported them: for each discount product
 * its price ("29.99") and ISO currency code. The offer shows the product the buy button buys for
 * App.userType: WEEKLY users the yearly discount (buildDiscount*), MONTHLY users the monthly
 * discount (additionalWeekly*), YEARLY users the weekly discount (weekly*).
 */
object PriceManager {
    var buildDiscountAllowedYearly: String? = null
    var buildDiscountYearlyCurrencyCode: String? = null

    var additionalWeeklyPrice: String? = null
    var additionalWeeklyCurrencyCode: String? = null

    var weeklyPrice: String? = null
    var weeklyCurrencyCode: String? = null

    /** Takes the discount products' prices from a price map (product id to its PriceInfo list). */
    fun update(context: Context, prices: Map<*, *>) {
        price(prices, context.getString(R.string.product_id_subscription_yearly_discount))?.let {
            buildDiscountAllowedYearly = amount(it)
            buildDiscountYearlyCurrencyCode = it.currencyCode
        }
        price(prices, context.getString(R.string.product_id_subscription_monthly_discount))?.let {
            additionalWeeklyPrice = amount(it)
            additionalWeeklyCurrencyCode = it.currencyCode
        }
        price(prices, context.getString(R.string.product_id_subscription_weekly_discount))?.let {
            weeklyPrice = amount(it)
            weeklyCurrencyCode = it.currencyCode
        }
    }

    /** The price the product is offered at: its first pricing phase. */
    private fun price(prices: Map<*, *>, productId: String): PriceInfo? =
        (prices[productId] as List<*>?)?.firstOrNull() as PriceInfo?

    private fun amount(price: PriceInfo): String = String.format(Locale.US, "%.2f", price.price ?: 0.0)
}
