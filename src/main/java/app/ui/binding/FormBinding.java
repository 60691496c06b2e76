/*
 * Inflates the issue report screen and binds its root ConstraintLayout plus seven children: a back
 * image, a category RadioGroup, a message input, a paste image with its own ConstraintLayout, a
 * scroll view and a submit button. The lookups run in a chain, and the first missing id ends in a
 * NullPointerException that names it. The field names differ from the ids, so the constructor call
 * in inflate fixes which view each field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ai.art.image.photo.generator.R;

import com.google.android.material.textfield.TextInputEditText;

public final class FormBinding implements ViewBinding {
    /**
     * Holds the submitButton view.
     */
    public final Button downloadDatabaseButton;
    /**
     * Holds the issueCategory group.
     */
    public final RadioGroup choices;
    public final ImageView rootClickSpace;
    /**
     * Holds the scrollView view.
     */
    public final NestedScrollView scroll;
    public final ConstraintLayout container;
    /**
     * Holds the messageInput view.
     */
    public final TextInputEditText input;
    public final ImageView userAvatar;
    public final ConstraintLayout root;

    /**
     * Arguments match fields only by position. The first ImageView is userAvatar and the second is
     * rootClickSpace. The first ConstraintLayout is root and the second is container. A swap
     * still compiles.
     */
    public FormBinding(ConstraintLayout constraintLayout, ImageView imageView, RadioGroup radioGroup, TextInputEditText textInputEditText, ImageView imageView2, ConstraintLayout constraintLayout2, NestedScrollView nestedScrollView, Button button) {
        this.root = constraintLayout;
        this.userAvatar = imageView;
        this.choices = radioGroup;
        this.input = textInputEditText;
        this.rootClickSpace = imageView2;
        this.container = constraintLayout2;
        this.scroll = nestedScrollView;
        this.downloadDatabaseButton = button;
    }


    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates R.layout.activity_report_issue with no parent and binds the views IssueReportBinder
     * keeps, in the same order.
     */
    public static FormBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent nothing is attached here, and the root's layout attributes are not
        // turned into LayoutParams.
        View view = layoutInflater.inflate(R.layout.activity_report_issue, null, false);
        int id = R.id.btnBack;
        // id moves forward before each lookup, so if paste_Icon_Container is missing, for example,
        // the message names that id and no later lookup runs.
        ImageView back = ViewBindings.findChildViewById(view, id);
        if (back != null) {
            id = R.id.issueCategory;
            RadioGroup category = ViewBindings.findChildViewById(view, id);
            if (category != null) {
                id = R.id.messageInput;
                TextInputEditText message = ViewBindings.findChildViewById(view, id);
                if (message != null) {
                    id = R.id.pasteButton;
                    ImageView paste = ViewBindings.findChildViewById(view, id);
                    if (paste != null) {
                        id = R.id.paste_Icon_Container;
                        ConstraintLayout pasteContainer = ViewBindings.findChildViewById(view, id);
                        if (pasteContainer != null) {
                            id = R.id.scrollView;
                            NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
                            if (scrollView != null) {
                                id = R.id.submitButton;
                                Button submit = ViewBindings.findChildViewById(view, id);
                                if (submit != null) {
                                    // back lands in userAvatar, paste in rootClickSpace,
                                    // pasteContainer in container and submit in
                                    // downloadDatabaseButton. The root cast throws
                                    // ClassCastException if the root is not a ConstraintLayout.
                                    return new FormBinding((ConstraintLayout) view, back, category, message, paste, pasteContainer, scrollView, submit);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
