// Stand-in for AdMob's activity starter (ads.internal.util, play-services-ads, not served): starts
// the given intent.
package remote;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.ads.zzdsd;

public final class AdOpener {
    private AdOpener() {
    }

    public static void launchActivity(Context context, Intent intent, zzdsd tracker, Object clickTracker) {
        startActivity(context, intent);
    }

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
