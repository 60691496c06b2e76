/*
 * Builds the main screen's binding when type is 0; any other type shows a no-internet toast and
 * returns Unit. The binding path inflates the layout without a parent and checks each required
 * child in a fixed order. Before each check it stores the child's id in missingId, so a missing
 * view stops the lookup and is reported by resource name. Two text views are required but not
 * stored in the binding. Callers must cast the Any result to match the type they created the
 * factory with.
 */
package app.callbacks

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.views.activities.MainActivity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MainActivityBinding
import app.utils.AppUtils
import androidx.viewbinding.ViewBindings as ViewLookup
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView

class MainLayoutFactory(val activity: MainActivity, val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // With a null parent, inflate returns the layout root itself, and layout params
                // declared on the root are not generated for it.
                val view = activity.layoutInflater.inflate(2131558432, null, false)
                // Id of the first child view that could not be found
                var missingId = 2131361912
                // Each lookup returns from run when its child is missing, leaving missingId at
                // that child's id for the exception below; if all are found, the return inside run
                // leaves invoke.
                run {
                    val addImageButton = ViewLookup.findChildViewById(view, 2131361912) as MaterialButton?
                        ?: return@run
                    missingId = 2131361920
                    val firstIcon = ViewLookup.findChildViewById(view, 2131361920) as ImageView?
                        ?: return@run
                    missingId = 2131361922
                    val secondButton = ViewLookup.findChildViewById(view, 2131361922) as MaterialButton?
                        ?: return@run
                    missingId = 2131361923
                    val thirdButton = ViewLookup.findChildViewById(view, 2131361923) as MaterialButton?
                        ?: return@run
                    missingId = 2131361925
                    val secondIcon = ViewLookup.findChildViewById(view, 2131361925) as ImageView?
                        ?: return@run
                    missingId = 2131361926
                    val fourthButton = ViewLookup.findChildViewById(view, 2131361926) as MaterialButton?
                        ?: return@run
                    missingId = 2131361933
                    val fifthButton = ViewLookup.findChildViewById(view, 2131361933) as MaterialButton?
                        ?: return@run
                    missingId = 2131361936
                    val thirdIcon = ViewLookup.findChildViewById(view, 2131361936) as ImageView?
                        ?: return@run
                    missingId = 2131361939
                    val titleText = ViewLookup.findChildViewById(view, 2131361939) as MaterialTextView?
                        ?: return@run
                    missingId = 2131361940
                    val sixthButton = ViewLookup.findChildViewById(view, 2131361940) as MaterialButton?
                        ?: return@run
                    missingId = 2131362044
                    val promptInput = ViewLookup.findChildViewById(view, 2131362044) as TextInputEditText?
                        ?: return@run
                    missingId = 2131362098
                    val selectedImage = ViewLookup.findChildViewById(view, 2131362098) as ShapeableImageView?
                        ?: return@run
                    missingId = 2131362133
                    val selectedImageCard = ViewLookup.findChildViewById(view, 2131362133) as MaterialCardView?
                        ?: return@run
                    // The root cast comes in the middle of the sequence, so a root that is not a
                    // ConstraintLayout throws ClassCastException here, before the remaining
                    // children are checked.
                    val rootLayout = view as ConstraintLayout
                    missingId = 2131362297
                    val firstRecycler = ViewLookup.findChildViewById(view, 2131362297) as RecyclerView?
                        ?: return@run
                    missingId = 2131362298
                    val secondRecycler = ViewLookup.findChildViewById(view, 2131362298) as RecyclerView?
                        ?: return@run
                    missingId = 2131362299
                    val stylesRecycler = ViewLookup.findChildViewById(view, 2131362299) as RecyclerView?
                        ?: return@run
                    missingId = 2131362310
                    val scrollView = ViewLookup.findChildViewById(view, 2131362310) as NestedScrollView?
                        ?: return@run
                    missingId = 2131362370
                    val frameContainer = ViewLookup.findChildViewById(view, 2131362370) as FrameLayout?
                        ?: return@run
                    missingId = 2131362425
                    // This view and the next are required only to be present; they are discarded,
                    // so a layout lacking either still fails even though the binding never holds
                    // them.
                    ViewLookup.findChildViewById(view, 2131362425) as MaterialTextView? ?: return@run
                    missingId = 2131362427
                    ViewLookup.findChildViewById(view, 2131362427) as MaterialTextView? ?: return@run
                    missingId = 2131362439
                    val footerText = ViewLookup.findChildViewById(view, 2131362439) as MaterialTextView?
                        ?: return@run
                    // The arguments are positional and several share a type (MaterialButton,
                    // ImageView, RecyclerView), so reordering them would swap views without any
                    // compile error.
                    return MainActivityBinding(
                        rootLayout, addImageButton, firstIcon, secondButton,
                        thirdButton, secondIcon, fourthButton, fifthButton, thirdIcon,
                        titleText, sixthButton, promptInput, selectedImage, selectedImageCard,
                        firstRecycler, secondRecycler, stylesRecycler, scrollView, frameContainer,
                        footerText
                    )
                }
                val resourceName = view.resources.getResourceName(missingId)
                // Example: if the lookup for 2131362044 returns null, missingId still holds
                // 2131362044, and the message shows that id's resource name.
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            else -> {
                val message = activity.getString(R.string.no_internet)
                AppUtils.showToast(activity, message)
                // Returning Unit gives this branch a value, so the when stays an expression of
                // type Any.
                Unit
            }
        }

    }

}
