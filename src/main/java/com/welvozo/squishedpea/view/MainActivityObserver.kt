/*
 * Handles values emitted for the main activity, with caseIndex deciding how each value is cast and
 * used. The cases cover connectivity, a count that shows or hides bottom navigation, the
 * notification soft-ask result, sign-out completion, an initial in-store navigation flag and cart
 * totals. It can be registered as a LiveData Observer or called directly as a function, because
 * onChanged only forwards to invoke. A value of the wrong type for the chosen case throws at its
 * cast.
 */
package com.welvozo.squishedpea.view

import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.Observer
import app.callbacks2.CallbackRunnable
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.capabilities.AlertServices
import com.welvozo.squishedpea.customviews.SoftAskPermissionResult
import com.welvozo.squishedpea.databinding.BadgeCartBinding
import com.welvozo.squishedpea.reactnative.loadingActive
import com.welvozo.squishedpea.reactnative.setProgressVisible
import com.welvozo.squishedpea.save.view.SaveFragmentDirections
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.getFormattedResString
import com.welvozo.squishedpea.utils.extension.getResString
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

class MainActivityObserver(val activity: MainActivity, val caseIndex: Int) : (Any?) -> Unit, Observer<Any?> {
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(p1: Any?) {
        when(caseIndex){
            0 -> {
                val isConnected = p1 as Boolean
                activity.binding?.let { binding ->

                    binding.apply {
                        if (!isConnected) {
                            // A dialog is only created while isNoInternetAlertVisible is false;
                            // the retry text is shown on every offline value regardless.
                            if (activity.viewModel.isNoInternetAlertVisible.value == false) {
                                AlertServices(activity).createErrorDialog(
                                    title = activity.resources.getString(R.string.headerCartFailAlert),
                                    desc = activity.resources.getString(R.string.cartHealthCheckFailAlertDescription),
                                    onOKClicked = {
                                        activity.viewModel.noInternetAlertVisible.value = false
                                    }
                                )
                                activity.viewModel.noInternetAlertVisible.value = true
                            }
                            contentMain.txtNoInternet.setText(R.string.retry)
                            contentMain.txtNoInternet.visibility = View.VISIBLE
                        } else {
                            contentMain.txtNoInternet.visibility = View.GONE
                        }
                    }
                }
            }
            1 -> {
                val count = p1 as Int?
                when (count) {
                    0 -> {
                        activity.bottomNavigationView.visibility = View.VISIBLE
                    }
                    else -> {
                        activity.bottomNavigationView.visibility = View.GONE
                    }
                }
            }
            2 -> {
                val permissionResult = p1 as SoftAskPermissionResult
                val POST_NOTIFICATIONS =
                    android.Manifest.permission.POST_NOTIFICATIONS
                when {
                    // Acceptance counts only if the system also reports POST_NOTIFICATIONS as
                    // granted. In that case the date is saved and push is enabled through the
                    // SDK's request callback.
                    permissionResult == SoftAskPermissionResult.ACCEPTED && ContextCompat.checkSelfPermission(
                        activity.applicationContext, POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED -> {
                        activity.viewModel.preferences.putString("notificationPermissionDate", DateTimeFormatter.getTodayDate())
                        SFMCSdk.requestSdk { sdk ->
                            sdk.mp { it.pushMessageManager.enablePush() }
                        }
                    }

                    // Both kinds of rejection save the date but leave push untouched. Any other
                    // result saves nothing, including an accepted soft ask that the system did not
                    // grant.
                    permissionResult == SoftAskPermissionResult.REJECTED_SOFT_ASK || permissionResult == SoftAskPermissionResult.REJECTED -> {
                        activity.viewModel.preferences.putString("notificationPermissionDate", DateTimeFormatter.getTodayDate())
                    }
                }}
            3 -> {
                val isLoggedOut = p1 as Boolean
                // The sign-out is done: the spinner, the veil and the untouchable window its tap put up
                // (MainActivityClickListener case 3) go, and the drawer toggles again (loadingVisible).
                setProgressVisible(true)
                activity.runOnUiThread(CallbackRunnable(activity, true, 3))
                // OK is the only button shown, and it navigates to the save screen.
                AlertServices(activity).createErrorDialog(
                    title = activity.resources.getString(R.string.logoutAlertConfirmationTitle),
                    desc = activity.resources.getString(R.string.logoutAlertConfirmationDesc),
                    ok = activity.getString(R.string.logoutConfirmationOk),
                    onOKClicked = {
                        activity.navController.navigate(SaveFragmentDirections.actionWithoutArgs())
                    },
                    cancel = "",
                    onCancelClicked = {},
                    isCancelVisible = false
                )
            }
            4 -> {
                // Null counts as false, and only true triggers the navigation.
                val isEnabled = p1 as Boolean?
                activity.initialNavigationDone  = isEnabled == true
                if (isEnabled == true) {
                    activity.navController.navigate(R.id.inStoreLandingFragment, null, null, null)
                }
            }
            else -> {
                // Totals arrive as a pair of Numbers, so any numeric type works; they are narrowed
                // to an Int count and a Double price. Example: (3L, 12.5f) gives 3 and 12.5.
                val (totalItems, totalPrice) = p1 as Pair<Number, Number>
                val cartTotalItems = totalItems.toInt()
                val cartTotalPrice = totalPrice.toDouble()

                val bottomNavigationView = activity.bottomNavigationView
                // The cart item must be the fifth child of the menu view; if it is not, the cast
                // here or on the next line throws.
                val menuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
                val cartNavItem = menuView.getChildAt(4) as BottomNavigationItemView
                val menuItem = bottomNavigationView.menu.findItem(R.id.navigation_cart)

                // An existing badge is rebound instead of inflated again, so repeated cart updates
                // keep a single badge view inside the item.
                val binding = cartNavItem.findViewById<View>(R.id.badge_cart)?.let { BadgeCartBinding.bind(cartNavItem) }
                    ?: BadgeCartBinding.inflate(activity.layoutInflater, cartNavItem)
                val tvCartBadge = binding.badgeCart
                // The badge shows only for a logged-in user with items; a guest with a non-empty
                // cart gets the empty-cart title and description.
                if (cartTotalItems > 0 && Utility.isUserLoggedIn) {
                    activity.viewModel.refreshCart()
                    tvCartBadge.visibility = View.VISIBLE
                    tvCartBadge.text = cartTotalItems.toString()
                    // The visible title carries the formatted price, while the content description
                    // carries the item count.
                    menuItem.title = bottomNavigationView.getFormattedResString(R.string.cart_badge_a11y_label, cartTotalPrice)
                    MenuItemCompat.setContentDescription(
                        menuItem,
                        bottomNavigationView.getFormattedResString(
                            R.string.cart_badge_count_a11y_label,
                            cartTotalItems
                        )
                    )

                } else {
                    // With no badge to show, a pending loadingActive flag triggers one cart
                    // refresh and is then cleared. Later empty updates do not refresh again until
                    // the flag is set.
                    if (loadingActive) {
                        activity.viewModel.refreshCart()
                        loadingActive = false
                    }
                    tvCartBadge.visibility = View.GONE
                    menuItem.title =
                        bottomNavigationView.getResString(R.string.cart_toolbar_title)
                    MenuItemCompat.setContentDescription(
                        menuItem,
                        bottomNavigationView.getResString(R.string.cart_badge_empty_a11y_label)
                    )
                }
            }
        }
    }
}
