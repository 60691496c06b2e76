// Stand-in for the measurement SDK's API 34 broadcast helper (play-services-measurement, not
// served): sends a broadcast with options that share the sender's identity.
package broadcast

import android.app.BroadcastOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi

object BroadcastCompat {
    @JvmStatic
    fun sendBroadcast(context: Context, intent: Intent, options: Bundle?) {
        context.sendBroadcast(intent, null, options)
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    fun applyOptions(options: BroadcastOptions): BroadcastOptions = options.setShareIdentityEnabled(true)
}
