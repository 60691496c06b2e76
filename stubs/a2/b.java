// Stand-in for the completer of firebase-common's DelegatingScheduledFuture (not served; R8 name
// a2.b): the future b_2 it completes.
package a2;

public final class b {
    public Object b_2;
}
