// Stand-in for Material's AbsoluteCornerSize as the code builds it, from an int.
package colors;

public final class FixedValue {
    public final float size;

    public FixedValue(int size) {
        this.size = size;
    }
}
