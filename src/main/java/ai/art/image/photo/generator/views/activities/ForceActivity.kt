/*
 * Shows a blocking screen whose only exit is its button: the back gesture is swallowed and the
 * button finishes the activity. The layout is inflated by hand and checked for five child views
 * before it is bound. If any of them is absent, the activity throws instead of showing the screen.
 */
package ai.art.image.photo.generator.views.activities

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBindings
import base.ActivityHost
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.VariantBinding
import utils.applyWindowStyle

class ForceActivity : ActivityHost() {

    private lateinit var binding: VariantBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView attaches it only once every check below
        // passes.
        val view = layoutInflater.inflate(2131558429, null, false)
        // Every required child view must be present; the first missing id is reported
        var missingId = 2131361947
        val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131361947)
        if (button != null) {
            missingId = 2131362097
            if (ViewBindings.findChildViewById<ImageView>(view, 2131362097) != null) {
                missingId = 2131362424
                if (ViewBindings.findChildViewById<MaterialTextView>(view, 2131362424) != null) {
                    missingId = 2131362430
                    if (ViewBindings.findChildViewById<MaterialTextView>(view, 2131362430) != null) {
                        missingId = 2131362450
                        if (ViewBindings.findChildViewById<MaterialTextView>(view, 2131362450) != null) {
                            // Only the button and the root go into the binding; the three text
                            // views are checked but not kept.
                            binding = VariantBinding(0, button, view as ConstraintLayout)
                            enableEdgeToEdge()
                            setContentView(binding.root as ConstraintLayout)
                            // Edge-to-edge drawing runs under the system bars, so the root is
                            // padded by their insets to keep content clear of them.
                            ViewCompat.setOnApplyWindowInsetsListener(binding.root as ConstraintLayout) { v, insets ->
                                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                                insets
                            }
                            applyWindowStyle(window, this)
                            (binding.view as MaterialButton).setOnClickListener { finish() }
                            // An empty callback consumes every back press, so the button is the
                            // only way to leave.
                            onBackPressedDispatcher.addCallback(this) { }
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a check failed; the id is turned into its resource name for the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
