// Stand-in for Firebase Realtime Database's DatabaseError (firebase-database, not served). The local
// database raises none.
package app.cache;

public final class AuthError {
    private final String message;

    public AuthError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
