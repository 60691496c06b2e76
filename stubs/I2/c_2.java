// Stand-in for com.google.android.datatransport.Priority (transport-api, not served; R8 name
// I2.c_2).
package I2;

public enum c_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
