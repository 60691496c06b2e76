// Stand-in for play-services-basement's Preconditions as R8 renamed it (H_2): h is
// checkNotNull.
package com.google.android.gms.common.internal;

public final class H_2 {
    private H_2() {
    }

    public static Object h(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
