// Stand-in for the string-concatenation helper R8 generated (R8 name m2.h_2).
package m2;

public final class h_2 {
    private h_2() {
    }

    public static StringBuilder c(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
