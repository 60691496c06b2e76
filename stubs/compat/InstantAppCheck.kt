// Stand-in for com.google.android.gms.common.wrappers.InstantApps (Play services, not served here),
// under the name the code uses.
package compat

import android.content.Context

object InstantAppCheck {
    @JvmStatic
    fun isInstantApp(context: Context): Boolean = context.packageManager.isInstantApp
}
