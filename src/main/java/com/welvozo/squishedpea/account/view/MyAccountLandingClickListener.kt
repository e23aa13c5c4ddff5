/*
 * Turns a tap on one of the account landing screen's rows into navigation plus an analytics event.
 * The companion picks the row's behaviour from an action key, which becomes an integer case. Rows
 * that need a signed-in user check accountViewModel.isUserLoggedIn. When that is false, they park
 * the real target in the fragment's navDirections or uri and open the login screen instead.
 * MyAccountLandingStateHandler later reads those parked targets once the login status turns true,
 * so the two classes share that fragment state. The payment row also needs a delivery address;
 * without one it shows a snackbar that leads to the address screen.
 */
package com.welvozo.squishedpea.account.view

import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.helper.MyAccountAnalyticsHelper
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.databinding.FragmentMyAccountLandingBinding
import com.welvozo.squishedpea.methodselector.view.DeliveryAddressFragment
import com.welvozo.squishedpea.registration.view.CreateAccountFragment
import com.welvozo.squishedpea.utils.CustomSnackbar
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.toSafeString
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.NavigateOnClickListener

/**
 * Each instance handles one row: caseId picks a branch of onClick, where 0 to 8 are fixed rows and
 * any other value, including negatives, runs the last branch.
 */
class MyAccountLandingClickListener(
    val fragment: MyAccountLandingFragment,
    val binding: FragmentMyAccountLandingBinding,
    val caseId: Int
) : View.OnClickListener {

    /**
     * Delegates to the primary constructor with the first two arguments swapped, so callers can
     * pass the binding first.
     */
    constructor(binding: FragmentMyAccountLandingBinding, fragment: MyAccountLandingFragment, caseId: Int) :
        this(fragment, binding, caseId)

    /**
     * The view argument is never read; every branch runs inside with(fragment), so unqualified
     * names such as accountViewModel, navDirections and getString resolve to the fragment.
     */
    override fun onClick(v: View?) {

        when (caseId) {

            // User information
            0 -> with(fragment) {
                // Signed-in users go straight to the settings screen; for others the settings
                // target is stored in navDirections before the login target is returned, so the
                // state handler can resume it after login.
                navigateWithDirections(
                    if (accountViewModel.isUserLoggedIn) {
                        MyAccountLandingFragmentDirections.actionMyAccountLandingFragmentToUserInformationAndSettingsFragment()
                    } else {
                        navDirections =
                            MyAccountLandingFragmentDirections.actionMyAccountLandingFragmentToUserInformationAndSettingsFragment()
                        MyAccountLandingFragmentDirections.actionMyAccountLandingFragmentToLoginFragment()
                    }
                )

                // Logged right after the navigation call whichever way the login check went, so it
                // records the row tap rather than the screen finally reached.
                MyAccountAnalyticsHelper.trackNavigationLink(
                    binding.tvUserInformation.text.toSafeString(),
                    UserInformationAndSettingsFragment::class.simpleName.toSafeString(),
                    AnalyticsHelper.buildScreenLocation(ScreenName.MyAccount),
                    "Your Details"
                )
            }

            // Change your email
            1 -> with(fragment) {
                // Opens the same settings screen as case 0 but logs through
                // AnalyticsHelper.logClick with its own sub-navigation label.
                navigateWithDirections(
                    MyAccountLandingFragmentDirections.actionMyAccountLandingFragmentToUserInformationAndSettingsFragment()
                )

                AnalyticsHelper.logClick(
                    pageClicked = "account",
                    subNavigationClicked = "change primary email intent",
                    elementClicked = binding.tvChangeEmail.text.toSafeString(),
                    siteDestinationURL = UserInformationAndSettingsFragment::class.simpleName.toSafeString(),
                    screenLocation = AnalyticsHelper.buildScreenLocation(ScreenName.MyAccount)
                )
            }

            // Past orders: native screen or web view
            2 -> with(fragment) {
                // A remote config flag picks either the native orders screen or a web view of the
                // order history path, with accounting turned off for that web view.
                if (remoteConfig.showNativeMyOrders) {
                    navigateWithDirections(MyAccountLandingFragmentDirections.actionMyAccountLandingFragmentToMyOrdersFragment())
                } else {
                    navigateWithDirections(
                        MyAccountLandingFragmentDirections.actionToGlobalWebViewFragment(
                            "/account/history",
                            getString(R.string.page_name_my_order),
                            isAccountingEnabled = false
                        ),
                    )
                }

                // The logged destination name is MyOrdersFragment on both sides of the flag.
                AnalyticsHelper.logClick(
                    pageClicked = "account",
                    subNavigationClicked = "view past orders",
                    elementClicked = binding.tvPastOrders.text.toSafeString(),
                    siteDestinationURL = MyOrdersFragment::class.simpleName.toSafeString(),
                    screenLocation = AnalyticsHelper.buildScreenLocation(ScreenName.MyAccount)
                )
            }

            // Brand card details or registration
            3 -> with(fragment) {

                // Users with a stored brand card get its details for
                // accountViewModel.brandCardNumber; others enter the registration graph with their
                // email and "none" for the other two arguments.
                val direction = if (accountViewModel.isExistingBrandCardAvailable) {
                    MyAccountLandingFragmentDirections.actionMyAccountLandingFragmentToBrandCardDetailsFragment(
                        accountViewModel.brandCardNumber
                    )
                } else {
                    // A null email becomes "".
                    val email = accountViewModel.emailLiveData.value ?: ""
                    MyAccountLandingFragmentDirections.actionMyAccountLandingFragmentToRegistrationGraph(
                        email,
                        "none",
                        "none"
                    )
                }

                // The destination name comes from the runtime type of direction, so the label
                // follows the branch chosen just above; it is logged before the login check runs.
                MyAccountAnalyticsHelper.trackNavigationLink(
                    binding.tvBrandCard.text.toSafeString(),
                    when (direction) {
                        is MyAccountLandingFragmentDirections.ActionMyAccountLandingFragmentToBrandCardDetailsFragment -> {
                            BrandCardDetailsFragment::class.simpleName.toSafeString()
                        }
                        is MyAccountLandingFragmentDirections.ActionMyAccountLandingFragmentToRegistrationGraph -> {
                            CreateAccountFragment::class.simpleName.toSafeString()
                        }
                        else -> ""
                    },
                    AnalyticsHelper.buildScreenLocation(ScreenName.MyAccount),
                    "Your Details"
                )

                // The brand card or registration target waits in navDirections while the login
                // screen opens, and the state handler resumes it once the user has signed in.
                if (accountViewModel.isUserLoggedIn) {
                    navigateWithDirections(direction)
                } else {
                    navDirections = direction
                    navigateWithDirections(MyAccountLandingFragmentDirections.actionMyAccountLandingFragmentToLoginFragment())
                }
            }

            // Delivery address
            4 -> with(fragment) {
                // Same login deferral as the brand card row: the address target waits in
                // navDirections until the state handler sees a login.
                val direction =
                    MyAccountLandingFragmentDirections.actionMyAccountLandingFragmentToDeliveryAddressFragment()

                if (accountViewModel.isUserLoggedIn) {
                    navigateWithDirections(direction)
                } else {
                    navDirections = direction
                    navigateWithDirections(MyAccountLandingFragmentDirections.actionMyAccountLandingFragmentToLoginFragment())
                }

                MyAccountAnalyticsHelper.trackNavigationLink(
                    binding.tvDeliveryAddress.text.toSafeString(),
                    DeliveryAddressFragment::class.simpleName.toSafeString(),
                    AnalyticsHelper.buildScreenLocation(ScreenName.MyAccount),
                    "Your Details"
                )
            }

            // Pay settings
            5 -> with(fragment) {
                // Payment methods need a delivery address on record; without one the user gets a
                // snackbar instead of navigation, and no analytics event is logged.
                if (accountViewModel.hasDeliveryAddress) {
                    val uri = Uri.Builder()
                        .scheme("app")
                        .authority("PaymentMethodsFragment")
                        .appendQueryParameter(
                            "title",
                            getString(R.string.my_account_fragment_payment_methods)
                        )
                        .appendQueryParameter(
                            "preferredPaymentId",
                            0.toSafeString()
                        )
                        .appendQueryParameter(
                            "origin",
                            1.toSafeString()
                        )
                        .build()

                    // Check user logged in status.
                    if (accountViewModel.isUserLoggedIn) {
                        navigateToUri(uri, null)
                    } else {
                        // this.uri is needed because the local val uri shadows the fragment's
                        // property; the state handler navigates to this stored uri after login.
                        this.uri = uri
                        navigateWithDirections(MyAccountLandingFragmentDirections.actionMyAccountLandingFragmentToLoginFragment())
                    }

                    // The destination is reported as the literal authority string used in the uri
                    // above.
                    MyAccountAnalyticsHelper.trackNavigationLink(
                        binding.tvPaymentMethods.text.toSafeString(),
                        "PaymentMethodsFragment",
                        AnalyticsHelper.buildScreenLocation(ScreenName.MyAccount),
                        "Payment Information"
                    )
                } else {
                    // Show a snackbar whose action opens the delivery address screen
                    val mainActivity = activity as MainActivity
                    val message = getString(R.string.payment_needs_delivery_address)
                    val actionText = getString(R.string.payment_add_address_action)
                    // The snackbar's action opens the delivery address screen through
                    // NavigateOnClickListener; the earlier cast needs the fragment to be attached
                    // to a MainActivity, and it throws otherwise.
                    val direction =
                        MyAccountLandingFragmentDirections.actionMyAccountLandingFragmentToDeliveryAddressFragment()
                    // When the activity has no binding, nothing is shown and the tap has no
                    // visible effect.
                    mainActivity.binding?.let { activityBinding ->
                        val snackbar = CustomSnackbar(activityBinding.contentMain.root, -1, message)
                        snackbar.setAction(actionText, NavigateOnClickListener(mainActivity, direction, 1))
                        // Keeps the action label in its own casing; the safe call skips this step
                        // when getActionTextView returns null.
                        snackbar.getActionTextView()?.isAllCaps = false
                        snackbar.setBackgroundColor(ContextCompat.getColor(mainActivity.applicationContext, R.color.snackbar_background))
                        snackbar.setActionTextColor(ContextCompat.getColor(mainActivity.applicationContext, R.color.snackbar_action_text))
                        // Anchoring to the bottom navigation only while it is visible keeps the
                        // snackbar above the bar; when the bar is hidden, the default position is
                        // used.
                        if (mainActivity.bottomNavigationView.visibility == View.VISIBLE) {
                            snackbar.setAnchorView(mainActivity.bottomNavigationView)
                        }
                        snackbar.show()
                    }
                }
            }

            // Push notifications
            6 -> with(fragment) {
                // Opens directly for signed-in and signed-out users alike.
                navigateWithDirections(MyAccountLandingFragmentDirections.actionMyAccountLandingFragmentToPushNotificationsFragment())

                MyAccountAnalyticsHelper.trackNavigationLink(
                    binding.tvPushNotifications.text.toSafeString(),
                    PushNotificationsFragment::class.simpleName.toSafeString(),
                    AnalyticsHelper.buildScreenLocation(ScreenName.MyAccount),
                    "Notification Settings"
                )
            }

            // Email notification
            7 -> with(fragment) {
                val title = getString(R.string.email_notifications)
                // Web view of the communications path with accounting on, deferred through
                // navDirections for signed-out users like the other protected rows.
                val direction = MyAccountLandingFragmentDirections.actionToGlobalWebViewFragment(
                    "/account/communications",
                    title,
                    isAccountingEnabled = true
                )

                if (accountViewModel.isUserLoggedIn) {
                    navigateWithDirections(direction)
                } else {
                    navDirections = direction
                    navigateWithDirections(MyAccountLandingFragmentDirections.actionMyAccountLandingFragmentToLoginFragment())
                }

                // Web view rows report an empty destination name.
                MyAccountAnalyticsHelper.trackNavigationLink(
                    binding.tvEmailNotifications.text.toSafeString(),
                    "",
                    AnalyticsHelper.buildScreenLocation(ScreenName.MyAccount),
                    "Notification Settings"
                )
            }

            // Shopping preference
            8 -> with(fragment) {
                // Same web view pattern as email notifications, for the health preferences path,
                // but opened without the login check.
                val title = getString(R.string.health_preference)
                val direction = MyAccountLandingFragmentDirections.actionToGlobalWebViewFragment(
                    "/account/health-preferences",
                    title,
                    isAccountingEnabled = true
                )

                navigateWithDirections(direction)

                MyAccountAnalyticsHelper.trackNavigationLink(
                    binding.tvShoppingPreferences.text.toSafeString(),
                    "",
                    AnalyticsHelper.buildScreenLocation(ScreenName.MyAccount),
                    "Shopping Preferences"
                )
            }

            // Pod Pass
            else -> with(fragment) {
                // Pod Pass terms page; this branch also catches every case number above 8 and
                // below 0.
                val title = getString(R.string.pod_pass_terms_conditions)
                val direction = MyAccountLandingFragmentDirections.actionToGlobalWebViewFragment(
                    "/account/pod-pass",
                    title,
                    isAccountingEnabled = true
                )

                navigateWithDirections(direction)

                // Unlike the other rows, the section label comes from the on-screen title view
                // rather than a fixed string.
                MyAccountAnalyticsHelper.trackNavigationLink(
                    binding.tvPodPass.text.toSafeString(),
                    "",
                    AnalyticsHelper.buildScreenLocation(ScreenName.MyAccount),
                    binding.tvPodPassTitle.text.toSafeString()
                )
            }
        }
    }

    companion object {
        /** The rows' action keys, in the order of the branches above; any other key is the last branch. */
        private val actionKeys = listOf(
            "MyInformationAndSettings", "ChangeEmail", "MyOrders", "ManageSubscription", "MyDeliveryAddress",
            "PaymentMethods", "PushNotifications", "AppSettings", "HealthAndLifeStylePreferences"
        )

        /**
         * Maps the action key to its index in actionKeys, so "MyOrders" gives 2 and opens past
         * orders. An unknown key gives indexOf -1, which takeIf turns into null, so the size 9 is
         * used and the Pod Pass branch runs. A new listener is built on each call and run at once
         * with the given view.
         */
        fun onClick(view: View?, fragment: MyAccountLandingFragment, binding: FragmentMyAccountLandingBinding, action: String) =
            MyAccountLandingClickListener(fragment, binding, actionKeys.indexOf(action).takeIf { it >= 0 } ?: actionKeys.size)
                .onClick(view)
    }
}
