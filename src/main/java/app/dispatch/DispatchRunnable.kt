/*
 * Runs one of many small deferred actions chosen by tag, treating receiver and extra as the target
 * and its argument for that tag, so a wrong pairing fails with ClassCastException at run time. The
 * branches cover restoring a stored app check token, one-shot provider wiring, executor
 * bookkeeping in finally blocks, timeouts for uploads and ad loads, billing listener notification,
 * dialog sizing and submitting an issue report. Tags above 24 fall into the last branch, which
 * runs extra and then signals the executor in receiver.
 */
package app.dispatch

import app.ads.InterstitialAds
import ai.art.image.photo.generator.R
import ai.art.image.photo.generator.views.activities.IssueReportActivity
import android.app.job.JobParameters
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.q_2
import androidx.room.C_2
import androidx.room.u_2
import androidx.room.x_2
import iapservice.BillingService
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.common.internal.H_2
import com.google.android.gms.tasks.TaskCompletionSource
import dialogs.ExpandedDialogFragment
import app.dialogs.StyleDialogFragment
import app.encoders.u0_2
import G2.k_2
import H6.n_2
import I6.f_2
import app.billing.BillingListener
import models.IssueReport
import r5.v_2
import s.w_2
import app.utils.AppUtils
import Y3.s0_2
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class DispatchRunnable(@JvmField val tag: Int, @JvmField val receiver: Any?, @JvmField val extra: Any?) : Runnable {
    override fun run() {
        when (tag) {
            0 -> (receiver as n_2<*>).B(extra as f_2)
            1 -> {
                // Stays 2 for a stored "UNKNOWN_APP_CHECK_TOKEN"; only "DEFAULT_APP_CHECK_TOKEN"
                // lowers it to 1, and any other name throws inside the try below.
                var tokenType = 2
                val appCheck = receiver as Q4.c_2
                val completion = extra as TaskCompletionSource<Any?>
                val storageHelper = appCheck.c
                val logTag = Q4.d_2.b.a
                val preferences = storageHelper.a
                val tokenTypeName = (preferences.get() as SharedPreferences).getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val tokenValue = (preferences.get() as SharedPreferences).getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)

                var token: k_2? = null
                // A token is restored only when both the type name and the value are stored;
                // otherwise token stays null and the field j keeps its previous value.
                if (tokenTypeName != null && tokenValue != null) {
                    try {
                        if (tokenTypeName == "DEFAULT_APP_CHECK_TOKEN") {
                            tokenType = 1
                        } else if (tokenTypeName != "UNKNOWN_APP_CHECK_TOKEN") {
                            throw IllegalArgumentException("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType." + tokenTypeName)
                        }
                        when (L.g_2.c(tokenType)) {
                            0 -> token = k_2.b(tokenValue)
                            1 -> token = k_2.a(tokenValue)
                            else -> Log.e(logTag, "Reached unreachable section in #retrieveAppCheckToken()", null)
                        }
                    } catch (e: IllegalArgumentException) {
                        // An unrecognised type name lands here, and both stored entries are
                        // deleted so the same bad pair is not read again on the next run.
                        Log.e(logTag, m2.h_2.c("Failed to parse TokenType of stored token  with type [", tokenTypeName, "] with exception: ").append(e.message).toString(), null)
                        (preferences.get() as SharedPreferences).edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply()
                    }
                }

                if (token != null) {
                    appCheck.j = token
                }
                // The completion source is resolved with null on every path that reaches this
                // line, including parse failures, so waiters get no error from a bad stored token.
                completion.setResult(null)
            }
            2 -> (receiver as JobInfoSchedulerService).jobFinished(extra as JobParameters, false)
            3 -> {
                val optional = receiver as V4.n_2
                val newProvider = extra as K5.b
                // Only the first call finds b still equal to the sentinel n_2.d; a later call
                // throws before touching any state.
                if (optional.b !== V4.n_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler: K5.a_2
                // The swap happens under the object's lock, and handler.b runs after the lock is
                // released, using the handler that was stored before a was cleared.
                synchronized(optional) {
                    handler = optional.a
                    optional.a = null
                    optional.b = newProvider
                }
                handler.b(newProvider)
            }
            4 -> {
                val lazySet = receiver as V4.m_2
                val provider = extra as K5.b
                synchronized(lazySet) {
                    // While b is null, providers are only queued in a; once b exists, each
                    // provider is resolved with get() and its value added directly.
                    if (lazySet.b == null) {
                        lazySet.a.add(provider)
                    } else {
                        lazySet.b.add(provider.get())
                    }
                }
            }
            5 -> {
                val threadFactory = receiver as W4.a_2
                val runnable = extra as Runnable
                // Priority and StrictMode policy are applied to the current thread before the task
                // runs, and they remain set on this thread after it returns.
                Process.setThreadPriority(threadFactory.c)
                val threadPolicy = threadFactory.d
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable.run()
            }
            6 -> {
                val callable = receiver as Callable<*>
                val future = (extra as a2.b).b_2 as W4.g_2
                // The future gets either the call's result through w or the thrown Exception
                // through x, so a failing Callable still completes it.
                try {
                    future.w(callable.call())
                } catch (e: Exception) {
                    future.x(e)
                }
            }
            7 -> {
                val limiter = receiver as W4.i
                val runnable = extra as Runnable
                val semaphore = limiter.b
                try {
                    runnable.run()
                } finally {
                    semaphore.release()
                    limiter.a()
                }
            }
            8 -> (receiver as ResourcesCompat.FontCallback).onFontRetrieved(extra as Typeface)
            9 -> {
                val queueHolder = receiver as androidx.lifecycle.h_2
                val runnable = extra as Runnable
                // When the queue d refuses the element, offer returns false and this becomes an
                // exception; a() is reached only after a successful enqueue.
                if (!queueHolder.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queueHolder.a()
            }
            10 -> {
                val command = receiver as Runnable
                val executor = extra as C_2
                // a() on the executor runs in finally, so it runs whether command completes or
                // throws.
                try {
                    command.run()
                } finally {
                    executor.a()
                }
            }
            11 -> (receiver as b5.n_2).c(extra as String?, false)
            12 -> {
                val listenerQueue = receiver as x_2
                val listener = extra
                H_2.h(listener)
                // The listener leaves both the map and the queue inside one lock on a, so code
                // holding the same lock never sees it removed from one but not the other.
                synchronized((listenerQueue.d as com.google.firebase.storage.n_2).a) {
                    (listenerQueue.c as HashMap<Any?, Any?>).remove(listener)
                    (listenerQueue.b_2 as ConcurrentLinkedQueue<Any?>).remove(listener)
                    c6.c_2.c.a(listener)
                }
            }
            13 -> {
                val handler = receiver as h5.c_2
                (handler.b as d5.g_2).i(handler.a, extra as List<String>)
            }
            14 -> {
                val uploadTask = receiver as com.google.firebase.storage.s_2
                val onTimeout = extra as (Exception) -> Unit
                // The task is cancelled only when its state has a bit outside 16, 64, 128 and 256,
                // the bits of 0x1d0; for example, state 4 masked gives 4 and cancels, while state
                // 128 masked gives 0 and nothing happens.
                if ((uploadTask.h and 0x1d0.inv()) != 0) {
                    uploadTask.h(intArrayOf(256, 32), true)
                    Log.e("ArtworkRepo...", "Upload timed out and cancelled.")
                    onTimeout(Exception("Upload timed out"))
                }
            }
            15 -> {
                val timedOut = receiver as Ref.BooleanRef
                val onTimeout = extra as () -> Unit
                // The flag makes this timeout act at most once: the first run sets it, clears the
                // loaded ad, dismisses the loading dialog and calls onTimeout, and a run that
                // finds it already true does nothing.
                if (!timedOut.element) {
                    timedOut.element = true
                    InterstitialAds.loadedAd = null
                    InterstitialAds.loadingDialog.value.dismiss()
                    Log.e("myAdLogger..", "Ad load timeout (30s)")
                    onTimeout()
                }
            }
            16 -> {
                val queue = receiver as i5.c_2
                val latch = extra as CountDownLatch
                try {
                    val prioritized = (queue.h.b as L2.j_2).b(I2.c_2.HIGHEST)
                    L2.s_2.a().d.a(prioritized, 1)
                } catch (e: Exception) {
                    // failures are ignored; the latch is released either way
                }
                // The latch is counted down after the try, so a thread waiting on it is released
                // whether or not the call above failed.
                latch.countDown()
            }
            17 -> {
                val holder = receiver as BillingService
                val message = extra as String
                for (listener in holder.subscriptionServiceListeners as ArrayList<*>) {
                    (listener as BillingListener).onEmptySubscription(message)
                }
            }
            18 -> {
                val holder = receiver as BillingService
                val map = extra as Map<*, *>
                val iterator = (holder.purchaseServiceListeners as ArrayList<*>).iterator()
                // A non-empty purchase listener list makes this branch throw what u_2.g returns,
                // before any subscription listener receives the price map.
                if (iterator.hasNext()) {
                    throw u_2.g(iterator)
                }
                for (listener in holder.subscriptionServiceListeners as ArrayList<*>) {
                    (listener as BillingListener).onPricesUpdated(map)
                }
            }
            19 -> {
                val view = receiver as View
                val issueReportActivity = extra as IssueReportActivity
                // The view is scaled back to full size over 100 ms before the form is checked.
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start()
                val binding = issueReportActivity.binding

                val description = binding.input.text.toString().trim()
                val checkedRadioButtonId = binding.choices.checkedRadioButtonId
                // -1 means no radio button is checked, so the user is asked to pick a category and
                // nothing is sent.
                if (checkedRadioButtonId == -1) {
                    AppUtils.showMessage(issueReportActivity, issueReportActivity.getString(R.string.select_category))
                    return
                }

                // The free-text description is kept only for the Other choice and is required
                // there; for any other category an empty string is sent.
                val reportDescription = if (checkedRadioButtonId == R.id.selectOther) description else ""
                if (checkedRadioButtonId == R.id.selectOther && description.isEmpty()) {
                    AppUtils.showMessage(issueReportActivity, issueReportActivity.getString(R.string.describe_issue))
                    return
                }

                // The stored category is the checked button's label text, not its id.
                val radioButton = issueReportActivity.findViewById<RadioButton>(checkedRadioButtonId)!!
                val category = radioButton.text.toString()

                val reference = m5.e_2.a().b("issues_reported")
                // The timestamp comes from the repo's clock and feeds the time part of the push
                // key.
                var millis = reference.a.b_2.millis()
                // Push key: 8 timestamp characters followed by 12 random characters
                val pushId = synchronized(u5.i::class.java) {
                    // A key made in the same millisecond as the previous one is detected by
                    // comparing with u5.i.b, which is then updated for the next call.
                    val duplicateTime = millis == u5.i.b
                    u5.i.b = millis
                    val timeChars = CharArray(8)
                    val builder = StringBuilder(20)
                    // Eight base-64 digits are written from the last position backwards, least
                    // significant first; for example, millis 65 gives index 1 twice at the end, so
                    // the time part is "------00".
                    for (index in 7 downTo 0) {
                        timeChars[index] = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"[(millis % 64L).toInt()]
                        millis /= 64L
                    }
                    // After eight divisions by 64 the remainder must be zero, which holds while
                    // millis is below 64^8, that is 2^48.
                    u5.l_2.c(millis == 0L)
                    builder.append(timeChars)
                    // The alphabet is in ascending ASCII order, so keys sort by time; within one
                    // millisecond the 12-digit counter is incremented instead of redrawn, so a
                    // later key still sorts after an earlier one.
                    if (duplicateTime) {
                        // same millisecond as the previous key: increment the random part
                        for (index in 11 downTo 0) {
                            // Carry works like base-64 addition: a trailing 63 becomes 0 and the
                            // next digit to the left is raised, so [..., 5, 63] becomes [..., 6,
                            // 0].
                            val counters = u5.i.c
                            val value = counters[index]
                            if (value != 63) {
                                counters[index] = value + 1
                                break
                            }
                            counters[index] = 0
                        }
                    } else {
                        // A new millisecond draws 12 fresh random digits in 0..63 and keeps them
                        // in u5.i.c for a possible increment on the next call.
                        for (index in 0 until 12) {
                            u5.i.c[index] = u5.i.a.nextInt(64)
                        }
                    }
                    for (index in 0 until 12) {
                        builder.append("-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"[u5.i.c[index]])
                    }
                    // 8 time characters plus 12 counter characters make 20.
                    u5.l_2.c(builder.length == 20)
                    builder.toString()
                }

                val childKey = z5.c_2.c(pushId)
                val repo = reference.a
                val childPath = reference.b.d(childKey)
                val child = m5.c_2(repo, childPath)
                val promptText = issueReportActivity.promptText
                val report = IssueReport(promptText ?: "", reportDescription, category)

                // Validate the write location and value before scheduling the write
                val priority = u0_2.z(childPath, null)
                val front = childPath.u()
                // A write location whose first segment starts with "." is rejected before any
                // write is scheduled.
                if (front != null && front.a.startsWith(".")) {
                    throw m5.b("Invalid write location: " + childPath.toString())
                }
                val validationPath = A5.a_2()
                validationPath.a = ArrayList()
                validationPath.b = 0
                val segments = o5.k_2(childPath)
                while (segments.hasNext()) {
                    val segment = segments.next() as z5.c_2
                    validationPath.a.add(segment.a)
                }
                // The path length count starts at the number of segments, with a minimum of 1, and
                // then adds A5.a_2.h of each segment name.
                validationPath.b = Math.max(1, validationPath.a.size)
                for (index in 0 until validationPath.a.size) {
                    val length = validationPath.b
                    validationPath.b = A5.a_2.h(validationPath.a[index] as CharSequence) + length
                }
                validationPath.c()
                validationPath.i(report)
                // The report is turned into a plain value, passed to u5.m_2.c, and combined with
                // the priority into the node that is written.
                val plainValue = v5.b.f(report)
                u5.m_2.c(plainValue)
                val node = d7.c_2.a(plainValue, priority)

                val source = TaskCompletionSource<Void>()
                val completionListener = u5.k_2(source)
                val task = source.task
                val onComplete = u5.f_2(task, completionListener)
                // The write is only queued on the repo; its outcome arrives through the task,
                // whose success closes the activity and whose failure shows the error message
                // while the form stays open.
                repo.i(s0_2(child, node, onComplete, 21, false))
                task.addOnSuccessListener {
                    issueReportActivity.finish()
                }.addOnFailureListener {
                    AppUtils.showMessage(issueReportActivity, it.message.toString())
                }
            }
            20 -> {
                val view = receiver as View
                val fragment = extra as ExpandedDialogFragment
                val parent = view.parent as View
                val layoutParams = parent.layoutParams as ViewGroup.LayoutParams
                // The parent is resized to 70% of screen height; on a 2400 px tall display that is
                // 1680 px, with toInt truncating toward zero.
                layoutParams.height = (fragment.o().displayMetrics.heightPixels * 0.7).toInt()
                parent.layoutParams = layoutParams
            }
            21 -> {
                val view = receiver as View
                val fragment = extra as StyleDialogFragment
                val parent = view.parent as View
                val layoutParams = parent.layoutParams as ViewGroup.LayoutParams
                // Same 70% rule as the branch above, reading display metrics from resources
                // instead of o().
                layoutParams.height = (fragment.resources.displayMetrics.heightPixels * 0.7).toInt()
                parent.layoutParams = layoutParams
            }
            22 -> (receiver as v_2).l((extra as Q4.a_2).a)
            23 -> (receiver as v_2).l((extra as P5.b).a)
            24 -> {
                val session = receiver as s.i
                val request = extra as w_2
                session.a_3.a(q_2(1, request, session))
            }
            else -> {
                // Every tag not matched above, including any value above 24, runs extra and then
                // calls a() on receiver in finally.
                val executor = receiver as C_2
                val runnable = extra as Runnable
                try {
                    runnable.run()
                } finally {
                    executor.a()
                }
            }
        }
    }
}
