// Stand-in for com.google.android.gms.common.util.PlatformVersion (Play services, not served here),
// under the name the code uses.
package platform

import android.os.Build

object SdkChecks {
    @JvmStatic
    fun isAtLeastO(): Boolean = Build.VERSION.SDK_INT >= 26
}
