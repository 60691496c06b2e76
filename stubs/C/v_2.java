// Stand-in for Firebase's ComponentContainer (firebase-components, not served): get(Qualified),
// here g(p_2).
package C;

import V4.p_2;

public interface v_2 {
    Object g(p_2<?> qualified);
}
