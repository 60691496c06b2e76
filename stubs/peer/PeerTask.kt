// Stand-in for androidx.webkit's JavaScriptReplyProxyImpl.forInvocationHandler lambda (kind is the
// R8 merge tag): makes the reply proxy peer of a boundary reply proxy.
package peer

import androidx.webkit.internal.JavaScriptReplyProxyImpl
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import java.util.concurrent.Callable

class PeerTask(private val reply: JsReplyProxyBoundaryInterface, private val kind: Int) : Callable<Any> {
    override fun call(): Any = JavaScriptReplyProxyImpl(reply)
}
