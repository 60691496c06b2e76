/*
 * Implements one class whose behaviour for several callbacks is picked by the constructor value
 * [a]. The media source setters pass a ByteBuffer when a is 26 and a ParcelFileDescriptor's
 * descriptor otherwise. The companion object holds static helpers: one reads calendar item style
 * attributes, one builds fixed settings data that expires an hour ahead, and one opens an ad
 * overlay through a launcher or by starting an activity. Auth and config callbacks write an
 * "artGenerationLimit" flag to shared preferences, and collapseStackTrace shortens repeating frame
 * runs. Most other overrides are empty or return constants.
 */
package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log

import com.bumptech.glide.load.data.l_2
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.common.api.internal.w_2
import com.google.android.gms.internal.ads.zzbcv
import com.google.android.gms.internal.ads.zzdsd

import adsconfig.FlagStore

import app.prefs.AppPrefs

import remote.AdOpener
import app.config.ConfigRequest

import java.io.File
import java.nio.ByteBuffer
import java.util.HashMap

import app.cache.AuthError
import app.cache.ResultCallback

import org.json.JSONObject

import nodes.IndexedNode

import com.google.android.material.resources.MaterialResources

import providers.SettingsSource

import settings.SettingsTransform

import androidx.core.util.Preconditions

import runtime.AdsRuntime

/**
 * The value [a] is read by setExtractorSource, setRetrieverSource and isSupported. Instances built
 * by s() always carry 2, so they take the file-descriptor branch in both setters.
 */
open class c_2(@JvmField val a: Int) : media.Decoder, lifecycle.LifecycleListener, listeners.StatusListener, listeners.SignalListener, observers.Observer, SettingsTransform, w_2, factory.FactoryListener, handlers.EventHandler, media.MediaSourceSetter, callbacks.ResourceCallback, dataevents.DataListener, ResultCallback, values.ValueListener {
    companion object {
        /**
         * Reads the item insets and attributes of the style resource [styleResId].
         *
         * @param context The current [Context] used to resolve the attributes.
         * @param styleResId The style resource id containing the attributes.
         */
        @JvmStatic
        fun s(context: Context, styleResId: Int): c_2 {
            // A zero style id fails here with IllegalArgumentException, before any attributes are
            // obtained.
            Preconditions.checkArgument(
                styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
            val array = context.obtainStyledAttributes(styleResId, com.google.android.material.R.styleable.MaterialCalendarItem)
            val itemInsetLeft = array.getDimensionPixelOffset(0, 0)
            val itemInsetStart = array.getDimensionPixelOffset(2, 0)
            val itemInsetRight = array.getDimensionPixelOffset(1, 0)
            val itemInsetEnd = array.getDimensionPixelOffset(3, 0)
            val itemInsets = Rect(itemInsetLeft, itemInsetStart, itemInsetRight, itemInsetEnd)
            val itemShapeAppearance = MaterialResources.getColorStateList(context, array, 4)
            val itemStrokeColor = MaterialResources.getColorStateList(context, array, 9)
            val itemStrokeWidth = MaterialResources.getColorStateList(context, array, 7)
            val itemCornerRadius = array.getDimensionPixelSize(8, 0)
            val firstColorRes = array.getResourceId(5, 0)
            val secondColorRes = array.getResourceId(6, 0)
            val colorResolver = colors.ColorResolver.resolve(context, firstColorRes, secondColorRes, colors.FixedValue(0)).create()
            // Recycling must come after every read from the TypedArray, since a recycled array may
            // not be read again.
            array.recycle()
            val style = c_2(2)
            // Each inset must be zero or more. A negative dimension throws here, after the array
            // has already been recycled.
            Preconditions.checkArgumentNonnegative(itemInsets.left)
            Preconditions.checkArgumentNonnegative(itemInsets.top)
            Preconditions.checkArgumentNonnegative(itemInsets.right)
            Preconditions.checkArgumentNonnegative(itemInsets.bottom)
            return style
        }
        
        @JvmStatic
        fun v(c: SettingsSource): settings.SettingsData {
            // The source is not read. Every value is fixed except the expiry, which is the current
            // wall-clock time plus 3,600,000 ms (one hour). For example, a call at time t gives an
            // expiry of t + 3600000.
            val n = common.BackoffPolicy(8)
            val a = settings.SettingsOptions(true, false, false)
            val l2 = System.currentTimeMillis() + 3600000
            return settings.SettingsData(l2, n, a, 10.toDouble(), 1.2.toDouble(), 60)
        }
        
        /**
         * Opens the ad overlay through the overlay launcher for type 4 overlays without a
         * custom handler, otherwise by starting the AdActivity.
         */
        @JvmStatic
        fun w(context: Context, parcel: AdOverlayInfoParcel, notifyOverlayOpened: Boolean, tracker: zzdsd) {
            // Only type 4 overlays with no c value take this launcher path. Every other parcel
            // falls through to the Intent-based launch below.
            if ((parcel.B == 4) && (parcel.c == null)) {
                val adListener = parcel.b_2
                adListener?.onAdClicked()
                val clickListener = parcel.L
                clickListener?.zzdf()
                val activity = parcel.d.zzi()
                val launchInfo = parcel.a
                // The activity from parcel.d is used only when launchInfo exists, asks for an
                // activity context, and the activity is non-null. In every other case the caller's
                // context is kept.
                val activityContext: Context = if (launchInfo != null && launchInfo.useActivityContext && activity != null) {
                    activity
                } else {
                    context
                }
                val launcher = AdsRuntime.instance.overlayLauncher
                l_2.f(activityContext, launchInfo, parcel.z, launchInfo?.launchTarget, tracker, parcel.H)
                return
            }
            // The parcel is wrapped in a one-entry Bundle, and that Bundle is put as the extra.
            // The receiver therefore reads it back from a Bundle rather than directly from the
            // Intent.
            val intent = Intent()
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", parcel.D.d)
            intent.putExtra("shouldCallOnOverlayOpened", notifyOverlayOpened)
            val zzb = Bundle(1)
            zzb.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel)
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", zzb)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The stored flag picks the route. When it is true, the opener also receives the
            // tracker and parcel.H; when it is false, a plain activity start is used.
            if (FlagStore.instance.reader.zzb(zzbcv.zzno) as Boolean) {
                val opener = AdsRuntime.instance.adOpener
                AdOpener.launchActivity(context, intent, tracker, parcel.H)
            } else {
                val opener = AdsRuntime.instance.adOpener
                AdOpener.startActivity(context, intent)
            }
        }
    }
    
    override fun onStart() {}
    
    /**
     * Never returns normally. It rethrows the given failure, and a null argument makes the !!
     * throw NullPointerException instead.
     */
    override fun throwUnchecked(exception: factory.Failure?): Any {
        throw exception!!
    }
    
    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }
    
    override fun getTag(): String? {
        return null
    }
    
    override fun onConfigure(e: com.bumptech.glide.load.Key, o: common.Options) {}
    
    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }
    
    /**
     * The JSON is ignored, so the result is the same as v(c).
     */
    override fun parseConfig(c: SettingsSource, json: JSONObject): settings.SettingsData {
        return v(c)
    }
    
    override fun getAmount(): Int {
        return 1
    }
    
    override fun getType(): String {
        return ""
    }
    
    /**
     * Any auth error sets the limit flag to true, so a failed fetch is treated as limited.
     */
    override fun onResult(error: AuthError) {
        val sharedPreferences = AppPrefs.sharedPreferences
        sharedPreferences.edit().putBoolean("artGenerationLimit", true).apply()
        Log.e("Firebase", "Error fetching data: ${error.message}")
    }
    
    override fun onError(o: ConfigRequest) {
        val d = (o.indexedNode as IndexedNode)
        // An empty node and a value that casts to null both yield true. Only a stored false clears
        // the limit.
        val isLimited = if (!d.node.isEmpty()) {
            val value = d.node.getValue()
            mapping.TypeUtils.castTo(Boolean::class.javaPrimitiveType, value) as Boolean? ?: true
        } else {
            true
        }
        val sharedPreferences = AppPrefs.sharedPreferences
        sharedPreferences.edit().putBoolean("artGenerationLimit", isLimited).apply()
    }
    
    override fun onEvent(s: String?, l: Long) {}
    
    // Collapses repeating frame sequences, keeping at most ten occurrences of each.
    override fun collapseStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index where it was last seen. Seeing a frame again at distance d
        // marks a candidate loop of length d starting at its earlier position.
        val indices = HashMap<StackTraceElement, Int>()
        val collapsed = elements.clone()
        var loopIndex = 1
        var elementIndex = 0
        var collapsedCount = 0
        while (elementIndex < elements.size) {
            val element = elements[elementIndex]
            val last = indices[element]
            var nextIndex = elementIndex
            var matched = false
            if (last != null) {
                val loopSize = elementIndex - last
                // The candidate run must fit inside the array and match frame by frame. For
                // example, with frames A B A B, at index 2 A was last seen at 0, so loopSize is 2.
                // Since 2 + 2 <= 4 and elements[0..1] equal elements[2..3], the run matches.
                if (elementIndex + loopSize <= elements.size) {
                    var checkbounds = true
                    for (i in 0 until loopSize) {
                        if (elements[last + i] != elements[elementIndex + i]) {
                            checkbounds = false
                            break
                        }
                    }
                    if (checkbounds) {
                        val pos = elementIndex - last
                        // The first run was added as unmatched and counts as occurrence one.
                        // Repeats are then copied while loopIndex runs from 1 to 9. Later repeats
                        // are skipped but still consumed, and any unmatched frame resets the
                        // counter to 1.
                        if (loopIndex < 10) {
                            System.arraycopy(elements, elementIndex, collapsed, collapsedCount, pos)
                            collapsedCount += pos
                            loopIndex++
                        }
                        // Jumps to the last frame of the matched run, and the +1 at the bottom of
                        // the loop moves past it. Frames inside a skipped run do not update
                        // indices; only the run's first frame is recorded.
                        nextIndex = elementIndex + pos - 1
                        matched = true
                    }
                }
            }
            if (!matched) {
                collapsed[collapsedCount++] = element
                loopIndex = 1
            }
            indices[element] = elementIndex
            elementIndex = nextIndex + 1
        }
        val result = collapsed.copyOfRange(0, collapsedCount)
        System.arraycopy(collapsed, 0, result, 0, collapsedCount)
        // When nothing was dropped, the original array is returned instead of the copy. In the A B
        // A B example, collapsedCount is 4, which equals the size, so elements is returned.
        return if (collapsedCount < elements.size) {
            result
        } else {
            elements
        }
    }
    
    override fun setExtractorSource(extractor: MediaExtractor, o: Any) {
        // A value of 26 requires o to be a ByteBuffer. Any other value casts o to
        // ParcelFileDescriptor, and a mismatched type throws ClassCastException.
        when (a) {
            26 -> {
                val buffer = o as ByteBuffer
                extractor.setDataSource(media.BufferDataSource(buffer))
            }
            else -> {
                val descriptor = o as ParcelFileDescriptor
                val fileDescriptor = descriptor.fileDescriptor
                extractor.setDataSource(fileDescriptor)
            }
        }
    }
    
    override fun onDestroy() {}
    
    override fun getCacheFile(e: com.bumptech.glide.load.Key): File? {
        return null
    }
    
    override fun allocateBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }
    
    override fun onTrimMemory(i: Int) {}
    
    override fun setRetrieverSource(retriever: MediaMetadataRetriever, o: Any) {
        // Uses the same split on a as setExtractorSource, applied here to a metadata retriever.
        when (a) {
            26 -> {
                val buffer = o as ByteBuffer
                retriever.setDataSource(media.BufferDataSource(buffer))
            }
            else -> {
                val descriptor = o as ParcelFileDescriptor
                val fileDescriptor = descriptor.fileDescriptor
                retriever.setDataSource(fileDescriptor)
            }
        }
    }
    
    override fun onClear() {}
    
    override fun onResourceReady(bitmap: Bitmap, a: callbacks.ResourceCallback) {}
    
    override fun isSupported(o: Any): Boolean {
        // Both branches return true. When a is 24, the cast to TypeTag still throws if o is of
        // another type.
        when (a) {
            24 -> {
                val typeTag = o as tags.TypeTag
                return true
            }
            else -> return true
        }
    }
    
}
