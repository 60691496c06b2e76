/*
 * Builds one zzblc from an Android Context and a zzbld in the constructor and exposes it as the
 * final field engine.
 */
package telmetix;

import android.content.Context;

import com.google.android.gms.internal.ads.zzblc;
import com.google.android.gms.internal.ads.zzbld;

public final class TelmeTixSession {

    public final zzblc engine;

    public TelmeTixSession(Context context, zzbld builder) {
        this.engine = new zzblc(context, builder);
    }

}
