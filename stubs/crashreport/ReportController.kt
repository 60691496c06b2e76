// Stand-in for Crashlytics' internal CrashlyticsController.logAnalyticsAppExceptionEvents (Firebase
// Crashlytics is not served here), under the name the code uses: there is nothing to log.
package crashreport

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object ReportController {
    @JvmStatic
    fun logAppExceptionEvents(controller: UncaughtExceptionTask.Controller): Task<Void> = Tasks.forResult(null)
}
