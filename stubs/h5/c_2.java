// Stand-in for a Firebase SDK internal (not served; R8 name h5.c_2): a holder of a value a and its
// handler b.
package h5;

public final class c_2 {
    public Object a;
    public Object b;
}
