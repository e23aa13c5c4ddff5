/*
 * Handles clicks on PushNotificationsFragment. caseId 0 navigates up and logs a Back click. Any
 * other value records the turn-off confirmation and then shows a confirmation dialog. The dialog's
 * Yes and No buttons each get a DialogButtonClickListener holding the shown AlertDialog, with case
 * 0 for Yes and 1 for No. The dialog's four views are looked up by ID one at a time. If any of
 * them is missing, a NullPointerException naming the missing view's resource is thrown and no
 * dialog is shown.
 */
package com.welvozo.squishedpea.account.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName

class PushNotificationsClickHandler(
    val pushFragment: PushNotificationsFragment,
    val caseId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseId) {
            0 -> {
                pushFragment.findNavController().navigateUp()
                // The Back click is logged after navigateUp, whatever navigateUp returns.
                AnalyticsHelper.logClick(siteLocation = AnalyticsHelper.buildSiteLocation(ScreenName.MyAccount, Category.PushNotifications), attribute = "account", cta = "Back", moduleTitle = "My Account")
            }
            else -> {
                // The change is tracked before the dialog appears, so it is recorded even if the
                // user then taps No.
                pushFragment.trackPushNotificationChange(pushFragment.getString(R.string.push_notifications_turn_off_confirmed))
                val dialogLayout: View = pushFragment.layoutInflater.inflate(R.layout.dialog_push_notifications_turn_off, null)

                // Bind the dialog's views; the first one missing is reported below
                var missingViewId = R.id.btn_discard_yes
                val button = ViewBindings.findChildViewById<AppCompatTextView>(dialogLayout, R.id.btn_discard_yes)
                if (button != null) {
                    missingViewId = R.id.btn_discard_no
                    val btnDiscardNo = ViewBindings.findChildViewById<AppCompatTextView>(dialogLayout, R.id.btn_discard_no)
                    if (btnDiscardNo != null) {
                        missingViewId = R.id.push_turn_off_title
                        // The title is only checked for presence and is not kept.
                        if (ViewBindings.findChildViewById<AppCompatTextView>(dialogLayout, R.id.push_turn_off_title) != null) {
                            missingViewId = R.id.txt_label
                            val txtLabel = ViewBindings.findChildViewById<AppCompatTextView>(dialogLayout, R.id.txt_label)
                            if (txtLabel != null) {
                                // The root view must be a ConstraintLayout; any other root type
                                // throws ClassCastException here.
                                dialogLayout as ConstraintLayout

                                val dialog: AlertDialog.Builder = AlertDialog.Builder(pushFragment.requireActivity())
                                dialog.setView(dialogLayout)

                                // show() builds and displays the dialog. The returned AlertDialog
                                // is handed to both button listeners.
                                val alertDialog: AlertDialog = dialog.show()

                                // The question text is filled in after the dialog is already
                                // showing, with the app name inserted into the format string.
                                txtLabel.text = pushFragment.getString(R.string.push_notifications_turn_off_question, pushFragment.getString(R.string.push_notifications_app_name))

                                button.setOnClickListener(
                                    DialogButtonClickListener(
                                        pushFragment, alertDialog, 0
                                    )
                                )

                                btnDiscardNo.setOnClickListener(
                                    DialogButtonClickListener(
                                        pushFragment, alertDialog, 1
                                    )
                                )
                                // This return is reached only when all four views were found, and
                                // it skips the throw below.
                                return
                            }
                        }
                    }
                }
                val resourceName = dialogLayout.resources.getResourceName(missingViewId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
