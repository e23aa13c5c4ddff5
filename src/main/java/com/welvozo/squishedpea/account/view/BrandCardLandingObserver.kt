/*
 * Drives the secured login flow for the card landing screen. The first observer maps a logged-in
 * flag onto userViewModel.securedLoginStatus. The second reacts to a SecuredLoginStatus value: it
 * shows loading while logging in, navigates to login once logged in, and otherwise pops back to
 * the account landing screen.
 */
package com.welvozo.squishedpea.account.view

import androidx.core.view.isVisible
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackTo
import com.welvozo.squishedpea.view.viewmodel.SecuredLoginStatus

class BrandCardLandingObserver(
    private val fragment: BrandCardLandingFragment
) : (Boolean) -> Unit {
    override fun invoke(loggedIn: Boolean): Unit = fragment.run {
        if (loggedIn.not()) {
            userViewModel.securedLoginStatus.value = SecuredLoginStatus.LOGIN_FAILED
        } else {
            userViewModel.securedLoginStatus.value = SecuredLoginStatus.LOGGED_IN
        }
    }
}

class BrandCardLandingObserver2(
    private val fragment: BrandCardLandingFragment
) : (SecuredLoginStatus?) -> Unit {
    override fun invoke(loginStatus: SecuredLoginStatus?): Unit = fragment.run {
        when (loginStatus) {
            SecuredLoginStatus.LOGGED_IN -> {
                _binding?.apply {
                    loadingView?.isVisible = false
                }
                // The loading view is hidden before navigating with loginDirections(true, "none").
                // loadingView is nullable in the binding, hence the safe call.
                navigateWithDirections(
                    NavGraphDirections.loginDirections(true, "none")
                )
            }

            SecuredLoginStatus.LOGGING_IN -> {
                _binding?.apply {
                    loadingView?.isVisible = true
                }
            }

            SecuredLoginStatus.LOGIN_FAILED -> {
                popBackStackTo(destinationId = R.id.myAccountLandingFragment, inclusive = true)
            }

            else -> {
                popBackStackTo(destinationId = R.id.myAccountLandingFragment, inclusive = true)
            }
        }
    }
}
