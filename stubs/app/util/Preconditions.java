// Stand-in for Firebase Realtime Database's core.utilities.Utilities.hardAssert (firebase-database,
// not served).
package app.util;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }
}
