/*
 * Caches the first value returned by a ScopedProvider. get uses double-checked locking on the
 * volatile instance field, with UNINITIALIZED meaning no value yet, and drops the delegate once a
 * value is stored. of returns an existing SingletonProvider as it is instead of wrapping it twice.
 */
package di.internal;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SingletonProvider implements Provider {

    public static final Object UNINITIALIZED = new Object();
    public volatile ScopedProvider delegate;
    public volatile Object instance;

    public static Provider of(ScopedProvider delegate) {
        if ((Object) delegate instanceof SingletonProvider) {
            return delegate;
        }
        SingletonProvider provider = new SingletonProvider();
        provider.instance = UNINITIALIZED;
        provider.delegate = delegate;
        return provider;
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    // synchronized is reentrant, so a delegate that calls back into this get on
                    // the same thread stores its own result first, and the check below compares
                    // against that result.
                    result = delegate.get();
                    // check that provider didn't recursively invoke itself
                    Object oldValue = instance;
                    if (oldValue != UNINITIALIZED && oldValue != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: "
                                        + oldValue
                                        + " & "
                                        + result
                                        + ". This is likely due to a "
                                        + "circular dependency.");
                    }

                    // A null result is cached as well, because only UNINITIALIZED causes a
                    // recompute; if delegate.get throws, instance is left unchanged and the next
                    // call retries.
                    instance = result;
                    delegate = null;
                }
            }
        }
        return result;
    }
}
