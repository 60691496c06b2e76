// Stand-in for the helper R8 made of an unboxed enum (R8 name L.g_2): c is the ordinal of a
// 1-based enum value.
package L;

public final class g_2 {
    private g_2() {
    }

    public static int c(int value) {
        return value - 1;
    }
}
