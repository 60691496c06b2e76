package app.utils

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar

/** Small UI helpers shared by the screens: messages, screen transitions, relaunching the main screen. */
object AppUtils {

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Shows the message in a snackbar at the bottom of the activity's content. */
    @JvmStatic
    fun showMessage(activity: Activity, message: String) {
        Snackbar.make(activity.findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_SHORT).show()
    }

    /** Options for startActivity that fade the next screen in. */
    @JvmStatic
    fun activityOptions(activity: Activity): Bundle? =
        ActivityOptions.makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out).toBundle()

    /** Fades out a screen that has just called finish(). */
    @JvmStatic
    fun applyFinishTransition(activity: Activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Starts the main screen in a new task, closing every other screen. MainActivity is named by
     * its class name.
     */
    @JvmStatic
    fun launchMainScreen(activity: Activity) {
        val intent = Intent().setClassName(activity, "ai.art.image.photo.generator.views.activities.MainActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }
}
