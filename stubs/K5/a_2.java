// Stand-in for com.google.firebase.inject.Deferred.DeferredHandler (firebase-components, not
// served; R8 name K5.a_2): b is handle(provider).
package K5;

public interface a_2 {
    void b(b provider);
}
