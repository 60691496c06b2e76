// Stand-in for firebase-appcheck's Logger (not served; R8 name Q4.d_2): the shared logger b and
// its tag a.
package Q4;

public final class d_2 {
    public static final d_2 b = new d_2("FirebaseAppCheck");

    public final String a;

    public d_2(String a) {
        this.a = a;
    }
}
