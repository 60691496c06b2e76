// Stand-in for Crashlytics' internal uncaught-exception handling (CrashlyticsController with its
// reporting coordinator and background worker; Firebase Crashlytics is not served here), under the
// names the code uses.
package crashreport

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

class UncaughtExceptionTask(@JvmField val controller: Controller) {
    class Controller(
        @JvmField val reportingCoordinator: ReportingCoordinator,
        @JvmField val backgroundWorker: BackgroundWorker
    )

    class BackgroundWorker(@JvmField val executor: Executor)

    /** Holds no reports: sending completes at once. */
    class ReportingCoordinator {
        fun sendReports(executor: Executor, sessionId: String?): Task<Void> = Tasks.forResult(null)
    }
}
