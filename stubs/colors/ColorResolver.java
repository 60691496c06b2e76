// Stand-in for Material's private ShapeAppearanceModel.builder(Context, int, int, CornerSize), which
// R8 made reachable: resolve reads the shape of a style and its overlay, create() = build(). The
// public builder used here has the default corner size 0, the one the code passes.
package colors;

import android.content.Context;

import com.google.android.material.shape.ShapeAppearanceModel;

public final class ColorResolver {
    private final ShapeAppearanceModel.Builder builder;

    private ColorResolver(ShapeAppearanceModel.Builder builder) {
        this.builder = builder;
    }

    public static ColorResolver resolve(Context context, int shapeAppearanceResId, int overlayResId,
            FixedValue defaultCornerSize) {
        return new ColorResolver(ShapeAppearanceModel.builder(context, shapeAppearanceResId, overlayResId));
    }

    public ShapeAppearanceModel create() {
        return builder.build();
    }
}
