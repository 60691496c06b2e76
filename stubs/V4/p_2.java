// Stand-in for Firebase's Qualified (firebase-components, not served): a type under a qualifier
// annotation.
package V4;

import java.lang.annotation.Annotation;

public final class p_2<T> {
    public final Class<? extends Annotation> qualifier;
    public final Class<T> type;

    public p_2(Class<? extends Annotation> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }
}
