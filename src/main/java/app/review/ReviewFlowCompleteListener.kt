/*
 * Chains the Play in-app review: once the review info request finishes, a successful result
 * launches the review flow on the given activity, with failures passed to DispatchHandler(0) and
 * completion to ReviewRequestCompleteListener; a failed request is only logged.
 */
package app.review

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.welvozo.squishedpea.inappreview.view.InAppReviewFragment
import app.dispatch.DispatchHandler
import timber.log.Timber

class ReviewFlowCompleteListener(
    val fragment: InAppReviewFragment,
    val activity: FragmentActivity,
    val view: View?,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            // Task.getResult throws on an unsuccessful task, so it is read only inside this
            // branch.
            val reviewInfo: ReviewInfo = task.result
            val launchTask = fragment.reviewManager.launchReviewFlow(activity, reviewInfo)
            launchTask.addOnFailureListener(DispatchHandler(0))
            launchTask.addOnCompleteListener(ReviewRequestCompleteListener(view, fragment))
        } else {
            Timber.e(task.exception, "In-app review requestReviewFlow failed")
        }
    }
}
