// Stand-in for Crashlytics' internal AnalyticsEventLogger (Firebase Crashlytics, not served here),
// under the name the code uses.
package analyticsevents

import android.os.Bundle

interface AppExceptionEventLogger {
    fun logAppException(bundle: Bundle)
}
