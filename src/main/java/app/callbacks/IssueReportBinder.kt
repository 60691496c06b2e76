/*
 * Builds either the issue-report form binding or an ApiService, chosen by index. Index 0 inflates
 * the report layout without attaching it and checks that each expected child view exists. It then
 * wraps the root and eight of those views in a FormBinding. Any other index returns a new
 * ApiService built from the activity.
 */
package app.callbacks

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.views.activities.IssueReportActivity

import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings

import app.prompts.ApiService
import app.ui.binding.FormBinding

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView

/**
 * Each invoke builds a fresh result, so calling it twice inflates the layout twice or creates two
 * ApiService instances.
 */
class IssueReportBinder(private val activity: IssueReportActivity, private val index: Int) : Function0<Any?> {
    /**
     * Index 0 returns the binding. Every other index, negative ones too, returns an ApiService.
     */
    override fun invoke(): Any? = when (index) {
        0 -> {
            // Inflating with a null parent and attachToRoot false returns the layout's own root
            // view, detached from any parent. That root is later cast to ConstraintLayout.
            val root = activity.layoutInflater.inflate(R.layout.activity_report_issue, null, false)
            // Every view of the layout must be present, even those the binding does not keep.
            val view: ImageView = ViewBindings.findChildViewById(root, R.id.btnBack)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnBack))
            // Each lookup throws NullPointerException naming the missing resource through
            // getResourceName. So dropping or renaming an id in the layout fails here, at
            // inflation, rather than at first use.
            ViewBindings.findChildViewById<ImageView>(root, R.id.guidelinesParent)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.guidelinesParent))
            ViewBindings.findChildViewById<TextView>(root, R.id.header)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.header))
            // findChildViewById searches root's children and their descendants, but not root
            // itself, so each id may sit at any depth below the root.
            val categoryGroup: RadioGroup = ViewBindings.findChildViewById(root, R.id.issueCategory)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.issueCategory))
            val textInputEditText: TextInputEditText = ViewBindings.findChildViewById(root, R.id.messageInput)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.messageInput))
            val view3: ImageView = ViewBindings.findChildViewById(root, R.id.pasteButton)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.pasteButton))
            val constraintLayout: ConstraintLayout = ViewBindings.findChildViewById(root, R.id.paste_Icon_Container)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.paste_Icon_Container))
            ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.pasteTextView)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.pasteTextView))
            val nestedScrollView: NestedScrollView = ViewBindings.findChildViewById(root, R.id.scrollView)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.scrollView))
            // The five category radio buttons are only checked for presence. The selection is read
            // through the group's checked id, as CategoryCheckListener does with selectOther.
            ViewBindings.findChildViewById<RadioButton>(root, R.id.selectBilling)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.selectBilling))
            ViewBindings.findChildViewById<RadioButton>(root, R.id.selectContent)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.selectContent))
            ViewBindings.findChildViewById<RadioButton>(root, R.id.selectOther)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.selectOther))
            ViewBindings.findChildViewById<RadioButton>(root, R.id.selectRefunds)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.selectRefunds))
            ViewBindings.findChildViewById<RadioButton>(root, R.id.selectSubscription)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.selectSubscription))
            val button: Button = ViewBindings.findChildViewById(root, R.id.submitButton)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.submitButton))
            ViewBindings.findChildViewById<TextView>(root, R.id.successMessageTextView)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.successMessageTextView))
            ViewBindings.findChildViewById<MaterialTextView>(root, R.id.title_parent)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.title_parent))
            // Arguments are positional: root, back button, category group, message input, paste
            // button, paste container, scroll view, submit button. Swapping the two ImageViews
            // would still compile but bind the wrong views. Casting root throws ClassCastException
            // if the layout's root is not a ConstraintLayout.
            FormBinding(
                root as ConstraintLayout,
                view,
                categoryGroup,
                textInputEditText,
                view3,
                constraintLayout,
                nestedScrollView,
                button
            )
        }
        else -> ApiService(activity)
    }
}
