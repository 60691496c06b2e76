package ai.art.image.photo.generator.di

import android.app.Application
import app.galrera.ui.UserType
import app.prefs.AppPrefs

/** The application: loads the stored preferences, then starts Koin with the app's module. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppPrefs.init(this)
        startAppKoin(this)
    }

    companion object {
        /** Which plans and prices this user is shown. */
        var userType = UserType.WEEKLY
    }
}
