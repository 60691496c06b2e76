/*
 * Bundles many unrelated callback roles into one class: each constructor records a numeric kind
 * and stores a target object, and each interface or helper method casts target to the type its
 * role needs, so calling a method on an instance built for another role throws a
 * ClassCastException. The roles cover a Play Billing connector that creates and connects the
 * billing client and looks up subscription details, a Retrofit callback that resumes a coroutine,
 * a stream-to-file encoder, Tasks continuations for crash reporting and reCAPTCHA, sign-in
 * preference storage, header editing and deferred measurement parameters. The companion hands out
 * one shared sign-in instance and provides factories for subscription lookup and consent status.
 * The billing methods, including subscribe and addListener, need an instance made by the
 * five-argument constructor, because only that constructor stores a BillingService.
 */
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package app.billing

import ai.art.image.photo.generator.models.retrofit.Api
import analyticsevents.AppExceptionEventLogger
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.TextUtils
import android.util.Log
import authrecaptcha.RecaptchaConfigException
import billingactions.ProductDetailsAction
import billingbridge.BillingBridge
import billingclient.ExtendedPlayBillingClient
import billingclient.PlayBillingClient
import billingclient.ProductInfo
import billinglisteners.ProductDetailsListener
import billingsetup.BillingClientBuilder
import com.android.billingclient.api.PendingPurchasesParams
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.e_2
import com.google.android.gms.internal.ads.zzapy
import com.google.android.gms.internal.ads.zzaqd
import com.google.android.gms.internal.ads.zzcaf
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl
import common.SignOutHost
import compat.InstantAppCheck
import crashreport.ReportController
import crashreport.UncaughtExceptionTask
import crashsettings.AppSettingsData
import database.AuthTokenListener
import database.DatabaseRepo
import fido.FidoApiClient
import fido.FidoResultCallback
import fidorequest.SignRequestOptions
import headers.HeaderSet
import iapservice.BillingService
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import measurement.ConsentSettings
import measurement.ConsentStatus
import measurement.ErrorEventListener
import measurement.EventLogger
import measurement.MeasurementContextWrapper
import measurement.MeasurementFlags
import measurement.MeasurementService
import org.json.JSONException
import platform.SdkChecks
import productparams.ProductListBuilder
import productquery.ProductBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import util.Asserts

/**
 * Shared callback holder: [kind] selects the behaviour and [target] is the object it works on.
 */
class CallbackHelper : RemoteCall<Any, Any>, Continuation<Any?, Any?>,
    ErrorEventListener, AppExceptionEventLogger, SuccessContinuation<Any?, Void>, e_2, zzapy,
    Callback<Any>, Encoder<InputStream>, AuthTokenListener {

    companion object {
        /**
         * Shared instance that getInstance creates on first use under the class lock and returns
         * on every later call.
         */
        @JvmField
        var instance: CallbackHelper? = null

        /**
         * Resolves subscription details for productId and passes them to a ProductDetailsAction,
         * using the cached details when present, a fresh query when the client is ready, and null
         * when it is not; connector must hold a BillingService.
         */
        @JvmStatic
        fun subscribe(connector: CallbackHelper, activity: Activity, productId: String) {
            val service = connector.getBillingService()
            // Products the service does not report as ready are ignored, so the action never runs
            // for them.
            if (!service.isProductReady(productId)) {
                return
            }
            val action = ProductDetailsAction(1, service, activity)
            val client = service.mBillingClient as PlayBillingClient?
            if (client != null && client.isReady()) {
                // productDetails is the LinkedHashMap created by the billing constructor, keyed by
                // product id, so a cache hit answers at once without a query.
                val cached = (service.productDetails as LinkedHashMap<*, *>)[productId] as ProductInfo?
                if (cached != null) {
                    action.invoke(cached)
                    return
                }
                val products = ArrayList<Any?>()
                val productBuilder = ProductBuilder(3)
                productBuilder.productId = productId
                // The query always asks for the subscription product type, so one-time products
                // are not found through this path.
                productBuilder.productType = "subs"
                products.add(productBuilder.build())
                val paramsBuilder = ProductListBuilder()
                paramsBuilder.setProductList(products)
                val billingClient = service.mBillingClient as PlayBillingClient?
                    ?: throw UninitializedPropertyAccessException("lateinit property mBillingClient has not been initialized")
                if (paramsBuilder.productList == null) {
                    throw IllegalArgumentException("Product list must be set to a non empty list.")
                }
                // The listener gets the service, action and productId, so the query result can be
                // matched to this product and then reach the action.
                billingClient.queryProductDetails(
                    BillingBridge(paramsBuilder),
                    ProductDetailsListener(service, action, productId, 8)
                )
                return
            }
            // A missing or disconnected client still invokes the action, with null, so callers
            // always receive an answer.
            action.invoke(null)
        }

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): CallbackHelper {
            val applicationContext = context.applicationContext
            synchronized(CallbackHelper::class.java) {
                var current = instance
                if (current == null) {
                    current = CallbackHelper(applicationContext, 0)
                    instance = current
                }
                return current
            }
        }

        @JvmStatic
        fun forConsentSetting(value: String?): CallbackHelper {
            val status = if (!TextUtils.isEmpty(value) && value!!.length <= 1) {
                ConsentSettings.statusFromChar(value[0])
            } else {
                ConsentStatus.UNINITIALIZED
            }
            return CallbackHelper(status, 10)
        }
    }

    /**
     * Selects which role this instance plays and hence what target must hold; for example 19 means
     * billing, 4 means headers and 28 means an AtomicBoolean.
     */
    @JvmField
    val kind: Int

    /**
     * Object the selected role works on; methods cast it to their expected type without checking
     * kind.
     */
    @JvmField
    var target: Any? = null

    /**
     * Every kind takes the same branch and stores a Handler on the main looper as target.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            else -> {
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                // From API 28 the public factory creates an asynchronous handler directly.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(mainLooper)
                } else {
                    // Asynchronous main-thread handler through the hidden constructor.
                    handler = try {
                        Handler::class.java
                            .getDeclaredConstructor(
                                Looper::class.java,
                                Handler.Callback::class.java,
                                Boolean::class.javaPrimitiveType
                            )
                            .newInstance(mainLooper, null, true)
                    } catch (e: InvocationTargetException) {
                        // Unwraps the exception raised inside the constructor and rethrows it
                        // unchanged when it is unchecked, so callers see the real failure.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    } catch (e: ReflectiveOperationException) {
                        // If the hidden constructor is missing or cannot be reached, a normal
                        // synchronous main-thread handler is used instead.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    }
                }
                target = handler
            }
        }
    }

    /**
     * Sets only kind; target stays null until assigned.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Sets up billing: fills a BillingService with the product key lists and an empty details
     * cache, builds a Play billing client with pending one-time purchases enabled, stores it on
     * the service and starts connecting.
     */
    constructor(
        activity: Context,
        nonConsumableKeys: List<String>,
        consumableKeys: List<String>,
        subscriptionKeys: List<String>,
        decodedKey: String?
    ) {
        kind = 19
        val applicationContext = activity.applicationContext
        // Uses the application context when one exists and otherwise keeps the given context.
        val context: Context = applicationContext ?: activity
        val service = BillingService()
        // The listener lists start empty, so addListener can append to them before the
        // connection completes.
        service.purchaseServiceListeners = ArrayList()
        service.subscriptionServiceListeners = ArrayList()
        service.billingClientConnectionListeners = ArrayList()
        service.context = context
        service.nonConsumableKeys = nonConsumableKeys
        service.consumableKeys = consumableKeys
        service.subscriptionSkuKeys = subscriptionKeys
        // Insertion-ordered cache of product details that subscribe reads before querying.
        service.productDetails = LinkedHashMap()
        target = service
        val billingService = getBillingService()
        billingService.decodedKey = decodedKey
        val serviceContext = billingService.context as Context?
        val builder = BillingClientBuilder(serviceContext)
        builder.listener = billingService
        builder.pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        // A missing context is reported only after the builder exists, but before any client is
        // created.
        if (serviceContext == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        if (builder.listener as BillingService? == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        if (builder.pendingPurchasesParams == null) {
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
        }
        val client: PlayBillingClient
        if (builder.listener as BillingService? != null) {
            val params = builder.pendingPurchasesParams as PendingPurchasesParams
            val listener = builder.listener as BillingService
            // The builder decides whether the extended client class is used; both receive the same
            // params, context and purchase listener.
            client = if (builder.hasAlternativeBilling()) {
                ExtendedPlayBillingClient(params, serviceContext, listener)
            } else {
                PlayBillingClient(params, serviceContext, listener)
            }
        } else {
            val params = builder.pendingPurchasesParams as PendingPurchasesParams
            client = if (builder.hasAlternativeBilling()) {
                ExtendedPlayBillingClient(params, serviceContext)
            } else {
                PlayBillingClient(params, serviceContext)
            }
        }
        billingService.mBillingClient = client
        // Connection starts immediately, so the service's listener lists must already exist by
        // this point.
        client.startConnection(BillingBridge(billingService, 19))
        getBillingService()
    }

    /**
     * Copies the header map so that later edits through cacheControl do not change the HeaderSet's
     * lists.
     */
    constructor(headers: HeaderSet) {
        kind = 4
        val source = headers.headerMap as Map<*, *>
        val copy = LinkedHashMap<Any?, Any?>()
        for (entry in source.entries) {
            // Each value collection becomes a new mutable list, so one header can be replaced
            // without affecting the source.
            copy[entry.key] = (entry.value as Collection<*>).toMutableList()
        }
        target = copy
    }

    constructor(client: FidoApiClient, options: SignRequestOptions) {
        kind = 8
        target = options
    }

    /**
     * Kind 24 wraps the context for measurement; every other kind loads sign-in storage and reads
     * the default account.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            24 -> {
                val wrapper = MeasurementContextWrapper(context, 1)
                target = wrapper
            }
            else -> {
                val storage = SignInStorage.getInstance(context)
                target = storage
                storage.loadDefaultAccount()
                val accountId = storage.getString("defaultGoogleSignInAccount")
                // Saved sign-in options are read only when a default account id was stored.
                if (!TextUtils.isEmpty(accountId)) {
                    val optionsJson = storage.getString(SignInStorage.prefixedKey("googleSignInOptions", accountId))
                    if (optionsJson != null) {
                        try {
                            // Malformed stored options JSON is ignored, so construction still
                            // completes.
                            GoogleSignInOptions.s(optionsJson)
                        } catch (ignored: JSONException) {
                        }
                    }
                }
            }
        }
    }

    constructor(task: UncaughtExceptionTask, tag: String) {
        kind = 14
        target = task
    }

    /**
     * General constructor that stores any object for the given kind, as forConsentSetting does
     * with kind 10.
     */
    constructor(obj: Any?, kind: Int) {
        this.kind = kind
        target = obj
    }

    /**
     * Kind 28 holds a mutable flag that can be changed atomically.
     */
    constructor(enabled: Boolean) {
        kind = 28
        target = AtomicBoolean(enabled)
    }

    /**
     * A network failure resumes the waiting coroutine with the same throwable.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        (target as CancellableContinuation<Any?>).resumeWithException(t)
    }

    /** Stores non-empty deferred parameters as a URI together with the time they were saved. */
    fun saveDeferredParameters(path: String, params: Bundle) {
        val service = target as MeasurementService
        val scheduler = service.scheduler
        val config = service.persistedConfig
        // The service must be active and this must run on its worker thread before any persisted
        // configuration is touched.
        MeasurementService.requireActive(scheduler)
        scheduler.checkOnWorkerThread()
        // Nothing is saved once collection has started.
        if (!service.isCollectionStarted()) {
            val uri: String?
            if (params.isEmpty) {
                uri = null
            } else {
                // An empty path becomes "auto"; for example path "" with params {a="1"} yields
                // "auto?a=1".
                val name = if (path.isEmpty()) "auto" else path
                val builder = Uri.Builder()
                builder.path(name)
                for (key in params.keySet()) {
                    builder.appendQueryParameter(key, params.getString(key))
                }
                uri = builder.build().toString()
            }
            // An empty bundle produces a null uri, so neither the parameters nor their time are
            // written.
            if (!TextUtils.isEmpty(uri)) {
                MeasurementService.requireInitialized(config)
                config.deferredParameters.set(uri)
                val savedTime = config.deferredParametersTime
                savedTime.set(System.currentTimeMillis())
            }
        }
    }

    /**
     * Reports parameters as saved when a save time above zero has been recorded.
     */
    fun hasSavedParameters(): Boolean {
        val config = (target as MeasurementService).persistedConfig
        MeasurementService.requireInitialized(config)
        return config.deferredParametersTime.get() > 0L
    }

    fun isSavedParametersExpired(): Boolean {
        if (hasSavedParameters()) {
            val service = target as MeasurementService
            val currentTimeMillis = System.currentTimeMillis()
            val config = service.persistedConfig
            MeasurementService.requireInitialized(config)
            // Expired means older than the configured timeout; for example saved at 1000, now 5000
            // and a timeout of 3000 gives 4000 > 3000, so true.
            if (currentTimeMillis - config.deferredParametersTime.get() >
                service.config.getLong(null, MeasurementFlags.deferredParametersTimeout)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Appends to the subscription listener list that the billing constructor created as an
     * ArrayList; fails on instances without a billing service.
     */
    fun addListener(subscriptionServiceListener: BillingListener) {
        (getBillingService().subscriptionServiceListeners as ArrayList<BillingListener>)
            .add(subscriptionServiceListener)
    }

    /**
     * Wraps the task source in a FIDO result callback and passes it with the stored sign options
     * to the client's service, so that task completes from the callback.
     */
    override fun accept(client: Any, result: Any) {
        val options = target as SignRequestOptions
        val source = result as TaskCompletionSource<Any?>
        val callback = FidoResultCallback(source)
        ((client as zzp).service as zzs).zzc(callback, options)
    }

    /**
     * Parameters come flags first, then package name; the PackageManager call takes them in the
     * opposite order.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo(flags: Int, packageName: String): ApplicationInfo {
        return (target as Context).packageManager.getApplicationInfo(packageName, flags)
    }

    override fun onErrorEvent(origin: String?, name: String?, params: Bundle) {
        val logger = target as EventLogger
        // A non-empty origin is rejected, so only client-side errors are logged, each as "_err"
        // under origin "auto" with the current time.
        if (!TextUtils.isEmpty(origin)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        logger.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    /**
     * Looks up the package's info with no flags and returns its label; a missing package throws
     * NameNotFoundException.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationLabel(packageName: String): CharSequence {
        val context = target as Context
        return context.packageManager.getApplicationLabel(context.packageManager.getApplicationInfo(packageName, 0))
    }

    /**
     * Throws a RuntimeException when no service was stored, and a ClassCastException when target
     * holds another type.
     */
    fun getBillingService(): BillingService {
        val service = target as BillingService?
        if (service == null) {
            throw RuntimeException("Call IapConnector to initialize billing service")
        }
        return service
    }

    /**
     * Forwards the bundle as an "_ae" event under origin "clx".
     */
    override fun logAppException(bundle: Bundle) {
        (target as AnalyticsConnectorImpl).logEvent("clx", "_ae", bundle)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(flags: Int, packageName: String): PackageInfo {
        return (target as Context).packageManager.getPackageInfo(packageName, flags)
    }

    /**
     * The token is stored before checking the connection, so an unconnected session keeps it for
     * later use without sending anything now.
     */
    override fun onAuthTokenChanged(token: String?) {
        val repo = target as DatabaseRepo
        repo.operationLogger.debug(null, "Auth token changed, triggering auth token refresh")
        val connection = repo.connection
        connection.logger.debug(null, "Auth token refreshed.")
        connection.authToken = token
        if (connection.isConnected()) {
            // A new token upgrades authentication on the open connection; a null token sends an
            // "unauth" action with an empty payload instead.
            if (token != null) {
                connection.upgradeAuth(false)
                return
            }
            Asserts.hardAssert(connection.isConnected(), "Must be connected to send unauth.")
            Asserts.hardAssert(connection.authToken == null, "Auth token must not be set.")
            connection.sendAction("unauth", false, Collections.EMPTY_MAP, null)
        }
    }

    fun isCallerInstantApp(): Boolean {
        val context = target as Context
        // A caller in this same process, including a call made outside any binder transaction, is
        // checked through the app's own context.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantAppCheck.isInstantApp(context)
        }
        // Other callers are checked only from Android O onward, by the package name for their uid;
        // an unknown uid or older API returns false.
        if (SdkChecks.isAtLeastO()) {
            val nameForUid = context.packageManager.getNameForUid(Binder.getCallingUid())
            if (nameForUid != null) {
                return context.packageManager.isInstantApp(nameForUid)
            }
        }
        return false
    }

    /**
     * Copies the stream into the file through a pooled buffer and returns true only when copying
     * and closing both succeeded.
     */
    override fun encode(data: InputStream, file: File, options: Options): Boolean {
        val arrayPool = target as ArrayPool
        // Borrows a 65536-byte buffer from the pool; finally always returns it, even after a
        // failure.
        val buffer = arrayPool.get(65536, ByteArray::class.java)
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = data.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            // Closing inside try means a close failure also counts as a failed encode.
            output.close()
            success = true
        } catch (e: IOException) {
            // IO failures are logged only when debug logging is enabled for the tag, then reported
            // through the false result.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // Closes the file on the failure path too; the input stream is left open for its
            // owner.
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
            arrayPool.put(buffer)
        }
        return success
    }

    /**
     * Asks the sign-out host's controller to refresh.
     */
    override fun p() {
        (target as SignOutHost).controller.refresh()
    }

    /**
     * Resumes the suspended Retrofit call with the body, or with an exception for a missing body
     * or an unsuccessful status.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val continuation = target as CancellableContinuation<Any?>
        if (response.isSuccessful) {
            val body = response.body()
            // A successful response with no body fails the coroutine and names the Api method,
            // read from the Invocation tag that Retrofit attaches to its requests.
            if (body == null) {
                val request = call.request()
                val invocation = request.tag(Invocation::class.java)!!
                val method = invocation.method()
                continuation.resumeWithException(
                    KotlinNullPointerException(
                        "Response from " + Api::class.java.name + "." + method.name +
                            " was null but response body type was declared as non-null"
                    )
                )
                return
            }
            continuation.resume(body)
            return
        }
        // Non-2xx responses resume with HttpException, so the caller can read the status.
        continuation.resumeWithException(HttpException(response))
    }

    /**
     * Once settings arrive, logs app exception events and sends pending reports on the background
     * executor, finishing when both tasks finish.
     */
    override fun then(result: Any?): Task<Void> {
        val settings = result as AppSettingsData?
        val controller = (target as UncaughtExceptionTask).controller
        // Without settings nothing is sent, and a task already finished with a null result is
        // returned so the chain does not fail.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult(null)
        }
        return Tasks.whenAll(
            ReportController.logAppExceptionEvents(controller),
            controller.reportingCoordinator.sendReports(controller.backgroundWorker.executor, null)
        )
    }

    /**
     * Continues a client-fetch task: on success runs the stored reCAPTCHA action and returns its
     * task, otherwise returns a task for the error.
     */
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) {
            return (task.result as RecaptchaTasksClient).executeTask(target as RecaptchaAction)
        }
        val exception = task.exception
        Preconditions.checkNotNull(exception)
        // Config-fetch errors are logged at info level and turned into a successful task, so they
        // do not fail the chain; other errors pass through as failed tasks.
        if (exception is RecaptchaConfigException) {
            if (Log.isLoggable("RecaptchaHandler", 4)) {
                Log.i(
                    "RecaptchaHandler",
                    "Ignoring error related to fetching recaptcha config - " + exception.message
                )
            }
            return Tasks.forResult("")
        }
        return Tasks.forException<Any?>(exception!!)
    }

    fun cacheControl(value: String) {
        val headerMap = target as LinkedHashMap<String, Any?>
        // The key is lowercased, so the value is stored under "cache-control" and replaces any
        // list already under that exact key.
        val name = "Cache-Control".lowercase(Locale.ROOT)
        headerMap[name] = mutableListOf(value)
    }

    /**
     * Holds this instance's monitor and the storage lock together while clearing every stored
     * sign-in preference; apply writes the change to disk asynchronously.
     */
    @Synchronized
    fun clearStorage() {
        val storage = target as SignInStorage
        val lock = storage.lock
        lock.lock()
        try {
            storage.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Passes the response straight to the target's zzd.
     */
    override fun zza(response: zzaqd) {
        (target as zzcaf).zzd(response)
    }
}
