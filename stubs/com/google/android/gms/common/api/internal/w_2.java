// Stand-in for an obfuscated Play services interface (common.api.internal, not served) that
// com.bumptech.glide.c_2 implements; none of its members is used.
package com.google.android.gms.common.api.internal;

public interface w_2 {
}
