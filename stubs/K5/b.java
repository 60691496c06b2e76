// Stand-in for com.google.firebase.inject.Provider (firebase-components, not served; R8 name K5.b).
package K5;

public interface b {
    Object get();
}
