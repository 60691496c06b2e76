// Stand-in for Firebase's Deferred auth / App Check providers (firebase-components, not served);
// there are none on this machine.
package app.providers;

public final class ExecutorSupplier {
}
