package app.click

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.view.UserInformationAndSettingsFragment
import com.welvozo.squishedpea.view.viewmodel.SecuredLoginStatus

/**
 * A click on one of the user information screen's sign-in protected settings. Type 2 explains
 * with [title] and [message] that the user signs in again, and [buttonText] starts that sign-in;
 * the screen continues when the sign-in reports LOGIN_SUCCESS (the screen's `securedLoginStatus`
 * becomes LOGGED_IN): the clicked row's form opens (new password, primary or secondary e-mail).
 */
class ContentClickListener(
    val fragment: UserInformationAndSettingsFragment,
    val title: String,
    val message: String,
    val buttonText: String,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            2 -> AlertDialog.Builder(fragment.requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText) { dialog, _ ->
                    dialog.dismiss()
                    val status = fragment.userViewModel.securedLoginStatus
                    status.removeObservers(fragment)
                    status.value = SecuredLoginStatus.REQUIRE_LOGIN
                    status.observe(fragment) {
                        if (it == SecuredLoginStatus.LOGGED_IN) {
                            status.removeObservers(fragment)
                            fragment.navigateToEditPrimarySecondaryEmail(
                                isUpdatePassword = view?.id == R.id.updateCurrentPasswordLayout,
                                isEdit = view?.id == R.id.updatePrimaryEmailLayout
                            )
                        }
                    }
                    fragment.findNavController().navigate(
                        R.id.action_global_to_login_fragment,
                        bundleOf("isReauthentication" to true)
                    )
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }
}
