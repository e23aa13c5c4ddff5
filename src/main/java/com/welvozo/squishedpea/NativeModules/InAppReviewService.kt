package com.welvozo.squishedpea.NativeModules

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import timber.log.Timber

/**
 * The React Native side's in-app review module: Play's answer to a review request
 * (app.dialog.ListenerAdapter case 0) launches the review flow on [activity].
 */
class InAppReviewService(
    val activity: Activity,
    val reviewManager: ReviewManager,
) {

    companion object {
        /** A successful request launches the flow with its ReviewInfo; a failed one is only logged. */
        fun onReviewRequestComplete(service: InAppReviewService, task: Task<Any?>) {
            if (task.isSuccessful) {
                service.reviewManager.launchReviewFlow(service.activity, task.result as ReviewInfo)
            } else {
                Timber.e(task.exception, "In-app review requestReviewFlow failed")
            }
        }
    }
}
