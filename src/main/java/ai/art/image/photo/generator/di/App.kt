package ai.art.image.photo.generator.di

import android.app.Application
import app.galrera.ui.UserType
import app.prefs.AppPrefs
import org.koin.core.context.stopKoin

/** The application: loads the stored preferences, then starts Koin with the app's module. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppPrefs.init(this)
        startAppKoin(this)
    }

    /** Ends the Koin graph with the process (the host calls this when it tears the app down). */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    companion object {
        /** Which plans and prices this user is shown. */
        var userType = UserType.WEEKLY
    }
}
