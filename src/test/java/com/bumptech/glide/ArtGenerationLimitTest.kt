package com.bumptech.glide

import ai.art.image.photo.generator.R
import android.os.Looper
import app.cache.ComponentInstance
import app.prefs.AppPrefs
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArtGenerationLimitTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theRemoteLimitFlagIsKeptInAppPrefs() {
        val app = RuntimeEnvironment.getApplication()
        AppPrefs.init(app)

        // Registered as the splash screen means to: c_2 listens at the remote_config_link path.
        val flag = ComponentInstance.getInstance().setKey(app.getString(R.string.remote_config_link))
        val listener = flag.addListener(c_2(0))
        idle()
        // The seed data turns the limit on.
        assertTrue(AppPrefs.getBoolean("artGenerationLimit"))

        // The listener stays registered, so a later change of the flag reaches the prefs too.
        flag.setValue(false)
        idle()
        assertFalse(AppPrefs.getBoolean("artGenerationLimit"))

        flag.removeEventListener(listener)
        flag.setValue(true)
        idle()
    }
}
