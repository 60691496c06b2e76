// Stand-in for firebase-appcheck's token result (not served; R8 name Q4.a_2): the token a.
package Q4;

public final class a_2 {
    public String a;
}
