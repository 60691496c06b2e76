/*
 * Adapts one object, held in a single untyped field, to many callback and listener interfaces,
 * each method casting that field to whatever type it needs. Its jobs include relaying WebView
 * messages, handling a deep-link network response, a test sign-in check, RecyclerView appear and
 * move animations, Room migration registration, cache-key hashing, node diffing and menu panel
 * closing. A constructor or setProductList picks what the field holds. Each instance can only
 * serve the methods that match that object. Any other method that reads the field throws
 * ClassCastException.
 */
package app.bridge

import ads.AdHolder
import appcheck.AppCheckResult
import appcompat.TreeNode
import appcompat.WindowDelegate
import app.billing2.ProductDetails
import broadcast.BroadcastCompat
import callbacks.MenuCallback
import changes.ChildChange
import checks.Preconditions
import concurrent.ExecutorListener
import concurrent.NamedThreadFactory
import app.cache.AuthError
import app.cache.ResultCallback
import emoji.StateListener
import events.ChangeCallback
import filter.QueryParams
import filter.ViewFilter
import insets.InsetsTarget
import keyboard.InsetsImpl
import measurement.AnalyticsContext
import measurement.EventSink
import measurement.MeasurementListener
import measurement.MeasurementService
import measurement.SettingsSource
import menu.MenuItemNode
import menu.MenuTask
import menu.Observer
import node.ChildKey
import node.ChildrenNode
import node.EmptyNode
import node.IndexedNode
import node.NamedNode
import node.QueryIndex
import payload.ProductPayload
import peer.PeerTask
import app.billing.CallbackHelper
import query.NodeFilter
import recycler.ItemAnimator
import recycler.ItemHolder
import recycler.ItemLocation
import settings.SettingsData
import settings.SettingsTransform
import snapshot.ConfigRequest
import tasks.TaskRunnable
import telemetry.ClientRequest
import telemetry.ClientService
import app.utils.AppUtils
import viewcompat.AppPrefs
import viewcompat.InsetsCompat
import webmessage.MessageListener
import webmessage.WebMessageValue

import ai.art.image.photo.generator.views.activities.SettingsActivity

import android.app.BroadcastOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebView

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.room.migration.Migration

import com.bumptech.glide.load.Option
import com.bumptech.glide.load.model.ModelCache

import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.ads.zzcgr
import com.google.android.gms.internal.ads.zzden
import com.google.android.gms.internal.ads.zzgcu
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.lang.reflect.InvocationHandler
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.concurrent.CompletableFuture
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import javax.inject.Provider

class WrapperAdapter : WebMessageListenerBoundaryInterface, OnApplyWindowInsetsListener, MenuCallback, RemoteCall<Any, Any?>,
    Option.CacheKeyUpdater<Any>, Continuation<Any?, Any?>, EventSink, MeasurementListener,
    zzcgr, ResultCallback, Callback<Any?>, zzgcu, StateListener, ExecutorListener,
    Observer, ViewFilter {

    /**
     * Shared target for every method below. It is null after the no-argument constructor.
     * setProductList overwrites it, so anything stored earlier is lost.
     */
    @JvmField
    var delegate: Any? = null

    // The kind selects which backing container this adapter wraps.
    constructor(kind: Int) {
        // For example, kind 13 gives the LinkedHashMap that addMigrations fills, and kind 25 gives
        // the 8-byte buffer that update reuses to hash one Long. Any kind not listed, such as 0,
        // falls back to an ArrayList.
        delegate = when (kind) {
            5 -> HashSet<Any?>()
            13 -> LinkedHashMap<Any?, Any?>()
            21 -> ArrayDeque<Any?>()
            23 -> ModelCache<Any, Any>(500L)
            25 -> ByteBuffer.allocate(8)
            else -> ArrayList<Any?>()
        }
    }

    constructor(view: View) {
        // From API 30 the controller is an InsetsCompat, and below that an InsetsImpl. Both are
        // built from the same view and argument 17.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = InsetsCompat(view, 17)
            controller.view = view
            delegate = controller
        } else {
            delegate = InsetsImpl(view, 17)
        }
    }

    /**
     * Wraps any object as is; the companion factory uses this to hold an accessibility
     * CollectionItemInfo.
     */
    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * Leaves delegate null. Only methods that never read it, such as getSupportedFeatures,
     * isEnabled, initEmojiAsync, removeChild and getSelf, work before it is set.
     */
    constructor()

    /**
     * Features this listener reports to the WebView support library boundary. The array-buffer
     * entry matches the type 1 branch in onPostMessage.
     */
    override fun getSupportedFeatures(): Array<String> =
        arrayOf(
            "WEB_MESSAGE_LISTENER",
            "WEB_MESSAGE_ARRAY_BUFFER"
        )

    override fun onPostMessage(
        webView: WebView,
        message: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        // The message arrives as a reflection proxy and must be cast to the boundary interface
        // before its ports and payload can be read.
        val boundaryInterfaceMessage = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebMessageBoundaryInterface::class.java,
            message
        ) as WebMessageBoundaryInterface

        val portHandlers = boundaryInterfaceMessage.ports
        val ports = arrayOfNulls<CallbackHelper>(portHandlers.size)
        for (i in portHandlers.indices) {
            // Each raw port handler gets its own CallbackHelper, with its target set to the port
            // cast to its boundary type.
            val port = CallbackHelper(20, false)
            port.target = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                WebMessagePortBoundaryInterface::class.java,
                portHandlers[i]
            ) as WebMessagePortBoundaryInterface
            ports[i] = port
        }

        var data: WebMessageValue? = null
        // With payload support, the typed payload is read. Without it, the message's plain data is
        // wrapped instead.
        if (FeatureFlags.MESSAGE_PAYLOAD.isSupportedByWebView()) {
            val wmpbi = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                WebMessagePayloadBoundaryInterface::class.java,
                boundaryInterfaceMessage.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            // 0 is a string payload, 1 an array buffer; other types are dropped
            when (wmpbi.type) {
                0 -> {
                    data = WebMessageValue(wmpbi.asString)
                }
                1 -> {
                    data = WebMessageValue(wmpbi.asArrayBuffer)
                }
            }
        } else {
            data = WebMessageValue(boundaryInterfaceMessage.data)
        }

        // The reply proxy is cast, and the delegate MessageListener is called, only when a value
        // was produced.
        if (data != null) {
            val boundaryInterfaceReply = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                JsReplyProxyBoundaryInterface::class.java,
                replyProxy
            ) as JsReplyProxyBoundaryInterface
            // Asks the reply boundary for its peer object, passing a PeerTask that can build one,
            // and casts the result to Peer.
            val jsReplyProxy = boundaryInterfaceReply.getOrCreatePeer(
                PeerTask(boundaryInterfaceReply, 7)
            ) as Peer

            (delegate as MessageListener).onPostMessage(webView, data, sourceOrigin, isMainFrame, jsReplyProxy)
        }
    }

    /**
     * Checks the status first, then the exception, then parses the body. It checks that the deep
     * link opens an activity, logs a campaign event, saves the link and broadcasts. Each failure
     * logs once and returns, so none of the later steps run.
     */
    override fun onDeepLinkResponse(statusCode: Int, e: Throwable?, bArr: ByteArray?) {
        val analyticsContext = delegate as AnalyticsContext
        // 200, 204 and 304 are all handled as a usable response
        if (statusCode != 200 && statusCode != 204 && statusCode != 304) {
            val logger = analyticsContext.logger
            AnalyticsContext.ensureInitialized(logger)
            logger.warn.logWithArgs(statusCode, "Network Request for Deferred Deep Link failed. response, exception", e)
            return
        }
        // A success status that comes with a non-null exception skips all parsing and ends at the
        // final warning.
        if (e == null) {
            val prefs = analyticsContext.prefs
            val logger = analyticsContext.logger
            AnalyticsContext.ensureNotNull(prefs)
            // The retrieved flag is set before the body is checked, so an empty or invalid
            // response still counts as retrieved.
            prefs.deepLinkRetrieved.set(true)
            if (bArr == null || bArr.size == 0) {
                AnalyticsContext.ensureInitialized(logger)
                logger.debug.log("Deferred Deep Link response empty.")
                return
            }
            // Kotlin's String(ByteArray) decodes as UTF-8.
            val str = String(bArr)
            try {
                val jSONObject = JSONObject(str)
                // optString defaults every missing key to an empty string. Only JSON that cannot
                // be parsed at all reaches the JSONException handler.
                val deepLink = jSONObject.optString("deeplink", "")
                if (TextUtils.isEmpty(deepLink)) {
                    AnalyticsContext.ensureInitialized(logger)
                    logger.debug.log("Deferred Deep Link is empty.")
                    return
                }
                val gclid = jSONObject.optString("gclid", "")
                val gbraid = jSONObject.optString("gbraid", "")
                val gadSource = jSONObject.optString("gad_source", "")
                val dOptDouble = jSONObject.optDouble("timestamp", 0.0)
                val bundle = Bundle()
                val component = analyticsContext.component
                AnalyticsContext.ensureNotNull(component)
                val owner = component.owner as AnalyticsContext
                if (!TextUtils.isEmpty(deepLink)) {
                    val appContext = owner.appContext
                    // To pass validation, a VIEW intent for the link must resolve to at least one
                    // activity. Otherwise control falls through to the validation-failed warning.
                    val activities = appContext.packageManager.queryIntentActivities(
                        Intent("android.intent.action.VIEW", Uri.parse(deepLink)),
                        0
                    )
                    if (activities != null && !activities.isEmpty()) {
                        if (!TextUtils.isEmpty(gbraid)) {
                            bundle.putString("gbraid", gbraid)
                        }
                        if (!TextUtils.isEmpty(gadSource)) {
                            bundle.putString("gad_source", gadSource)
                        }
                        bundle.putString("gclid", gclid)
                        bundle.putString("_cis", "ddp")
                        // The campaign event is logged before persisting, so it is recorded even
                        // when the save below fails.
                        analyticsContext.eventLogger.logEvent("auto", "_cmp", bundle)
                        if (TextUtils.isEmpty(deepLink)) {
                            return
                        }
                        try {
                            val edit = appContext.getSharedPreferences(
                                "google.analytics.deferred.deeplink.prefs",
                                0
                            ).edit()
                            edit.putString("deeplink", deepLink)
                            // SharedPreferences has no double type, so the timestamp is stored as
                            // its raw bits. The default 0.0 is stored as 0L, and reading it back
                            // needs Double.longBitsToDouble.
                            edit.putLong("timestamp", java.lang.Double.doubleToRawLongBits(dOptDouble))
                            // commit writes synchronously; a false result ends here without a
                            // broadcast.
                            if (!edit.commit()) {
                                return
                            }
                        } catch (e2: RuntimeException) {
                            val persistLogger = (component.owner as AnalyticsContext).logger
                            AnalyticsContext.ensureInitialized(persistLogger)
                            persistLogger.error.logWithArg(e2, "Failed to persist Deferred Deep Link. exception")
                            return
                        }
                        val intent = Intent("android.google.analytics.action.DEEPLINK_ACTION")
                        val broadcastContext = owner.appContext
                        // Below API 34 a plain broadcast is sent; from 34 it goes through
                        // BroadcastCompat with an options bundle built from
                        // BroadcastOptions.makeBasic.
                        if (Build.VERSION.SDK_INT < 34) {
                            broadcastContext.sendBroadcast(intent)
                            return
                        }
                        BroadcastCompat.sendBroadcast(
                            broadcastContext,
                            intent,
                            BroadcastCompat.applyOptions(BroadcastOptions.makeBasic()).toBundle()
                        )
                        return
                    }
                }
                AnalyticsContext.ensureInitialized(logger)
                logger.warn.logWithThreeArgs(
                    "Deferred Deep Link validation failed. gclid, gbraid, deep link",
                    gclid,
                    gbraid,
                    deepLink
                )
                return
            } catch (e2: JSONException) {
                AnalyticsContext.ensureInitialized(logger)
                logger.error.logWithArg(e2, "Failed to parse the Deferred Deep Link response. exception")
            }
            return
        }
        val logger = analyticsContext.logger
        AnalyticsContext.ensureInitialized(logger)
        logger.warn.logWithArgs(statusCode, "Network Request for Deferred Deep Link failed. response, exception", e)
    }

    /**
     * All four arguments are ignored; zzaa is called on the holder's webView only when one exists.
     */
    override fun zza(flag: Boolean, statusCode: Int, arg2: String?, arg3: String?) {
        val webView = (delegate as AdHolder).webView
        if (webView != null) {
            webView.zzaa()
        }
    }

    /**
     * The result must be a ProductPayload, or the cast throws before zzden is reached.
     */
    override fun zzb(obj: Any?) {
        (delegate as zzden).zza(obj as ProductPayload)
    }

    /**
     * Only the throwable's message, which may be null, is forwarded.
     */
    override fun zza(e: Throwable) {
        (delegate as zzden).zzb(e.message)
    }

    /**
     * Always false.
     */
    override fun isEnabled(): Boolean = false

    /** The database's cancel callback under ResultCallback's name. */
    override fun onResult(result: AuthError) = onCancelled(result)

    /** The database's data callback under ResultCallback's name. */
    override fun onError(error: app.config.ConfigRequest) = onDataChange(ConfigRequest(error))

    /**
     * Dismisses the view model only while it is submitting; the failure toast is shown in every
     * case.
     */
    fun onCancelled(error: AuthError) {
        val activity = delegate as SettingsActivity
        if (activity.getViewModel().isSubmitting()) {
            activity.getViewModel().dismiss(false, false)
        }
        AppUtils.showToast(activity, "unable to sign in, please try again")
    }

    /**
     * Needs a non-empty snapshot that has both test keys. The checks run in this order: empty
     * email, empty password, email mismatch, password match. The first that applies decides the
     * toast. Email "a@b" with password "x", against stored "a@b" and "y", ends at "Invalid
     * Password".
     */
    fun onDataChange(snapshot: ConfigRequest) {
        val activity = delegate as SettingsActivity
        if (!(snapshot.node as IndexedNode).node.isEmpty() &&
            snapshot.hasChild("testSignInEmail") && snapshot.hasChild("testSignInPassword")
        ) {
            // The string template turns a null stored value into the text "null", and that text is
            // then compared against the input.
            val testSignInEmail = "${(snapshot.child("testSignInEmail").node as IndexedNode).node.getValue()}"
            val testSignInPassword = "${(snapshot.child("testSignInPassword").node as IndexedNode).node.getValue()}"
            val binding = activity.getBinding()
            val email = "${binding.questName.text}"
            val password = "${binding.tvOnlineCounting.text}"
            if (email.length == 0) {
                AppUtils.showToast(activity, "Email cannot be empty")
                if (activity.getViewModel().isSubmitting()) {
                    activity.getViewModel().dismiss(false, false)
                }
            } else if (password.length == 0) {
                AppUtils.showToast(activity, "Password cannot be empty")
                if (activity.getViewModel().isSubmitting()) {
                    activity.getViewModel().dismiss(false, false)
                }
            } else if (email != testSignInEmail) {
                AppUtils.showToast(activity, "Invalid Email")
                if (activity.getViewModel().isSubmitting()) {
                    activity.getViewModel().dismiss(false, false)
                }
            } else if (password == testSignInPassword) {
                // On a match both flags are written, each with its own asynchronous apply, and
                // then the input container is hidden.
                AppPrefs.sharedPreferences.edit().putBoolean("isSubscribed", true).apply()
                AppPrefs.sharedPreferences.edit().putBoolean("isSignedIn", true).apply()
                binding.rlCtlInputing.visibility = 8
                if (activity.getViewModel().isSubmitting()) {
                    activity.getViewModel().dismiss(false, false)
                }
                AppUtils.showToast(activity, "Sign In Successful")
            } else {
                AppUtils.showToast(activity, "Invalid Password")
                if (activity.getViewModel().isSubmitting()) {
                    activity.getViewModel().dismiss(false, false)
                }
            }
            return
        }
        // A missing or incomplete snapshot gets the same response as onCancelled.
        if (activity.getViewModel().isSubmitting()) {
            activity.getViewModel().dismiss(false, false)
        }
        AppUtils.showToast(activity, "unable to sign in, please try again")
    }

    /**
     * The holder is marked non-recyclable while it animates.
     */
    fun animateAppearance(viewHolder: ItemHolder, preLayoutInfo: ItemLocation?, postLayoutInfo: ItemLocation) {
        val mRecyclerView = delegate as RecyclerView
        viewHolder.setIsRecyclable(false)
        val animator = mRecyclerView.e0 as ItemAnimator
        val animation: Boolean
        // A move is animated only when there is pre-layout info and the position changed. For
        // example, (0,0) to (0,100) moves, while no pre-layout info fades the view in.
        if (preLayoutInfo != null &&
            (preLayoutInfo.left != postLayoutInfo.left || preLayoutInfo.top != postLayoutInfo.top)
        ) {
            animation = animator.animateMove(
                viewHolder,
                preLayoutInfo.left,
                preLayoutInfo.top,
                postLayoutInfo.left,
                postLayoutInfo.top
            )
        } else {
            // Appearing without a move: fade in from transparent
            animator.resetAnimation(viewHolder)
            viewHolder.itemView.alpha = 0.0f
            animator.pendingAdditions.add(viewHolder)
            animation = true
        }
        if (animation) {
            // T is called on the RecyclerView only when the animator reports that something was
            // scheduled.
            mRecyclerView.T()
        }
    }

    /**
     * With no post-layout info, the view's current left and top are the target. A removed holder,
     * or one whose position did not change, is queued as a pending removal instead of moved.
     */
    fun animateMove(holder: ItemHolder, preInfo: ItemLocation, postInfo: ItemLocation?) {
        val mRecyclerView = delegate as RecyclerView
        mRecyclerView.b_2.j(holder)
        mRecyclerView.f(holder)
        holder.setIsRecyclable(false)
        val animator = mRecyclerView.e0 as ItemAnimator

        val oldLeft = preInfo.left
        val oldTop = preInfo.top
        val view = holder.itemView
        val newLeft = if (postInfo == null) view.getLeft() else postInfo.left
        val newTop = if (postInfo == null) view.getTop() else postInfo.top
        val animation: Boolean

        if (holder.isRemoved() || (oldLeft == newLeft && oldTop == newTop)) {
            animator.resetAnimation(holder)
            animator.pendingRemovals.add(holder)
            animation = true
        } else {
            // The view is laid out at the target first, keeping its size, and then animated from
            // the old spot. With old (10,20), new (10,60) and a 100 by 50 view, the layout is
            // (10,60,110,110).
            view.layout(newLeft, newTop, view.getWidth() + newLeft, view.getHeight() + newTop)
            animation = animator.animateMove(holder, oldLeft, oldTop, newLeft, newTop)
        }
        if (animation) {
            mRecyclerView.T()
        }
    }

    override fun initEmojiAsync(p0: AppUtils) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer")
        // Zero core threads, at most one thread and a 15-second keep-alive. Together with
        // allowCoreThreadTimeOut, this lets the single worker exit when idle.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque<Runnable>(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        // The executor is handed to the task together with this adapter and the argument.
        executor.execute(TaskRunnable(this, p0, executor, 4))
    }

    /**
     * On success the token is put in the fragment even when an error was reported, so token abc
     * gives the fragment fac=abc. On failure the Uri is rebuilt with no fragment added.
     */
    override fun then(task: Task<Any?>): Any? {
        val uri = delegate as Uri
        val builder = uri.buildUpon()
        if (task.isSuccessful()) {
            val result = task.getResult() as AppCheckResult
            val error = result.error
            if (error != null) {
                Log.w("RecaptchaActivity", "Error getting App Check token; using placeholder token instead. Error: $error")
            }
            builder.fragment("fac=" + result.token)
        } else {
            Log.e("RecaptchaActivity", "Unexpected error getting App Check token: " + task.getException()!!.message)
        }
        return builder.build()
    }

    /**
     * Passes the parcel and the delegate to zac.zac, sends the parcel through zad with 1, and
     * completes the source with null once zad returns.
     */
    override fun accept(client: Any, result: Any?) {
        val source = result as TaskCompletionSource<Any?>
        val service = (client as ClientRequest).service as ClientService
        val parcel = service.zaa()
        zac.zac(parcel, delegate as com.google.android.gms.common.internal.u_2)
        service.zad(1, parcel)
        source.setResult(null)
    }

    /**
     * The key bytes are hashed first, then the Long's 8 bytes, in ByteBuffer's default big-endian
     * order. Frame 1L adds seven zero bytes followed by 0x01.
     */
    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {
        val frame = value as Long
        messageDigest.update(keyBytes)
        val buffer = delegate as ByteBuffer
        // One buffer is shared by all calls on this adapter, so writes are serialized. Position 0
        // makes putLong overwrite the same 8 bytes each time. The cast to Buffer calls position
        // through the base type rather than ByteBuffer's override.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            messageDigest.update(buffer.putLong(frame).array())
        }
    }

    /**
     * Resolves the Context from the wrapped provider and returns its package name. A null name
     * throws NullPointerException.
     */
    override fun get(): Any {
        val packageName = ((delegate as Provider<*>).get() as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    /**
     * Retrofit calls this for transport failures; the wrapped future completes exceptionally with
     * the same throwable.
     */
    override fun onFailure(call: Call<Any?>, e: Throwable) {
        (delegate as CompletableFuture<Any?>).completeExceptionally(e)
    }

    /**
     * Retrofit calls onResponse for any HTTP status, so the future completes normally even for
     * error codes; callers must check the Response.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        (delegate as CompletableFuture<Any?>).complete(response)
    }

    /**
     * The delegate maps each start version to a TreeMap keyed by end version. Migrations 1→2 and
     * 1→3 share the map under 1, sorted 2 then 3. A second 1→2 replaces the first with a warning,
     * and an empty call changes nothing.
     */
    fun addMigrations(vararg migrations: Migration) {
        for (migration in migrations) {
            val start = migration.startVersion
            val end = migration.endVersion
            @Suppress("UNCHECKED_CAST")
            val migrationsByStart = delegate as LinkedHashMap<Int, TreeMap<Int, Migration>>
            var targetMap = migrationsByStart[start]
            if (targetMap == null) {
                targetMap = TreeMap()
                migrationsByStart[start] = targetMap
            }
            if (targetMap.containsKey(end)) {
                Log.w("ROOM", "Overriding migration " + targetMap[end] + " with " + migration)
            }
            targetMap[end] = migration
        }
    }

    /**
     * getInt throws JSONException when settings_version is missing or not numeric. Version 3 uses
     * l_2(11); any other version logs an error and uses c_2(11).
     */
    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): SettingsData {
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.",
                null
            )
            transform = com.bumptech.glide.c_2(11)
        } else {
            transform = com.bumptech.glide.load.data.l_2(11)
        }
        return transform.buildFromJson(delegate as SettingsSource, json)
    }

    /**
     * Rejects an empty list. Types are collected without play_pass_subs, so [subs, inapp] throws
     * while [play_pass_subs, inapp] passes. On success the delegate is replaced with the result of
     * zzco.zzk.
     */
    fun setProductList(products: ArrayList<*>) {
        if (products.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<Any?>()
        for (item in products) {
            val product = item as ProductDetails
            if ("play_pass_subs" != product.productType) {
                productTypes.add(product.productType)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        delegate = zzco.zzk(products)
    }

    override fun updateChild(
        indexedNode: IndexedNode,
        childKey: ChildKey,
        newChildNode: ChildrenNode,
        optChildNode: NodeFilter,
        optChildNodeBase: QueryParams,
        accumulator: ChangeCallback?
    ): IndexedNode {
        val index = delegate as QueryIndex
        // The indexed node must carry this very index instance, not just an equal one.
        Preconditions.check("The index must match the filter", indexedNode.index === index)
        val fullNode = indexedNode.node
        val oldChild = fullNode.getImmediateChild(childKey)

        // Returns early when the children look the same at optChildNode and their emptiness
        // matches, so no change is tracked.
        if (oldChild.getChild(optChildNode).equals(newChildNode.getChild(optChildNode)) &&
            oldChild.isEmpty() == newChildNode.isEmpty()
        ) {
            return indexedNode
        }
        if (accumulator != null) {
            // An empty new child is tracked as kind 1 carrying the old child. A missing old child
            // is allowed only on a leaf.
            if (newChildNode.isEmpty()) {
                if (fullNode.hasChild(childKey)) {
                    val minNode = IndexedNode(oldChild, EmptyNode.instance)
                    accumulator.track(ChildChange(1, minNode, childKey, null))
                } else {
                    Preconditions.check("A child remove without an old child only makes sense on a leaf node", fullNode.isLeafNode())
                }
            } else {
                // A new child where none existed is tracked as kind 2. Replacing an existing child
                // is tracked as kind 4, carrying both the new and old values.
                if (oldChild.isEmpty()) {
                    val maxNode = IndexedNode(newChildNode, EmptyNode.instance)
                    accumulator.track(ChildChange(2, maxNode, childKey, null))
                } else {
                    val maxNode = IndexedNode(newChildNode, EmptyNode.instance)
                    val minNode = IndexedNode(oldChild, EmptyNode.instance)
                    accumulator.track(ChildChange(4, maxNode, childKey, minNode))
                }
            }
        }
        // Leaves the leaf as it is instead of removing a child from it.
        if (fullNode.isLeafNode() && newChildNode.isEmpty()) {
            return indexedNode
        }
        return indexedNode.updateChild(childKey, newChildNode)
    }

    /**
     * Without an accumulator, the new node is returned with no diffing. Old {a,b} against new {b
     * changed, c} tracks kind 1 for a, kind 4 for b and kind 2 for c.
     */
    override fun updateFullNode(indexNode: IndexedNode, fullNode: IndexedNode, accumulator: ChangeCallback?): IndexedNode {
        val index = delegate as QueryIndex
        val matches = fullNode.index === index
        val newNode = fullNode.node

        Preconditions.check("Can't use IndexedNode that doesn't have filter's index", matches)
        if (accumulator == null) return fullNode

        val oldNode = indexNode.node
        val oldIt = oldNode.iterator()
        val placeholder = EmptyNode.instance

        // Children missing from the new node were removed
        while (oldIt.hasNext()) {
            val node = oldIt.next() as NamedNode
            if (!newNode.hasChild(node.name)) {
                accumulator.track(ChildChange(1, IndexedNode(node.node, placeholder), node.name, null))
            }
        }

        // A leaf has no children to compare, so only the removals above are tracked.
        if (newNode.isLeafNode()) return fullNode

        @Suppress("UNCHECKED_CAST")
        for (node in newNode as Iterable<NamedNode>) {
            if (oldNode.hasChild(node.name)) {
                val oldChild = oldNode.getImmediateChild(node.name)
                if (!oldChild.equals(node.node)) {
                    accumulator.track(ChildChange(4, IndexedNode(node.node, placeholder), node.name, IndexedNode(oldChild, placeholder)))
                }
            } else {
                accumulator.track(ChildChange(2, IndexedNode(node.node, placeholder), node.name, null))
            }
        }
        return fullNode
    }

    override fun removeChild(indexedNode: IndexedNode, child: ChildrenNode): IndexedNode {
        // An empty node is returned unchanged.
        if (indexedNode.node.isEmpty()) return indexedNode
        // Builds a new IndexedNode from updatePriority(child), reusing the old index and indexed
        // fields.
        return IndexedNode(indexedNode.node.updatePriority(child), indexedNode.index, indexedNode.indexed)
    }

    /**
     * A null or empty origin drops the event and logs an error only when a context is present.
     * Otherwise the event goes to the scheduler as a MenuTask and is not logged here.
     */
    override fun logEvent(origin: String?, name: String?, objects: Bundle?) {
        val service = delegate as MeasurementService
        if (TextUtils.isEmpty(origin)) {
            val analyticsContext = service.analyticsContext
            if (analyticsContext != null) {
                val logger = analyticsContext.logger
                AnalyticsContext.ensureInitialized(logger)
                logger.error.logWithArg(name, "AppId not known when logging event")
            }
            return
        }
        service.getScheduler().post(MenuTask(this, origin, name, objects, 10))
    }

    /**
     * Returns the same instance that updateChild and updateFullNode require on incoming nodes.
     */
    override fun getIndex(): QueryIndex {
        return delegate as QueryIndex
    }

    override fun getSelf(): WrapperAdapter {
        return this
    }

    /**
     * Only left, top and right are copied before applyInsets. The insets are returned unconsumed,
     * so later listeners still receive them.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val viewState = delegate as InsetsTarget
        viewState.insetLeft = insets.leftInset()
        viewState.insetTop = insets.topInset()
        viewState.insetRight = insets.rightInset()
        viewState.applyInsets()
        return insets
    }

    /**
     * For a submenu item, the panel of the root menu is searched for. A null panel list counts as
     * empty, and then nothing is closed.
     */
    override fun onMenuItemChanged(itemImpl: MenuItemNode, selectedView: Boolean) {
        val windowDelegate = delegate as WindowDelegate
        var closedMenu = itemImpl
        val rootMenu = itemImpl.getRootMenu()
        val update = rootMenu !== itemImpl
        if (update) {
            closedMenu = rootMenu
        }
        val panels = windowDelegate.panels
        val count = panels?.size ?: 0

        // Find the panel showing the closed menu
        var target: TreeNode? = null
        for (i in 0 until count) {
            val candidate = panels!![i]
            if (candidate != null && candidate.menu === closedMenu) {
                target = candidate
                break
            }
        }

        if (target != null) {
            // For a submenu, the panel-closed callback is fired with the root menu, and the panel
            // is then closed with true instead of selectedView.
            if (update) {
                windowDelegate.callOnPanelClosed(target.featureId, target, rootMenu)
                windowDelegate.closePanel(target, true)
                return
            }
            windowDelegate.closePanel(target, selectedView)
        }
    }

    /**
     * The window callback is told only about a root menu in a window with an action bar, and only
     * when the callback exists and the delegate is not destroyed. The method always returns true.
     */
    override fun onOpenSubMenu(subMenu: MenuItemNode): Boolean {
        val windowDelegate = delegate as WindowDelegate
        if (subMenu === subMenu.getRootMenu() && windowDelegate.hasActionBar) {
            val callback = windowDelegate.window.callback
            if (callback != null && !windowDelegate.destroyed) {
                callback.onMenuOpened(108, subMenu)
            }
        }
        return true
    }

    companion object {
        @JvmStatic
        fun obtainCollectionItemInfo(selected: Boolean, rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int): WrapperAdapter {
            return WrapperAdapter(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected)
            )
        }
    }
}
