/*
 * Click handler that sends a one-shot fragment result from PromptDialogFragment under
 * MyGenerationRequestKey and then dismisses that dialog.
 */
package app.dialogs

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

internal class GenerationRequestClickListener(
    private val owner: PromptDialogFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Kind 0 sends "preview" as dataKey and any other kind sends "delete"; the result is set
        // before dismiss is called.
        when (kind) {
            0 -> {
                owner.setFragmentResult(
                    "MyGenerationRequestKey",
                    bundleOf("dataKey" to "preview")
                )
                owner.dismiss()
            }
            else -> {
                owner.setFragmentResult(
                    "MyGenerationRequestKey",
                    bundleOf("dataKey" to "delete")
                )
                owner.dismiss()
            }
        }
    }
}
