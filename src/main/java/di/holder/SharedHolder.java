/*
 * Static holder made of a single INSTANCE and a mutable static SharedValue that starts null.
 */
package di.holder;

import shared.SharedValue;

public final class SharedHolder {
    public static final SharedHolder INSTANCE = new SharedHolder();
    public static SharedValue shared;
}
