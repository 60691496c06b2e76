// Stand-in for Play services' Result (play-services-basement, not served).
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
