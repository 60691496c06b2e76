// Stand-in for Firebase's FirebaseApp (firebase-common, not served): an app by name; the default one
// is "[DEFAULT]". Nothing deletes one here.
package app.executor;

public final class AppContext {
    public final String name;

    public AppContext(String name) {
        this.name = name;
    }

    public void checkNotDeleted() {
    }
}
