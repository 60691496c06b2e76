// Name the code uses for androidx.webkit's BoundaryInterfaceReflectionUtil.castToSuppLibClass: wraps
// a WebView-side object in a boundary interface.
package boundary

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import java.lang.reflect.InvocationHandler

object InvocationUtil {
    @JvmStatic
    fun <T> castTo(clazz: Class<T>, handler: InvocationHandler?): Any? =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(clazz, handler)
}
