// Stand-in for a Firebase SDK internal (not served; R8 name b5.n_2) whose c takes a nullable
// string and a flag.
package b5;

public class n_2 {
    public void c(String value, boolean flag) {
    }
}
