/*
 * Logs the end of the in-app review flow and, when a view was supplied, records a feedback-sent
 * analytics event using that view's resources for the labels.
 */
package app.review

import android.view.View
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.inappreview.view.InAppReviewFragment
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper
import timber.log.Timber

class ReviewRequestCompleteListener(
    val view: View?,
    val fragment: InAppReviewFragment
) : OnCompleteListener<Void> {
    /**
     * The task is not inspected, so the event is logged whether the launch succeeded or failed.
     */
    override fun onComplete(task: Task<Void>) {
        Timber.d("In-app review request completed")
        if (view != null) {
            MainActivityAnalyticsHelper.logAppAction(
                view.resources.getString(R.string.ACTION_USER_TOUCHED),
                view.resources.getString(R.string.LABEL_CTA_FEEDBACK_SENT),
                fragment.getViewModel().analyticsContext,
            )
        }
    }
}
