// Stand-in for the loader of the dex-to-native protector (np.dcc.protect.EntryPoint): in the
// shipped app stub(n) binds the native bodies of the methods declared native in class n. Here
// those methods have Java bodies, so there is nothing to bind.
package np.dcc.protect;

public final class EntryPoint {
    private EntryPoint() {
    }

    public static void stub(int classIndex) {
    }
}
