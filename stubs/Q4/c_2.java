// Stand-in for firebase-appcheck's DefaultFirebaseAppCheck (not served; R8 name Q4.c_2): its
// storage helper c and its cached token j.
package Q4;

import G2.k_2;

public final class c_2 {
    public StorageHelper c;
    public k_2 j;

    /** firebase-appcheck's StorageHelper: a the lazily opened SharedPreferences. */
    public static final class StorageHelper {
        public K5.b a;
    }
}
