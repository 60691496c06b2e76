// Stand-in for com.android.billingclient.api.BillingClient (Play Billing, not served here), under
// the name the app's code uses. It connects at once, lists the products of the settings file
// billingclient/products.properties (every copy of it on the class path) with their prices, owns
// nothing, and ends every purchase flow unpaid: the purchases listener hears USER_CANCELED. All
// answers arrive on the main thread, as Play Billing's do. Only a test may switch it to paid
// ([TestHook.paid]); the app's code never does.
package billingclient

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import billingbridge.BillingBridge
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import f2.b
import f2.c_2
import f2.d_2
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Properties

open class PlayBillingClient : b {
    private val context: Context
    private val purchasesUpdatedListener: PurchasesUpdatedListener?
    private val mainHandler = Handler(Looper.getMainLooper())
    private var ready = false
    private val products: Map<String, ProductInfo> by lazy { readProducts(context) }

    constructor(params: PendingPurchasesParams, context: Context, listener: PurchasesUpdatedListener) : super() {
        this.context = context
        purchasesUpdatedListener = listener
    }

    constructor(params: PendingPurchasesParams, context: Context) : super() {
        this.context = context
        purchasesUpdatedListener = null
    }

    fun isReady(): Boolean = ready

    fun startConnection(listener: BillingClientStateListener) {
        mainHandler.post {
            ready = true
            listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
        }
    }

    /** Answers with the listed products among those asked for, each matched by id and type. */
    fun queryProductDetails(params: BillingBridge, listener: ProductDetailsResponseListener) {
        mainHandler.post {
            if (!ready) {
                listener.onProductDetailsResponse(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
            } else {
                val found = params.products.mapNotNull { asked ->
                    products[asked.productId]?.takeIf { it.productType == asked.productType }
                }
                listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), found)
            }
        }
    }

    /** Nothing is ever owned: the list is always empty. */
    fun queryPurchasesAsync(productType: String, listener: PurchasesResponseListener) {
        mainHandler.post {
            val code = if (ready) BillingResponseCode.OK else BillingResponseCode.SERVICE_DISCONNECTED
            listener.onQueryPurchasesResponse(BillingResult(code), emptyList())
        }
    }

    /**
     * Opens no purchase screen; the flow ends at once as cancelled by the user. Only when a test
     * has set [TestHook.paid] does it end with the products bought.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!ready) {
            return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED)
        }
        val paid = TestHook.paid
        mainHandler.post {
            if (paid) {
                val products = params.productDetailsParamsList.map { it.productDetails.productId }
                purchasesUpdatedListener?.onPurchasesUpdated(
                    BillingResult(BillingResponseCode.OK),
                    listOf(Purchase(products, "TEST-ORDER", Purchase.PurchaseState.PURCHASED))
                )
            } else {
                purchasesUpdatedListener?.onPurchasesUpdated(
                    BillingResult(BillingResponseCode.USER_CANCELED, "No purchase: billing stand-in"), null
                )
            }
        }
        return BillingResult(BillingResponseCode.OK)
    }

    /** launchBillingFlow with the flow parameters as the app's code builds them (f2.d_2). */
    override fun d(activity: Activity, params: d_2): BillingResult {
        val productParams = params.d.orEmpty().map {
            val productParams = it as c_2
            val builder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productParams.a as ProductInfo)
            productParams.b?.let { token -> builder.setOfferToken(token) }
            builder.build()
        }
        return launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(productParams).build())
    }

    /**
     * For tests only: the app's code never sets it. With [paid] true a purchase flow ends bought
     * instead of unpaid; it starts false.
     */
    object TestHook {
        @JvmField
        var paid = false
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_UNAVAILABLE = 4
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    private companion object {
        const val SETTINGS = "billingclient/products.properties"

        /**
         * Each line is `product = type price currency [period][; price currency [period]]...`. The
         * product is a product id, or `@string/name` for the id held by the app's string resource
         * of that name (skipped when the app has no such string). A subscription lists its pricing
         * phases; a one-time product ("inapp") has one price.
         */
        fun readProducts(context: Context): Map<String, ProductInfo> {
            val result = LinkedHashMap<String, ProductInfo>()
            val urls = PlayBillingClient::class.java.classLoader!!.getResources(SETTINGS)
            for (url in urls) {
                val settings = Properties()
                url.openStream().use { settings.load(it) }
                for (key in settings.stringPropertyNames()) {
                    val productId = resolveId(context, key) ?: continue
                    result[productId] = product(productId, settings.getProperty(key))
                }
            }
            return result
        }

        fun resolveId(context: Context, key: String): String? {
            if (!key.startsWith("@string/")) return key
            val id = context.resources.getIdentifier(key.removePrefix("@string/"), "string", context.packageName)
            return if (id == 0) null else context.getString(id)
        }

        fun product(productId: String, value: String): ProductInfo {
            val type = value.trim().substringBefore(' ')
            val phases = value.trim().substringAfter(' ').split(';').map { phase ->
                val parts = phase.trim().split(Regex("\\s+"))
                val price = BigDecimal(parts[0])
                val currency = Currency.getInstance(parts[1])
                val format = NumberFormat.getCurrencyInstance().apply { this.currency = currency }
                ProductInfo.PricingPhase(
                    format.format(price),
                    price.movePointRight(6).toLong(),
                    currency.currencyCode,
                    parts.getOrElse(2) { "" }
                )
            }
            return if (type == ProductType.SUBS) {
                val offer = ProductInfo.SubscriptionOfferDetails("$productId:offer", ProductInfo.PricingPhases(phases))
                ProductInfo(productId, type, productId, null, listOf(offer))
            } else {
                val price = phases.first()
                val details = ProductInfo.OneTimePurchaseOfferDetails(
                    price.formattedPrice, price.priceAmountMicros, price.priceCurrencyCode
                )
                ProductInfo(productId, type, productId, details, null)
            }
        }
    }
}
