/*
 * Turns a click on the contextual module widget into navigation through the widget's
 * navController, chosen by caseIndex, and for cases 0 to 3 logs a matching click event right after
 * navigating. Case 0 and the fallback build app-scheme URIs whose authority names the target
 * screen. Case 1 uses a past-purchases deep link, and cases 2 and 3 use generated nav-graph
 * directions for account creation and sign-in. The fallback, reached by any value other than 0 to
 * 3, logs nothing.
 */
package com.welvozo.squishedpea.customviews

import android.net.Uri
import android.view.View
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.utils.DeeplinkConstant

class NavigationClickListener(
    val widget: ContextualModuleWidget,
    val caseIndex: Int
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (caseIndex) {
        0 -> {
          widget.navController.navigate(
          Uri.Builder().scheme("app").authority("CartFragment").build()
      )
          AnalyticsHelper.logClick(
          name = "your groceries are waiting checkout intent",
          componentName = "Checkout",
          componentType1 = "Cart",
          componentLocation = "home tab",
          appUsageCategory = "order"
      )
        }
        1 -> {
          widget.navController.navigate(DeeplinkConstant.pastPurchasesUri(true))
          AnalyticsHelper.logClick(
          name = "view last order",
          componentName = "view last order",
          componentType1 = "Past Purchases",
          componentLocation = "home tab",
          appUsageCategory = "order"
      )
        }
        2 -> {
          widget.navController.navigate(
          NavGraphDirections.createAccountDirections()
      )
          // The account cases build their location from the home screen and sign-in component,
          // rather than the literal home tab string used by cases 0 and 1.
          AnalyticsHelper.logClick(
          name = "create account intent",
          componentName = "Register",
          componentType1 = "Create Account",
          componentType2 = "",
          componentLocation = AnalyticsHelper.buildSiteLocation(ScreenName.Home, component = Component.SignInOrCreateAccount),
          appUsageCategory = "account"
      )
        }
        3 -> {
          widget.navController.navigate(
          NavGraphDirections.signInDirections()
      )
          AnalyticsHelper.logClick(
          name = "sign in intent",
          componentName = "Sign In",
          componentType1 = "Sign In",
          componentType2 = "",
          componentLocation = AnalyticsHelper.buildSiteLocation(ScreenName.Home, component = Component.SignInOrCreateAccount),
          appUsageCategory = "account"
      )
        }
        else -> {
          widget.navController.navigate(
          Uri.Builder().scheme("app").authority("CurrentOrdersFragment").build()
      )
        }
    }
  }
}
