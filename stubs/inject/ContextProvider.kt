// Name the code uses for javax.inject.Provider (a Dagger provider).
package inject

typealias ContextProvider = javax.inject.Provider<*>
