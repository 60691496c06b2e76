// Stand-in for a Firebase SDK internal (not served; R8 name d5.g_2) whose i takes a value and a
// list of names.
package d5;

import java.util.List;

public class g_2 {
    public void i(Object value, List<String> names) {
    }
}
