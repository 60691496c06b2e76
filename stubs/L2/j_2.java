// Stand-in for transport-runtime's TransportContext (not served; R8 name L2.j_2): b is
// withPriority.
package L2;

import I2.c_2;

public class j_2 {
    public j_2 b(c_2 priority) {
        return this;
    }
}
