package app.actions

import ai.art.image.photo.generator.views.activities.ArtworkResultActivity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

/**
 * Click actions of the artwork result screen's messages. Kind 4 (the "Settings" action of the
 * storage-permission snackbar) opens this app's page in the system settings, where the permission
 * can be granted; it is the only kind in use.
 */
class ActivityClickListener(private val activity: ArtworkResultActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}
