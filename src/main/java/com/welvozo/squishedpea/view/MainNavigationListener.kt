/*
 * Handles item selection for both the bottom navigation bar and the navigation drawer of
 * MainActivity, with the mode passed at construction choosing the behaviour: 0 for the bottom
 * tabs, any other value for the drawer. Each branch reads state from the activity (binding,
 * navController, viewModel, remoteConfig) and moves the NavController to a destination, deep link
 * or NavDirections. Most branches then report the move through
 * MainActivityAnalyticsHelper.logNavigation. Some drawer items hand off to React Native after
 * storing values on MainApplication, and the legal items open a confirmation dialog. The Boolean
 * result tells the Material view whether to mark the item as selected.
 */
package com.welvozo.squishedpea.view

import android.net.Uri
import android.view.MenuItem
import android.view.View
import androidx.navigation.NavOptions
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.reactnative.backToCart
import com.welvozo.squishedpea.reactnative.setBackNavigationHeaderVisible
import com.welvozo.squishedpea.reactnative.setHeaderVisible
import com.welvozo.squishedpea.save.view.SaveFragmentDirections
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.toStringOrEmpty

/**
 * One override serves both listener interfaces, since each declares
 * onNavigationItemSelected(MenuItem): Boolean.
 */
class MainNavigationListener(val activity: MainActivity, val mode:Int):NavigationBarView.OnItemSelectedListener,NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (mode){
            // Bottom navigation tabs
            0 -> {
                // binding must be non-null here or the !! throws. Hiding the React Native cart
                // header and the back header first means every tab switch starts without them,
                // whichever tab is picked.
                activity.binding!!.contentMain.cartHeader.headerContainerRn.visibility=View.GONE
                setBackNavigationHeaderVisible(false)
                when (item.itemId) {
                    R.id.navigation_home -> {
                        // Tab menu ids are passed straight to navigate, so each id must also exist
                        // as a destination or action in the nav graph.
                        activity.navController.navigate(item.itemId, null, null, null)
                        MainActivityAnalyticsHelper.logNavigation(
                            title = "Home",
                            deeplink = "Home",
                            section = "main tabs",
                            topic = "main tabs"
                        )
                    }
                    R.id.navigation_shop ->{
                        activity.navController.navigate(item.itemId, null, null, null)

                        MainActivityAnalyticsHelper.logNavigation(
                            title = "Shop",
                            deeplink = "Shop",
                            section = "main tabs",
                            topic = "main tabs"
                        )
                    }
                    R.id.navigation_save -> {
                        activity.navController.navigate(item.itemId, null, null, null)

                        MainActivityAnalyticsHelper.logNavigation(
                            title = "Save",
                            deeplink = "Savings",
                            section = "main tabs",
                            topic = "main tabs"
                        )
                    }
                    R.id.navigation_fuel_rewards -> {
                        // The preference is read once, as a snapshot of the current value. Only
                        // the exact text "fuel" opens navigation_shop_and_earn_landing; null or
                        // any other value opens the item's own destination.
                        val fuelRewardsPref =
                            activity.viewModel.preferences.observeString("RewardsPreference", null).value as String?

                        if (fuelRewardsPref == "fuel") {
                            activity.navController.navigate(R.id.navigation_shop_and_earn_landing, null, null, null)

                            MainActivityAnalyticsHelper.logNavigation(
                                title = "Shop & Earn",
                                deeplink = "shop & earn tab",
                                section = "main tabs",
                                topic = "main tabs"
                            )
                        } else {
                            activity.navController.navigate(item.itemId, null, null, null)

                            MainActivityAnalyticsHelper.logNavigation(
                                title = "Rewards",
                                deeplink = "Rewards",
                                section = "main tabs",
                                topic = "main tabs"
                            )
                        }
                    }
                    R.id.navigation_cart -> {
                        // Without an account the cart tab opens the account web view instead, yet
                        // the analytics entry below is logged as Cart in both cases.
                        if (!Utility.hasAccount){
                            activity.navController.navigate(R.id.accountWebViewFragment, null, null, null)

                        } else{
                            activity.navController.navigate(item.itemId, null, null, null)
                        }

                        MainActivityAnalyticsHelper.logNavigation(
                            title = "Cart",
                            deeplink = "Cart",
                            section = "main tabs",
                            topic = "main tabs"
                        )
                    }
                    else -> {
                        // Returning false leaves the tapped item unselected in the bar; every
                        // handled tab falls through to return true.
                        return false
                    }
                }
                return true
            }
            // Navigation drawer
            else -> {
                // Every drawer item resets the React Native headers and the backToCart flag before
                // its own branch runs, even the items that only open a dialog.
                val binding = activity.binding!!

                setBackNavigationHeaderVisible(false)
                setHeaderVisible(false)
                backToCart = false
                when (item.itemId) {
                    R.id.navigation_show_my_card -> {
                        binding.drawerLayout.closeDrawers()
                        // Show-my-card has three outcomes. A logged-out user goes to the save
                        // flow. A logged-in user whose card number is null or empty gets the
                        // loyalty card deep link built from the profile names and email. A user
                        // with a card launches React Native.
                        if (activity.viewModel.userSession.isLoggedIn) {
                            if (activity.viewModel.loyaltyCardNumber.value.isNullOrEmpty()) {
                                activity.navController.navigate(
                                    DeeplinkConstant.createLoyaltyCardUri(
                                        firstName = activity.viewModel.firstName.value.toStringOrEmpty(),
                                        lastName = activity.viewModel.lastName.value.toStringOrEmpty(),
                                        email = activity.viewModel.userSession.userProfile?.email.toStringOrEmpty()
                                    )
                                )
                            }else{
                                // The endpoint is set on MainApplication before launchReactNative
                                // is called. Any exception from the launch is printed and
                                // swallowed, so the handler still returns true.
                                MainApplication.setNativeEventEndpoint("DOA")
                                activity.binding!!.drawerLayout.closeDrawers()
                                try {
                                    activity.viewModel.launchReactNative()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                        }else{ activity.navController.navigate(SaveFragmentDirections.actionWithoutArgs()) }

                    }
                    R.id.navigation_scan_it -> {
                        binding.drawerLayout.closeDrawers()
                        // This follows the same three-way split as show-my-card and differs only
                        // in what is stored before the React Native launch.
                        if (activity.viewModel.userSession.isLoggedIn) {

                            if (activity.viewModel.loyaltyCardNumber.value.isNullOrEmpty()) {
                                // Null names or email are passed as empty strings.
                                activity.navController.navigate(
                                    DeeplinkConstant.createLoyaltyCardUri(
                                        firstName = activity.viewModel.firstName.value.toStringOrEmpty(),
                                        lastName = activity.viewModel.lastName.value.toStringOrEmpty(),
                                        email = activity.viewModel.userSession.userProfile?.email.toStringOrEmpty()
                                    )
                                )
                            }else {
                                // The string template turns the card number into text. The card
                                // number, the endpoint "SCANIT" and the module "scanit" are all
                                // stored before the launch.
                                MainApplication.setUserLoyaltyCardNumber("${activity.viewModel.loyaltyCardNumber.value}")
                                MainApplication.setNativeEventEndpoint("SCANIT")
                                MainApplication.setReactModule("scanit")
                                activity.binding!!.drawerLayout.closeDrawers()
                                try {
                                    activity.viewModel.launchReactNative()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                        }else{ activity.navController.navigate(SaveFragmentDirections.actionWithoutArgs()) }

                    }
                    R.id.navigation_scan_receipt -> {
                        binding.drawerLayout.closeDrawers()
                        // The menu id doubles as the destination id.
                        activity.navController.navigate(R.id.navigation_scan_receipt, null, null, null)
                    }
                    R.id.navigation_past_purchase -> {
                        binding.drawerLayout.closeDrawers()
                        // pastPurchasesUri(false) is built twice, once to navigate and once for
                        // the analytics deeplink text. Topic is left empty for drawer entries.
                        activity.navController.navigate(DeeplinkConstant.pastPurchasesUri(false))

                        val deeplink = DeeplinkConstant.pastPurchasesUri(false).toStringOrEmpty()
                        val title = activity.getString(R.string.past_purchase)
                        val section = activity.getString(R.string.main_tabs)
                        MainActivityAnalyticsHelper.logNavigation(
                            title = title,
                            deeplink = deeplink,
                            section = section,
                            topic = ""
                        )
                    }
                    R.id.navigation_my_account -> {
                        binding.drawerLayout.closeDrawers()

                        // When userProfile is null, nothing navigates and nothing is logged, but
                        // the drawer is already closed and true is still returned.
                        activity.viewModel.userSession.userProfile?.let { userProfile ->
                            val accountPage = userProfile.accountPage
                            // An empty accountPage opens the account web view keyed by the profile
                            // guid. A non-empty one lets the showNativeMyAccount remote-config
                            // flag choose between the native landing screen and the /account web
                            // page. Only the empty case logs analytics.
                            if (accountPage.isEmpty()) {
                                val guid = userProfile.guid
                                activity.navController.navigate(
                                    NavGraphDirections.actionGlobalAccountWebView(
                                        guid = guid,
                                        title = "user_account"
                                    )
                                )
                                // The analytics deeplink is the text form of a second
                                // NavDirections object built with the same arguments as the one
                                // navigated to.
                                val deeplink = NavGraphDirections.actionGlobalAccountWebView(
                                    guid = guid,
                                    title = "user_account"
                                )
                                val title = activity.getString(R.string.my_account_material)
                                val section = activity.getString(R.string.main_tabs)
                                MainActivityAnalyticsHelper.logNavigation(
                                    title = title,
                                    deeplink = deeplink.toStringOrEmpty(),
                                    section = section,
                                    topic = ""
                                )
                            } else {
                                if(activity.remoteConfig.showNativeMyAccount){
                                    activity.navController.navigate(
                                        Uri.Builder()
                                            .scheme("app")
                                            .authority("MyAccountLandingFragment")
                                            .build()
                                    )

                                }else{
                                    activity.navController.navigate(
                                        NavGraphDirections.actionGlobalWebView(
                                            pagePath = "/account",
                                            title = activity.getString(R.string.my_account_material)
                                        )
                                    )
                                }
                            }
                        }
                    }
                    R.id.navigation_shopping_list -> {
                        binding.drawerLayout.closeDrawers()
                        val title = activity.getString(R.string.shopping_list)
                        val deeplink = DeeplinkConstant.shoppingListUri().toStringOrEmpty()
                        val section = activity.getString(R.string.main_tabs)
                        // Here analytics is logged before navigating, unlike the other drawer
                        // items.
                        MainActivityAnalyticsHelper.logNavigation(
                            title = title,
                            deeplink = deeplink,
                            section = section,
                            topic = ""
                        )
                        activity.navController.navigate(DeeplinkConstant.shoppingListUri())
                    }
                    R.id.navigation_wallet_rewards -> {
                        binding.drawerLayout.closeDrawers()
                        activity.navController.navigate(DeeplinkConstant.rewardCardUri())
                        val deeplink = DeeplinkConstant.rewardCardUri().toStringOrEmpty()
                        val title = activity.getString(R.string.reward_card)
                        val section = activity.getString(R.string.main_tabs)
                        MainActivityAnalyticsHelper.logNavigation(
                            title = title,
                            deeplink = deeplink,
                            section = section,
                            topic = ""
                        )
                    }
                    R.id.navigation_store_locator -> {
                        //Launch Brand store locator page and close drawer
                        activity.navController.navigate(NavGraphDirections.actionGlobalWebView(activity.remoteConfig.brandStoreLocatorUrl, activity.getString(R.string.brand_store_locator)))
                        binding.drawerLayout.closeDrawers()
                        val title = activity.getString(R.string.brand_store_locator)
                        // The remote-config URL serves both as the web view target and as the
                        // logged deeplink.
                        val deeplink = activity.remoteConfig.brandStoreLocatorUrl
                        val section = activity.getString(R.string.main_tabs)
                        MainActivityAnalyticsHelper.logNavigation(
                            title = title,
                            deeplink = deeplink,
                            section = section,
                            topic = ""
                        )
                    }
                    R.id.navigation_privacy -> {
                        // The four legal items each pass the drawer layout and a distinct code (3,
                        // 4, 2, 1) to showConfirmationDialog. They neither close the drawer here
                        // nor log analytics.
                        activity.showConfirmationDialog(binding.drawerLayout, 3)
                    }
                    R.id.navigation_policy -> {
                        activity.showConfirmationDialog(binding.drawerLayout, 4)
                    }
                    R.id.navigation_terms_conditions -> {
                        activity.showConfirmationDialog(binding.drawerLayout, 2)
                    }
                    R.id.navigation_faq -> {
                        activity.showConfirmationDialog(binding.drawerLayout, 1)
                    }
                    R.id.navigation_contact -> {
                        // Contact opens brandFeedbackUrl in the web view, and the same URL is
                        // logged as the deeplink.
                        activity.navController.navigate(
                            NavGraphDirections.actionGlobalWebView(
                                activity.remoteConfig.brandFeedbackUrl,
                                activity.getString(R.string.contact_us)
                            )
                        )

                        // Close the drawer
                        binding.drawerLayout.closeDrawers()

                        val title = activity.getString(R.string.contact_us)
                        val deeplink = activity.remoteConfig.brandFeedbackUrl
                        val section = activity.getString(R.string.main_tabs)
                        MainActivityAnalyticsHelper.logNavigation(
                            title = title,
                            deeplink = deeplink,
                            section = section,
                            topic = ""
                        )
                    }
                    R.id.navigation_cart -> {
                        binding.drawerLayout.closeDrawers()
                        // popUpTo(navigation_home, inclusive = true) pops home and everything
                        // above it before pushing cart. For a back stack of home, shop, webView,
                        // all three are removed and cart sits directly on whatever was below home.
                        activity.navController.navigate(R.id.navigation_cart,null, NavOptions.Builder().setPopUpTo(R.id.navigation_home, true).build(), null)
                    }
                    else -> {
                        // Unknown drawer ids return false, so the item is not shown as selected.
                        return false
                    }
                }
                return true
            }
        }

    }
}
