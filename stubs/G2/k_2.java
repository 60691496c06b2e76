// Stand-in for firebase-appcheck's DefaultAppCheckToken (not served; R8 name G2.k_2): b reads a
// token stored as JSON, a wraps a raw token.
package G2;

public final class k_2 {
    public final String token;

    private k_2(String token) {
        this.token = token;
    }

    public static k_2 a(String rawToken) {
        return new k_2(rawToken);
    }

    public static k_2 b(String storedToken) {
        return new k_2(storedToken);
    }
}
