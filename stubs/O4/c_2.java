// Stand-in for one of Firebase's executor qualifiers (firebase-annotations, not served:
// Background, Blocking, Lightweight or UiThread; which letter is which is not known).
package O4;

public @interface c_2 {
}
