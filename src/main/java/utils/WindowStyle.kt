package utils

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.viewpager2.widget.ViewPager2

/**
 * Styles a screen's system bars: transparent status bar, with dark icons in the light theme and
 * light icons in the dark theme.
 */
fun applyWindowStyle(window: Window, activity: Activity) {
    window.statusBarColor = Color.TRANSPARENT
    val night = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !night
}

/** The same styling, called on the window. */
fun Window.applyStatusBarStyle(activity: Activity) = applyWindowStyle(this, activity)

/** Scrolls the pager to the page, animated. */
fun goToPage(pager: ViewPager2, page: Int) {
    pager.setCurrentItem(page, true)
}
