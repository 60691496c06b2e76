/*
 * Marker subtype of ContextProvider that SingletonProvider.of accepts for caching.
 */
package di.internal;

import inject.ContextProvider;

public interface ScopedProvider extends ContextProvider {
}
