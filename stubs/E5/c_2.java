// Stand-in for FieldDescriptor (com.google.firebase:firebase-encoders, not served): a named field;
// a(name) = of(name).
package E5;

public final class c_2 {
    public final String name;

    private c_2(String name) {
        this.name = name;
    }

    public static c_2 a(String name) {
        return new c_2(name);
    }
}
