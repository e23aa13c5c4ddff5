/*
 * Installed as a thread's uncaught-exception handler for MainActivity, it first logs a value
 * stored in the activity's memStore to Crashlytics, then sends crashes down one of two paths. Four
 * exception types are recorded and the app is relaunched at MainActivity in a cleared task before
 * the process exits. Every other exception goes to the previous default handler, or ends the
 * process when there is none.
 */
package com.welvozo.squishedpea.view

import android.content.Intent
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welvozo.squishedpea.utils.toStringOrEmpty
import java.net.URISyntaxException
import java.util.ConcurrentModificationException
import kotlin.system.exitProcess
import timber.log.Timber

class MainActivityCrashHandler(val activity: MainActivity, val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler{

    override fun uncaughtException(thread: Thread, e: Throwable) {
        // The stored value is logged as a breadcrumb only when its text is non-empty.
        val glassBoxSdk: String = activity.memStore
            .get("application.MainApplication.GlassBoxSdk").toStringOrEmpty()
        if (glassBoxSdk.isNotEmpty()) {
            Firebase.crashlytics.log(glassBoxSdk)
        }

        when (e) {
            is NullPointerException, is ConcurrentModificationException, is URISyntaxException, is IllegalStateException -> {
                // Record these exceptions and restart the app instead of handing them to the default handler
                Timber.e(e)
                Firebase.crashlytics.recordException(e)
                val launchIntent = Intent(
                    activity.applicationContext,
                    MainActivity::class.java
                )
                launchIntent.action = Intent.ACTION_VIEW
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(launchIntent)
                // The relaunch request has already been handed to the system, so exit status 1
                // ends the crashed process without the default handler ever running.
                exitProcess(1)
            }
            else -> {
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, e)
                } else {
                    exitProcess(1)
                }
            }
        }
    }
}
