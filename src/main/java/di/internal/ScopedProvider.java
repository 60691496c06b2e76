/*
 * Marker subtype of ContextProvider that SingletonProvider.of accepts for caching.
 */
package di.internal;

import javax.inject.Provider;

public interface ScopedProvider extends Provider {
}
