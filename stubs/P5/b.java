// Stand-in for firebase-auth's token result (not served; R8 name P5.b): the token a.
package P5;

public final class b {
    public String a;
}
