// Stand-in for Firebase's ComponentFactory (firebase-components, not served): create(container),
// here d(container).
package V4;

import C.v_2;

public interface d_2 {
    Object d(v_2 container);
}
