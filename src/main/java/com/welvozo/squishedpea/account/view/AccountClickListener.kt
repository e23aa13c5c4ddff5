/*
 * Turns a tap on the user information screen into a fragment or view model action picked by the
 * constructor's integer. For the password and back cases it also records an analytics click whose
 * site location is the My Account page name for that category.
 */
package com.welvozo.squishedpea.account.view

import android.view.View
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName

/**
 * Click handler for the user information screen; [action] selects which button it serves:
 * 0 edits the password, 1 forwards the click to the view model, any other value navigates back.
 */
class AccountClickListener(val fragment: UserInformationAndSettingsFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Navigation is requested first and the click is logged afterwards, with password
                // update on and edit off.
                fragment.navigateToEditPrimarySecondaryEmail(isUpdatePassword = true, isEdit = false)

                val pageName = AnalyticsHelper.getPageName(ScreenName.MyAccount, Category.UpdatePassword)
                // The link id is the link text lowercased, which gives "update password".
                AnalyticsHelper.logClick(
                    linkId = "Update Password".lowercase(),
                    linkText = "Update Password",
                    action = "Edit Account Password",
                    siteLocation = pageName,
                    type = "account"
                )
            }
            1 -> {
                fragment.userInformationViewModel.onSelected()
            }
            else -> {
                fragment.findNavController().navigateUp()

                val pageName = AnalyticsHelper.getPageName(ScreenName.MyAccount, Category.UserInformation)
                // The back click carries no link id, unlike the password click.
                AnalyticsHelper.logClick(
                    linkText = "Back",
                    action = "My Account",
                    siteLocation = pageName,
                    type = "account"
                )
            }
        }
    }
}
