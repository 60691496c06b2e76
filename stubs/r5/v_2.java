// Stand-in for a Realtime Database token listener (not served; R8 name r5.v_2): l takes a new
// token.
package r5;

public class v_2 {
    public void l(String token) {
    }
}
