/*
 * Handles a failed ad load, choosing the reaction by kind. Kinds 0 and 1 log the error and hide
 * the banner container. Any other kind logs the error message and passes the error to a callback,
 * unless com.bumptech.glide.d_2.e is set.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.functions.Function1;

public final class AdLoadFailureListener extends AdListener {
    /**
     * Picks the branch in onAdFailedToLoad, and target's type must match it: a FrameLayout for 0
     * or 1, or a Function1 for any other value; otherwise the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AdLoadFailureListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Log.d("BannerAdTest_", "Banner Failure: " + error);
                ((FrameLayout) target).setVisibility(View.GONE);
                return;
            case 1:
                Log.d("BannerAdTest_", "Banner Failure: " + error);
                ((FrameLayout) target).setVisibility(View.GONE);
                return;
            default:
                Log.d("NativeAdManager", "Failed to load native ad: " + error.getMessage());
                if (!com.bumptech.glide.d_2.e) {
                    ((Function1) target).invoke(error);
                    return;
                } else {
                    Log.d("NativeAdManager", "Ad load failure ignored due to cancellation.");
                    return;
                }
        }
    }
}
