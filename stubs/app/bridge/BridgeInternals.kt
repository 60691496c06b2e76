// Stand-ins for library internals that the merged app.bridge.WrapperAdapter reaches under R8 names:
// androidx.webkit's WebViewFeatureInternal flag and JavaScriptReplyProxyImpl (FeatureFlags, Peer),
// RecyclerView's private animation members (e0 = mItemAnimator, b_2.j = mRecycler.unscrapView,
// f = addAnimatingView, T = postAnimationRunner), and WindowInsetsCompat's system window insets.
package app.bridge

import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.internal.WebViewFeatureInternal
import recycler.ItemHolder

typealias Peer = androidx.webkit.internal.JavaScriptReplyProxyImpl

enum class FeatureFlags {
    MESSAGE_PAYLOAD;

    fun isSupportedByWebView(): Boolean = WebViewFeatureInternal.WEB_MESSAGE_ARRAY_BUFFER.isSupportedByWebView
}

/** The recycler's scrap: nothing is scrapped outside RecyclerView itself, so unscrapping is a no-op. */
class RecyclerScrap {
    fun j(holder: ItemHolder) {}
}

internal val RecyclerView.e0: Any?
    get() = itemAnimator

internal val RecyclerView.b_2: RecyclerScrap
    get() = RecyclerScrap()

/** RecyclerView keeps its animating views itself; nothing to add from outside. */
internal fun RecyclerView.f(holder: ItemHolder) {}

internal fun RecyclerView.T() {
    postInvalidateOnAnimation()
}

internal fun WindowInsetsCompat.leftInset(): Int = getInsets(WindowInsetsCompat.Type.systemBars()).left

internal fun WindowInsetsCompat.topInset(): Int = getInsets(WindowInsetsCompat.Type.systemBars()).top

internal fun WindowInsetsCompat.rightInset(): Int = getInsets(WindowInsetsCompat.Type.systemBars()).right
