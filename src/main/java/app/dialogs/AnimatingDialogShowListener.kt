/*
 * Shows a bottom-sheet dialog with a slide-in from the bottom, and kind chooses how the sheet's
 * behavior is set first. Every branch looks up the design_bottom_sheet view, makes it draggable,
 * clears its background and starts the enter_from_bottom animation. The branches differ only in
 * the fitToContents flag and the starting state.
 */
package app.dialogs

import ai.art.image.photo.generator.R
import android.content.DialogInterface
import android.view.View
import android.view.animation.AnimationUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AnimatingDialogShowListener(
    private val dialog: BottomSheetDialog,
    private val kind: Int,
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        when (kind) {
            0 -> {
                val bottomSheet =
                    dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
                dialog.behavior.isDraggable = true
                // With the background cleared, only the inflated content's own background shows.
                bottomSheet.background = null
                dialog.behavior.isFitToContents = true
                // Kind 0, and the else branch for any other value, opens collapsed;
                // PromptHistoryFragment passes 0.
                dialog.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                bottomSheet.startAnimation(AnimationUtils.loadAnimation(dialog.context, R.anim.enter_from_bottom))
            }
            1 -> {
                val bottomSheet =
                    dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
                dialog.behavior.isDraggable = true
                bottomSheet.background = null
                // Kinds 1 and 2 are identical and leave fitToContents and the state as the
                // behavior already has them.
                bottomSheet.startAnimation(AnimationUtils.loadAnimation(dialog.context, R.anim.enter_from_bottom))
            }
            2 -> {
                val bottomSheet =
                    dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
                dialog.behavior.isDraggable = true
                bottomSheet.background = null
                bottomSheet.startAnimation(AnimationUtils.loadAnimation(dialog.context, R.anim.enter_from_bottom))
            }
            3 -> {
                val bottomSheet =
                    dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
                dialog.behavior.isDraggable = true
                bottomSheet.background = null
                dialog.behavior.isFitToContents = true
                // Kind 3 opens fully expanded instead of collapsed.
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheet.startAnimation(AnimationUtils.loadAnimation(dialog.context, R.anim.enter_from_bottom))
            }
            else -> {
                val bottomSheet =
                    dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
                dialog.behavior.isDraggable = true
                bottomSheet.background = null
                dialog.behavior.isFitToContents = true
                dialog.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                bottomSheet.startAnimation(AnimationUtils.loadAnimation(dialog.context, R.anim.enter_from_bottom))
            }
        }
    }
}
