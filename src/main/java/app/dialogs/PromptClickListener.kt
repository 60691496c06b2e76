/*
 * Handles the prompt sheet's buttons by action code. Action 0 starts a regeneration when the user
 * has unlimited use or the generation limit flag is off. Action 2 fills the input with a random
 * stored inspiration and action 3 clears it. Action 1 and any unknown code open PremiumActivity.
 * The input paths need toolbarHolder to be set, since it is read with !!.
 */
package app.dialogs

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.views.activities.PremiumActivity
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.prefs.AppPrefs
import app.utils.AppUtils

class PromptClickListener(
    private val outerFragment: PreferencesFragment,
    private val action: Int
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Allowed when either condition holds. For example, unlimited false with
                // artGenerationLimit true falls through to the subscribed check below.
                if (AppPrefs.isUnlimited() || !AppPrefs.getBoolean("artGenerationLimit")) {
                    val holder = outerFragment.toolbarHolder!!
                    // The text is trimmed, so input of spaces only counts as empty and shows the
                    // no-prompt toast.
                    val inputText = holder.input.text.toString().trim()
                    if (inputText.isNotEmpty()) {
                        // The alternate settings picked in this sheet become the active ones and
                        // the three old bitmaps are cleared. All of this happens before the result
                        // is sent, so the values are in place when it goes out.
                        outerFragment.getViewModel().apply {
                            style = alternateStyle
                            aspectRatio = alternateAspectRatio
                            width = alternateWidth
                            height = alternateHeight
                            prompt = inputText
                            firstBitmap = null
                            secondBitmap = null
                            thirdBitmap = null
                        }
                        AppPrefs.setFragmentResult(
                            outerFragment, 
                            "RegenerateSheetRequestKey", 
                            bundleOf("dataKey" to true)
                        )
                        outerFragment.dismiss()
                    } else {
                        AppUtils.showToast(outerFragment.requireContext(), outerFragment.requireActivity().getString(R.string.no_prompt_toast))
                    }
                } else if (AppPrefs.getBoolean("isSubscribed")) {
                    // When the limit is reached, a subscriber only sees the limit toast and the
                    // sheet stays open. Anyone else is sent to PremiumActivity below.
                    AppUtils.showToast(outerFragment.requireContext(), outerFragment.requireActivity().getString(R.string.generation_lmt_utils))
                } else {
                    outerFragment.getViewModel().isSaving = true
                    outerFragment.requireActivity().startActivity(
                        Intent(outerFragment.requireActivity(), PremiumActivity::class.java), 
                        AppUtils.activityOptions(outerFragment.requireActivity())
                    )
                    outerFragment.dismiss()
                }
            }
            1 -> {
                outerFragment.getViewModel().isSaving = true
                outerFragment.requireActivity().startActivity(
                    Intent(outerFragment.requireActivity(), PremiumActivity::class.java), 
                    AppUtils.activityOptions(outerFragment.requireActivity())
                )
                outerFragment.dismiss()
            }
            2 -> {
                // randomOrNull returns null for an empty list, so both a null and an empty
                // pendingItems fall back to the built-in sample text.
                val sample = outerFragment.pendingItems?.let {
                    it.randomOrNull() as String?
                } ?: "A colorful and vibrant close-up portrait of an owl with large, piercing\neyes. The owl has a mix of blue, orange, and red feathers, creating \na striking and abstract appearance. The background features abstract \nfloral elements in warm, vibrant colors , adding to the dreamlike and\nsurreal atmosphere"
                val holder = outerFragment.toolbarHolder!!
                holder.input.setText(sample)
            }
            3 -> {
                val holder = outerFragment.toolbarHolder!!
                // The safe call leaves a null Editable untouched.
                holder.input.text?.clear()
            }

            else -> {
                outerFragment.getViewModel().isSaving = true
                outerFragment.requireActivity().startActivity(
                    Intent(outerFragment.requireActivity(), PremiumActivity::class.java), 
                    AppUtils.activityOptions(outerFragment.requireActivity())
                )
                outerFragment.dismiss()
            }
        }
    }
}
