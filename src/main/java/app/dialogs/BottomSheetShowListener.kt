/*
 * When the image-detail sheet is shown, opens it fully expanded with a peek height equal to the
 * fragment's root layout height, then slides it in from the bottom.
 */
package app.dialogs

import ai.art.image.photo.generator.R
import android.content.DialogInterface
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    private val dialog: BottomSheetDialog,
    private val fragment: ImageDetailDialogFragment,
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        val bottomSheet =
            dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
        val self = dialog
        self.behavior.isDraggable = true
        bottomSheet.background = null
        // binding!! throws if the fragment's view is already gone.
        val containerHeight = (fragment.binding!!.root as LinearLayout).height
        self.behavior.peekHeight = containerHeight
        self.behavior.isFitToContents = true
        // skipCollapsed makes a swipe down from expanded go straight to hidden instead of stopping
        // at the peek height.
        self.behavior.skipCollapsed = true
        self.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheet.startAnimation(AnimationUtils.loadAnimation(self.context, R.anim.enter_from_bottom))
    }
}
