/*
 * Receives results for MainActivity both from fragments and from an activity-result launcher that
 * delivers an image Uri. For fragment results, type 1 reads a boolean that may reset the image
 * selection, and any other type applies a string to the prompt. The Uri callback switches to
 * image-to-image mode, shows the picked image and hides the add-image button.
 */
package app.callbacks

import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.views.activities.MainActivity
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentResultListener
import app.utils.AppUtils
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

class MainResultListener(val activity: MainActivity, val type: Int) : FragmentResultListener,
    ActivityResultCallback<Uri?> {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            1 -> {
                // getBoolean returns false when "dataKey" is absent, so a missing value leaves the
                // selection unchanged.
                val resetTap = result.getBoolean("dataKey")
                if (resetTap) {
                    activity.resetImageSelection()
                }
            }

            else -> {
                // A missing key yields null, which setText shows as empty text, while the applied
                // toast still appears.
                val message = result.getString("dataKey")
                activity.binding.promptInput.setText(message)
                AppUtils.showToast(activity, activity.getString(R.string.applied))
            }
        }
    }

    override fun onActivityResult(result: Uri?) {
        // A null Uri means nothing was picked, and the current mode and views are left as they
        // are.
        if (result != null) {
            activity.viewModel.generationMode = "image to image"
            activity.viewModel.selectedImageUri = result

            val mainBinding = activity.binding
            mainBinding.selectedImageCard.isVisible = true
            mainBinding.addImageButton.isGone = true

            val imageView = mainBinding.selectedImage

            val imageLoader = Coil.imageLoader(imageView.context)

            val request =
                ImageRequest.Builder(imageView.context).data(result).target(imageView).apply {
                    crossfade(true)
                    transformations(RoundedCornersTransformation(24f))
                }.build()

            // enqueue loads the image asynchronously into imageView with a crossfade and corners
            // rounded to a 24-pixel radius.
            imageLoader.enqueue(request)
        }
    }

}
