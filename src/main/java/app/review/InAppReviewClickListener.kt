/*
 * Handles the two buttons of the in-app review dialog: mode 0 opens the brand feedback URL, and
 * any other mode is the not-now choice. Both mark the view model's isActionClicked, cancel the
 * dialog and log a touch event with their own label.
 */
package app.review

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.inappreview.view.InAppReviewFragment
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper

class InAppReviewClickListener(val fragment: InAppReviewFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.getViewModel().isActionClicked = true
                fragment.dialog?.cancel()
                // Read after cancelling; the URL is opened only while the fragment still has a
                // context, but the analytics log runs either way.
                val context = fragment.context
                if (context != null) {
                    Utility.openUrl(
                        context,
                        fragment.getViewModel().brandConfig.brandFeedbackUrl,
                        false
                    )
                }
                MainActivityAnalyticsHelper.logAppAction(
                    fragment.getString(R.string.ACTION_USER_TOUCHED),
                    fragment.getString(R.string.LABEL_CTA_REVIEW_FEEDBACK),
                    fragment.getViewModel().analyticsContext,
                )
            }
            else -> {
                fragment.getViewModel().isActionClicked = true
                MainActivityAnalyticsHelper.logAppAction(
                    fragment.getString(R.string.ACTION_USER_TOUCHED),
                    fragment.getString(R.string.LABEL_CTA_REVIEW_MAY_BE_LATER),
                    fragment.getViewModel().analyticsContext,
                )
                // Here the event is logged before the dialog is cancelled, the reverse of mode 0.
                fragment.dialog?.cancel()
            }
        }
    }
}
