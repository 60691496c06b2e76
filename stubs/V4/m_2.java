// Stand-in for firebase-components' LazySet (not served; R8 name V4.m_2): the providers a queued
// before the set b exists.
package V4;

import java.util.Set;

import K5.b;

public final class m_2 {
    public Set<b> a;
    public Set<Object> b;
}
