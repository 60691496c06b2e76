/*
 * Marker subtype of Provider that SingletonProvider.of accepts for caching.
 */
package di.internal;

import javax.inject.Provider;

public interface ScopedProvider extends Provider {
}
