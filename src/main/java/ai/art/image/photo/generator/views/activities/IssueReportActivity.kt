/*
 * Shows a form for reporting a problem with a generated image, using the image path and prompt
 * passed in the intent. The image is shown with rounded corners, the close control finishes the
 * activity, and submission is handed to DispatchRunnable. Touch handlers keep the keyboard and the
 * multi-line input working inside the scrolling form.
 */
package ai.art.image.photo.generator.views.activities

import android.os.Bundle
import android.text.InputType
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import base.ActivityHost
import coil.load
import coil.transform.RoundedCornersTransformation
import app.ui.binding.FormBinding
import app.ui.binding.ListBinding
import app.callbacks.CategoryCheckListener
import app.callbacks.IssueReportBinder
import app.dispatch.DispatchRunnable
import utils.applyWindowStyle

class IssueReportActivity : ActivityHost() {

    /**
     * Built by invoking IssueReportBinder on first access and cast to FormBinding.
     */
    val binding by lazy {
        IssueReportBinder(this, 0).invoke() as FormBinding
    }
    private val listBinding by lazy {
        ListBinding.inflate(layoutInflater)
    }

    var imagePath: String? = null
    var prompt: String = ""

    /** The reported prompt, as the submit reads it. */
    val promptText: String?
        get() = prompt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        applyWindowStyle(window, this)

        imagePath = intent.getStringExtra("imgPath")
        // A missing prompt extra becomes an empty string, so prompt is never null here.
        prompt = intent.getStringExtra("prompt") ?: ""

        binding.rootClickSpace.load(imagePath) {
            transformations(RoundedCornersTransformation(24f))
            crossfade(true)
        }

        // Any touch on the scroll area hides the keyboard; returning false still lets the scroll
        // view handle the touch.
        binding.scroll.setOnTouchListener { v, _ ->
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
            false
        }

        binding.downloadDatabaseButton.setOnClickListener { DispatchRunnable(19, it, this).run() }

        binding.userAvatar.setOnClickListener { finish() }

        // Picking "other" shows the text box; any other choice hides it.
        binding.choices.setOnCheckedChangeListener(CategoryCheckListener(this))

        // A raw text type without the multi-line flag makes the keyboard offer Done instead of a
        // newline key, while the view itself still wraps lines.
        binding.input.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.input.setImeOptions(EditorInfo.IME_ACTION_DONE)
        // Lets the multi-line input scroll inside the scrolling parent
        binding.input.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // On finger up the parent may intercept again, so later drags outside the box scroll
            // the form; returning false keeps the input's own touch handling.
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }
}
