@file:JvmName("d_2")

package com.bumptech.glide

import adcallbacks.ListenerAdapter
import adclient.AdListenerDelegate
import adclient.AdLoaderBuilder
import adclient.EmptyAdListener
import adclient.MobileAdsProvider
import adclient.NativeAdListenerWrapper
import adclient.NativeAdLoader
import adlogging.AdLog
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import common.ComponentHolder
import common.ComponentOptions
import app.consent.CollectionSorter
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import app.callbacks.AdLoadFailureListener
import app.ads.NativeAdSize
import schema.ForeignKeyInfo
import androidx.room.util.TableInfo
import snapshot.BooleanNode
import snapshot.ChildrenNode
import snapshot.IntegerNode
import snapshot.MapNode
import snapshot.NamedNode
import snapshot.StringNode
import snapshot.TreeNode
import snapshot.ValueNode
import androidx.sqlite.db.SupportSQLiteDatabase
import utilities.Preconditions

import ai.art.image.photo.generator.R

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.math.MathUtils

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.zzbph
import com.google.android.gms.internal.ads.zzbta
import com.google.android.gms.internal.ads.zzbui
import com.google.android.material.button.MaterialButton

import java.io.IOException
import java.util.Arrays
import java.util.TreeMap
import java.util.concurrent.Callable
import java.util.concurrent.Executor

@JvmField
var a_3: ComponentHolder? = null

@JvmField
var b_2: ComponentHolder? = null

@JvmField
var c: ComponentOptions? = null

@JvmField
var d: Executor? = null

// Reset each time a native ad load is started.
@JvmField
var e: Boolean = false

// Packs i1 into the high 32 bits and i2 into the low 32 bits.
fun a(i1: Int, i2: Int): Long =
    i1.toLong() shl 32 or (i2.toLong() and 0xFFFFFFFFL)

/**
 * Converts l from sourceUnit to targetUnit through java.util.concurrent.TimeUnit. Converting to a
 * coarser unit truncates, so 1500 milliseconds becomes 1 second, and results that overflow
 * saturate at Long.MAX_VALUE or Long.MIN_VALUE.
 */
fun b(l: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(l, sourceUnit.toTimeUnit())

// Estimated size in bytes of a leaf node, including its nested node if present.
fun d(node: TreeNode): Long {
    // The base cost depends on the leaf type: 8 bytes for boolean and value nodes, 4 for integers,
    // and the string length plus 2 for strings, so "abc" costs 5. Any other type is rejected.
    val leafBytes = when (node) {
        is BooleanNode, is ValueNode -> 8L
        is IntegerNode -> 4L
        is StringNode -> node.value.length + 2L
        else -> throw IllegalArgumentException("Unknown leaf node type: " + node.javaClass)
    }
    if (node.children.isEmpty()) return leafBytes
    // A non-empty children node is priced recursively as a leaf, plus 24 bytes of overhead. A
    // string "ab" with an integer child totals 4 + 24 + 4 = 32.
    return leafBytes + 24L + d(node.children as TreeNode)
}

// Estimated size in bytes of a node tree.
fun e(node: ChildrenNode): Long {
    // An empty node costs 4 bytes whatever its type, and nothing further is checked.
    if (node.isEmpty) return 4L
    // Leaf-like nodes are priced by d rather than by walking children.
    if (node.isValueNode()) return d(node as TreeNode)
    Preconditions.checkArgument("Unexpected node type: " + node.javaClass, node is MapNode)
    // The map starts at 1 byte, and each child adds its key length plus 4 plus its own recursive
    // estimate. A single key "id" whose child is priced as an integer leaf gives 1 + 2 + 4 + 4 =
    // 11.
    var size: Long = 1L
    for (child in node) {
        val named = child as NamedNode
        size += named.key.key.length + 4L + e(named.child)
    }
    // A non-empty nested node adds 12 bytes plus its leaf estimate from d.
    if (!node.nested().isEmpty) {
        size += 12L + d(node.nested() as TreeNode)
    }
    return size
}

/**
 * Performs the same conversion as b, with the same truncation and saturation.
 */
fun c(l: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(l, sourceUnit.toTimeUnit())

/**
 * Only a ColorDrawable, wrapped as a single-color list, or a ColorStateListDrawable on API 29 and
 * above yields colors. Every other drawable, and a ColorStateListDrawable on older APIs, returns
 * null.
 */
fun f(drawable: Drawable): ColorStateList? {
    if (drawable is ColorDrawable) {
        return ColorStateList.valueOf(drawable.color)
    } else if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
        return drawable.colorStateList
    }
    return null
}

/**
 * The receiver is ignored and the root scope of the globally started Koin application is returned.
 * Calling this before Koin starts throws IllegalStateException.
 */
@OptIn(KoinInternalApi::class)
fun g(receiver: ComponentCallbacks): Scope {
    val application = GlobalContext.getKoinApplicationOrNull()
        ?: throw IllegalStateException("KoinApplication has not been started")
    return application.koin.scopeRegistry.rootScope
}

/**
 * Inflates the layout for the given size without attaching it, so parent only supplies layout
 * params. It then registers the asset views on NativeAdView, fills them from the ad, and binds the
 * ad with setNativeAd. Headline, icon and call-to-action views are cast as non-null, so every
 * layout must contain those ids.
 */
fun inflateNativeAdView(adSize: NativeAdSize, context: Context, nativeAd: NativeAd, parent: ViewGroup?): NativeAdView =
    when (adSize) {
        // Extra large is the only size that fills an advertiser label. It also accepts a layout
        // that has no body or advertiser view.
        NativeAdSize.EXTRA_LARGE -> {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.ad_unified_xlarge, parent, false) as NativeAdView
            view.mediaView = view.findViewById(R.id.adMedia)
            view.headlineView = view.findViewById(R.id.adHeadline)
            view.bodyView = view.findViewById(R.id.adBody)
            view.iconView = view.findViewById(R.id.adIcon)
            view.callToActionView = view.findViewById(R.id.adCallToAction)
            view.advertiserView = view.findViewById(R.id.adLabel)
            (view.headlineView as TextView).text = nativeAd.headline
            // Media content is set only when the ad provides it.
            nativeAd.mediaContent?.let { view.mediaView?.setMediaContent(it) }
            if (view.bodyView != null) {
                val body = view.bodyView as TextView
                val value = nativeAd.body
                // A missing body becomes empty text rather than null.
                body.text = value ?: ""
            }
            val icon = nativeAd.icon
            // The icon view is shown only when the ad supplies an icon. Otherwise it is set to
            // GONE so it takes no space.
            if (icon != null) {
                (view.iconView as ImageView).setImageDrawable(icon.drawable)
                view.iconView?.visibility = View.VISIBLE
            } else {
                view.iconView?.visibility = View.GONE
            }
            (view.callToActionView as MaterialButton).text = nativeAd.callToAction
            if (view.advertiserView != null) {
                val advertiser = view.advertiserView as TextView
                advertiser.text = nativeAd.advertiser ?: ""
            }
            view.callToActionView?.visibility = View.VISIBLE
            // Binding comes last, after every asset view has been registered and filled.
            view.setNativeAd(nativeAd)
            view
        }
        // Large registers a media view but no advertiser label, and its layout must contain a body
        // view.
        NativeAdSize.LARGE -> {
            val inflater2 = LayoutInflater.from(context)
            val view2 = inflater2.inflate(R.layout.ad_unified_large, parent, false) as NativeAdView
            view2.mediaView = view2.findViewById(R.id.adMedia)
            view2.headlineView = view2.findViewById(R.id.adHeadline)
            view2.bodyView = view2.findViewById(R.id.adBody)
            view2.iconView = view2.findViewById(R.id.adIcon)
            view2.callToActionView = view2.findViewById(R.id.adCallToAction)
            (view2.headlineView as TextView).text = nativeAd.headline
            val mediaContent = nativeAd.mediaContent
            if (mediaContent != null) {
                val mediaView = view2.mediaView
                mediaView?.setMediaContent(mediaContent)
            }
            val text = (view2.bodyView as TextView)
            val value = nativeAd.body
            text.text = value ?: ""
            val icon2 = nativeAd.icon
            if (icon2 != null) {
                (view2.iconView as ImageView).setImageDrawable(icon2.drawable)
                view2.iconView?.visibility = View.VISIBLE
            } else {
                view2.iconView?.visibility = View.GONE
            }
            (view2.callToActionView as MaterialButton).text = nativeAd.callToAction
            view2.callToActionView?.visibility = View.VISIBLE
            view2.setNativeAd(nativeAd)
            view2
        }
        // The small ad has the medium ad's views in a smaller layout.
        NativeAdSize.MEDIUM, NativeAdSize.SMALL -> {
            val inflater3 = LayoutInflater.from(context)
            // Only the layout resource differs between these two sizes. Neither registers a media
            // view nor sets media content.
            val layout = if (adSize == NativeAdSize.SMALL) R.layout.ad_unified_small else R.layout.ad_unified_medium
            val view3 = inflater3.inflate(layout, parent, false) as NativeAdView
            view3.headlineView = view3.findViewById(R.id.adHeadline)
            view3.bodyView = view3.findViewById(R.id.adBody)
            view3.iconView = view3.findViewById(R.id.adIcon)
            view3.callToActionView = view3.findViewById(R.id.adCallToAction)
            (view3.headlineView as TextView).text = nativeAd.headline
            val text2 = (view3.bodyView as TextView)
            val value2 = nativeAd.body
            text2.text = value2 ?: ""
            val icon3 = nativeAd.icon
            if (icon3 != null) {
                (view3.iconView as ImageView).setImageDrawable(icon3.drawable)
                view3.iconView?.visibility = View.VISIBLE
            } else {
                view3.iconView?.visibility = View.GONE
            }
            (view3.callToActionView as MaterialButton).text = nativeAd.callToAction
            view3.callToActionView?.visibility = View.VISIBLE
            view3.setNativeAd(nativeAd)
            view3
        }
    }

/**
 * Builds a loader for adId, attaches the loaded and failure callbacks, then starts a load whose
 * personalization follows consent. Each listener step catches RemoteException and only logs it, so
 * a failed step leaves that callback unattached while the load still proceeds.
 */
fun loadNativeAd(context: Context, adId: String, onNativeAdLoaded: (Any?) -> Unit, onAdFailed: (Any?) -> Unit) {
    // The shared flag e is cleared before every load.
    e = false
    val factory = MobileAdsProvider.instance.adLoaderBuilderFactory
    val adLoader = AdLoaderBuilder(factory, context, adId, zzbph()).create(context, false) as NativeAdLoader
    val listener = ListenerAdapter(onNativeAdLoaded, 17)
    try {
        adLoader.zzk(zzbta(listener))
    } catch (exception: RemoteException) {
        AdLog.w("Failed to add google native ad listener", exception)
    }
    try {
        adLoader.zzl(AdListenerDelegate(AdLoadFailureListener(onAdFailed, 2)))
    } catch (exception: RemoteException) {
        AdLog.w("Failed to set AdListener.", exception)
    }
    // If building fails, a loader whose listener is an EmptyAdListener is used instead. The load
    // still runs, but through that listener rather than the callbacks set above.
    val androidAdLoader = try {
        AdLoader(context, adLoader.zze())
    } catch (exception: RemoteException) {
        AdLog.e("Failed to build AdLoader.", exception)
        AdLoader(context, NativeAdListenerWrapper(EmptyAdListener()))
    }
    val consentInfo = CollectionSorter.consentInfo
    val adRequest: AdRequest
    // Default, personalized requests are sent only when consent info exists and allows requesting
    // ads. A null consentInfo is treated as no consent.
    if (consentInfo != null && consentInfo.canRequestAds()) {
        val builder = AdRequest.Builder()
        adRequest = AdRequest(builder)
    } else {
        // Without consent, request non-personalized ads.
        val bundle = Bundle()
        bundle.putString("npa", "1")
        val builder2 = AdRequest.Builder()
        builder2.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
        adRequest = AdRequest(builder2)
    }
    // The load is asynchronous; results arrive later through the listeners attached above.
    androidAdLoader.loadAd(adRequest)
}

/**
 * On API 31 and above, applies the system font-weight adjustment to typeface, clamps the result to
 * 1..1000 and keeps its italic flag. For example, weight 400 with adjustment 300 becomes 700. It
 * returns null on older APIs, for an undefined (Int.MAX_VALUE) or zero adjustment, and for a null
 * typeface.
 */
fun j(configuration: Configuration, typeface: Typeface?): Typeface? {
    if (Build.VERSION.SDK_INT >= 31) {
        val adjustment = configuration.fontWeightAdjustment
        if (adjustment != Int.MAX_VALUE && adjustment != 0 && typeface != null) {
            val weight = typeface.weight + adjustment
            val slantDegree = typeface.isItalic
            return Typeface.create(typeface, MathUtils.clamp(weight, 1, 1000), slantDegree)
        }
    }
    return null
}

// Alternates the characters of both strings; first may be at most one character longer.
fun k(first: String, second: String): String {
    // For example, k("ace", "bd") gives "abcde". Equal lengths are allowed, but lengths 3 and 1,
    // or a shorter first string, throw.
    val diff = first.length - second.length
    if (diff < 0 || diff > 1) throw IllegalArgumentException("Invalid input received")
    val sb = StringBuilder(first.length + second.length)
    for (i in first.indices) {
        sb.append(first[i])
        if (second.length > i) sb.append(second[i])
    }
    return sb.toString()
}

fun q(cursor: Cursor): List<ForeignKeyInfo> {
    val idIdx = cursor.getColumnIndex("id")
    val seqIdx = cursor.getColumnIndex("seq")
    val fromIdx = cursor.getColumnIndex("from")
    val toIdx = cursor.getColumnIndex("to")

    val lists = buildList<ForeignKeyInfo> {
        while (cursor.moveToNext()) {
            val id = cursor.getInt(idIdx)
            val seq = cursor.getInt(seqIdx)
            val from = cursor.getString(fromIdx)
            val to = cursor.getString(toIdx)
            add(ForeignKeyInfo(id, seq, from, to))
        }
    }

    if (lists.size <= 1) {
        return lists.toList()
    }
    // Sorting works on an array copy, and the result is returned as a fixed-size list view of that
    // array.
    val array = lists.toTypedArray()
    if (array.size > 1) {
        Arrays.sort(array)
    }
    return array.asList()
}

@Throws(IOException::class)
fun r(db: SupportSQLiteDatabase, name: String, unique: Boolean): TableInfo.Index? {
    // The cursor is closed by use on every return path, including the early null return.
    db.query("PRAGMA index_xinfo(`$name`)").use { cursor ->
        val seqnoCol = cursor.getColumnIndex("seqno")
        val cidCol = cursor.getColumnIndex("cid")
        val nameCol = cursor.getColumnIndex("name")
        val descCol = cursor.getColumnIndex("desc")
        // If any expected column is missing, no TableInfo.Index is built.
        if (seqnoCol == -1 || cidCol == -1 || nameCol == -1 || descCol == -1) {
            return null
        }
        // TreeMaps keyed by seqno keep the column names and orders aligned and in index order,
        // whatever order the rows arrive in.
        val columnsMap = TreeMap<Int, String>()
        val ordersMap = TreeMap<Int, String>()
        while (cursor.moveToNext()) {
            // Rows with a negative cid, which do not name a table column, are skipped.
            if (cursor.getInt(cidCol) < 0) continue
            val seqno = cursor.getInt(seqnoCol)
            val columnName = cursor.getString(nameCol)
            // A desc value greater than 0 marks a descending column.
            val order = if (cursor.getInt(descCol) > 0) "DESC" else "ASC"
            columnsMap[seqno] = columnName
            ordersMap[seqno] = order
        }
        val columnsList = columnsMap.values.toList()
        val ordersList = ordersMap.values.toList()
        return TableInfo.Index(name, unique, columnsList, ordersList)
    }
}

/**
 * Values outside the Int range are clamped to its bounds; others are rounded with Math.round,
 * which rounds halves up. So 1e10 gives Int.MAX_VALUE, 2.5 gives 3, -2.5 gives -2, and NaN throws.
 */
fun s(value: Double): Int =
    when {
        value.isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
        value > Int.MAX_VALUE -> Int.MAX_VALUE
        value < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> java.lang.Math.round(value).toInt()
    }

// Runs the callable with disk reads and writes permitted; failures are logged and yield null.
fun <T> t(context: Context, callable: Callable<T>): T? {
    // The catch takes any Throwable, not just Exception. Before returning null, it also hands the
    // error to zzbui.zza(context).zzh with a tag.
    return try {
        val oldPolicy = StrictMode.getThreadPolicy()
        try {
            val newPolicy = StrictMode.ThreadPolicy.Builder(oldPolicy)
                .permitDiskReads()
                .permitDiskWrites()
                .build()
            StrictMode.setThreadPolicy(newPolicy)
            callable.call()
        } finally {
            // The previous policy is restored in finally, so the relaxed policy ends with the call
            // even when the callable throws.
            StrictMode.setThreadPolicy(oldPolicy)
        }
    } catch (e: Throwable) {
        AdLog.e("Unexpected exception.", e)
        zzbui.zza(context).zzh(e, "StrictModeUtil.runWithLaxStrictMode")
        null
    }
}
