// Stand-in for Play Billing's internal precondition helper (not served here): zzc is checkNotNull
// with a message.
package com.google.android.gms.internal.play_billing;

public final class zzbe {
    private zzbe() {
    }

    public static <T> T zzc(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
