/*
 * One click listener type serves several main activity controls, and the constructor's caseIndex
 * picks the action: toggling the drawer, opening sign-in or account creation, signing out, or
 * navigating by URI. Each branch reads the activity's binding and navController at click time, and
 * forces the binding non-null. The listener must therefore fire only after the activity has set
 * both up.
 */
package com.welvozo.squishedpea.view

import android.net.Uri
import android.view.View
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.reactnative.loadingVisible
import com.welvozo.squishedpea.utils.DeeplinkConstant
import app.callbacks2.CallbackRunnable

class MainActivityClickListener(val activity: MainActivity, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(caseIndex){
            0 -> {
                activity.toggleDrawer()
            }
            1 -> {
                activity.binding!!.drawerLayout.closeDrawers()
                // The sign-in screen title depends on the screen the user came from
                val chipText =
                    when (activity.navController.currentBackStackEntry?.destination?.id) {
                        // From any destination other than these two, or with an empty back stack,
                        // the chip text is an empty string.
                        R.id.tabNav -> {
                            activity.getString(R.string.topChipMyAccountText)
                        }
                        R.id.cartFragment -> {
                            activity.getString(R.string.cart_toolbar_title)
                        }
                        else -> {
                            ""
                        }
                    }
                activity.navController.navigate(NavGraphDirections.actionGlobalSignInFragment(chipText,
                    1))
                AnalyticsHelper.logClick(controlName = "Sign In", controlText = "Sign In", pageName = "Sign In")
            }
            2 -> {
                activity.binding!!.drawerLayout.closeDrawers()
                activity.navController.navigate(NavGraphDirections.actionGlobalCreateAccountFragment())
                AnalyticsHelper.logClick(
                    controlName = "Sign Up",
                    controlText = "Sign Up",
                    pageName = "Create Account"
                )
            }
            3 -> {
                // Sign-out shows the progress bar, clears loadingVisible and queues the callback
                // on the UI thread before asking the view model to log out, so the busy state is
                // up before the logout request starts. An exception from that setup is printed and
                // the logout still goes ahead.
                val binding = activity.binding!!
                binding.contentMain.progressLayout.progressBar.visibility = View.VISIBLE
                try {
                    loadingVisible = false
                    activity.runOnUiThread(CallbackRunnable(activity, false, 3))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                activity.viewModel.logout()

                AnalyticsHelper.logEvent(mapOf(
                    "response" to "success",
                    "type" to "manual",
                    "site_location" to "main menu"), emptyList(), "logout")

                activity.binding!!.drawerLayout.closeDrawers()
            }
            4 -> {
                activity.navController.navigate(DeeplinkConstant.shoppingListUri())
            }
            else -> {
                // Any caseIndex above 4, or negative, lands here and navigates by a hand-built app
                // URI whose authority is ViewAllBonusOffersFragment.
                activity.navController.navigate(Uri.Builder()
                    .scheme("app")
                    .authority("ViewAllBonusOffersFragment")
                    .build())

            }
        }
    }
}
