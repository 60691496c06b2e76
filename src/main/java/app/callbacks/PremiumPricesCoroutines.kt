package app.callbacks

import ai.art.image.photo.generator.views.activities.PremiumActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/*
 * The premium screen's price updates, one per user type (PremiumBillingListener launches them).
 * Each runs its coroutine body, the SuspendLambda class of the same name.
 */

suspend fun premiumPricesPremiumUpdate(prices: Map<*, *>, activity: PremiumActivity) =
    runBody(PremiumPricesPremiumUpdate(prices, activity, null))

suspend fun premiumPricesSemiPremiumUpdate(prices: Map<*, *>, activity: PremiumActivity) =
    runBody(PremiumPricesSemiPremiumUpdate(prices, activity, null))

suspend fun premiumPricesNonPremiumUpdate(prices: Map<*, *>, activity: PremiumActivity) =
    runBody(PremiumPricesNonPremiumUpdate(prices, activity, null))

/** Runs a compiled `suspend CoroutineScope.() -> Unit` body in a scope of the caller. */
@Suppress("UNCHECKED_CAST")
internal suspend fun runBody(body: Any) {
    coroutineScope { (body as suspend CoroutineScope.() -> Any?).invoke(this) }
}
