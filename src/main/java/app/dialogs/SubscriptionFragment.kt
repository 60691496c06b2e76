/*
 * Bottom sheet offering an unlock either through a rewarded ad or a premium purchase.
 * onViewCreated attaches AdClickListener to both buttons and creates a CallbackHelper from the
 * product ID lists, registering subscriptionListener on it. onDestroyView clears the binding and
 * removes that listener from the billing service, so the binding is valid only between createView
 * and onDestroyView. updateButtonLabel sets the first button's text from a list, and dismiss
 * animates the sheet out when it can.
 */
package app.dialogs

import ai.art.image.photo.generator.R
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.billing.CallbackHelper
import app.callbacks.ActionHandler
import app.callbacks.PremiumBillingListener
import app.ui.binding.ButtonBarBinding
import com.google.android.material.button.MaterialButton
import lists.CollectionSorter
import sheet.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.utils.AppUtils

class SubscriptionFragment : BaseFragment() {

    /**
     * Built lazily in init with LazyThreadSafetyMode.NONE, which has no locking, so it should be
     * read from only one thread. AdClickListener reads it as GenerationState.
     */
    val viewModel: Lazy<*>
    private var billing: CallbackHelper? = null
    private var binding: ButtonBarBinding? = null

    val subscriptionListener = PremiumBillingListener(this, 1)

    /**
     * Shows the toast, then calls BaseFragment's dismiss directly, skipping the exit animation.
     */
    fun showMessageAndDismiss(message: String) {
        AppUtils.showToast(requireActivity(), message)
        super.dismiss()
    }

    fun dismissWithoutAnimation() {
        super.dismiss()
    }

    /**
     * A null list leaves the label unchanged. An empty or one-entry list picks yes_simply_unlock,
     * and two or more entries (say 3) pick get_the_single_time_plan. This needs the view, since
     * binding is read with !!.
     */
    fun updateButtonLabel(owned: List<*>?) {
        if (owned == null) {
            return
        }
        if (owned.size > 1) {
            binding!!.first.setText(getString(R.string.get_the_single_time_plan))
        } else {
            binding!!.first.setText(getString(R.string.yes_simply_unlock))
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = inflater.inflate(R.layout.dialog_purchase_restore, container, false)
        val yesButton = ViewBindings.findChildViewById<MaterialButton>(root, R.id.btnCancel)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnCancel))
        val btnCancel = ViewBindings.findChildViewById<MaterialButton>(root, R.id.btnRestore)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnRestore))
        binding = ButtonBarBinding(root as LinearLayout, yesButton, btnCancel, 3)
        return root
    }

    override fun onDestroyView() {
        binding = null
        // Detaches the listener from the billing service so it is not kept after the view is gone.
        // billing stays null if onViewCreated never ran.
        billing?.getBillingService()?.subscriptionServiceListeners?.remove(subscriptionListener)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        currentDialog?.window?.setDimAmount(0.8f)
    }

    override fun onViewCreated(view: View) {
        binding!!.apply {
            second.setOnClickListener(AdClickListener(this@SubscriptionFragment, 0))
            first.setOnClickListener(AdClickListener(this@SubscriptionFragment, 1))
            // Two lists come from CollectionSorter and nine subscription IDs come from string
            // resources. All of them are handed to CallbackHelper.
            val productIds = CollectionSorter.createList("nonConsumables")
            val productIds2 = CollectionSorter.createList("consumables")
            val productIds3 = listOf(
                getString(R.string.subs_poster),
                getString(R.string.subs_logo1),
                getString(R.string.subs_1_500),
                getString(R.string.subscription_2_5000),
                getString(R.string.subscription_5_1200),
                getString(R.string.subscription_3_20000),
                getString(R.string.subscription_logo2),
                getString(R.string.subscription_4_40000),
                getString(R.string.subscription_weekly)
            )
            val helper = CallbackHelper(requireActivity(), productIds, productIds2, productIds3, getString(R.string.sub_report1))
            // Kept in billing so onDestroyView can reach it to remove the listener.
            billing = helper
            helper.addListener(subscriptionListener)
        }
    }

    override fun onCreateDialog(): Dialog {
        return BottomSheetDialog(requireContext(), themeResId).apply {
            setOnShowListener(AnimatingDialogShowListener(this, 3))
        }
    }

    // Plays the exit animation on the sheet first when its view is present.
    override fun dismiss() {
        val dialogRoot = currentDialog?.findViewById<View>(R.id.dialogRoot)
        if (dialogRoot != null) {
            val exitAnim = AnimationUtils.loadAnimation(getContext(), R.anim.sheet_exit)
            exitAnim.setAnimationListener(AnimationDispatcher(this, 4))
            dialogRoot.startAnimation(exitAnim)
        } else {
            // When no dialog root is found, the sheet closes at once.
            super.dismiss()
        }
    }

    companion object {
        /** Puts the label of the sheet's price list on its button (see updateButtonLabel). */
        @JvmStatic
        fun bindLabels(fragment: SubscriptionFragment, labels: List<*>?) {
            fragment.updateButtonLabel(labels)
        }

        /** End of the exit animation: the sheet closes. */
        @JvmStatic
        fun handleAnimationEnd(fragment: SubscriptionFragment) {
            fragment.dismissWithoutAnimation()
        }
    }

    init {
        // The supplier receives this fragment and an ActionHandler. Nothing is built until
        // viewModel.value is first read.
        viewModel = lazy(LazyThreadSafetyMode.NONE, ViewModelSupplier(this, ActionHandler(this, 7), 3))
    }
}
