/*
 * Binds a LinearLayout that holds two buttons, which bind looks up, and tags the binding with an
 * int type. bind fails with a NullPointerException that names the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ai.art.image.photo.generator.R;

import com.google.android.material.button.MaterialButton;

public final class ButtonBarBinding implements ViewBinding {
    public final LinearLayout container;
    public final MaterialButton first;
    public final MaterialButton second;
    /**
     * Only stored here and switched on in getRoot, where every branch returns the same container.
     */
    public final int type;

    public ButtonBarBinding(LinearLayout linearLayout, MaterialButton materialButton, MaterialButton materialButton2, int type) {
        this.type = type;
        this.container = linearLayout;
        this.first = materialButton;
        this.second = materialButton2;
    }


    @Override
    public final View getRoot() {
        // Each case, including default for values outside 0 to 3, returns container unchanged, so
        // type never changes the result.
        switch (type) {
            case 0:
                LinearLayout linearLayout = linearLayout = container;
                return linearLayout;
            case 1:
                LinearLayout linearLayout2 = linearLayout2 = container;
                return linearLayout2;
            case 2:
                LinearLayout linearLayout3 = linearLayout3 = container;
                return linearLayout3;
            case 3:
                LinearLayout linearLayout4 = linearLayout4 = container;
                return linearLayout4;
            default:
                LinearLayout linearLayout5 = linearLayout5 = container;
                return linearLayout5;
        }
    }

    /**
     * Binds R.layout.confirm_card (type 2): btn_no becomes first and btn_yes second.
     */
    public static ButtonBarBinding bind(View view) {
        int id = R.id.btn_no;
        // id always holds the id looked up last, so the throw below reports the one that was
        // missing: if btn_no is found but btn_yes is not, the message names btn_yes.
        MaterialButton no = ViewBindings.findChildViewById(view, id);
        if (no != null) {
            id = R.id.btn_yes;
            MaterialButton yes = ViewBindings.findChildViewById(view, id);
            if (yes != null) {
                // The cast throws ClassCastException if the root of the bound view is not a
                // LinearLayout.
                return new ButtonBarBinding((LinearLayout) view, no, yes, 2);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
