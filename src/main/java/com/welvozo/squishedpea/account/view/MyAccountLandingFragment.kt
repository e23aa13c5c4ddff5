/*
 * Drives the account landing screen. In onAttach the fragment injects its factory and remote
 * config from the application's user-account component; accountViewModel is built lazily from that
 * factory. onViewCreated attaches the toolbar to the navigation controller and sets the starting
 * visibility of the card sections. It then sends each row tap to MyAccountLandingClickListener or
 * MyAccountSecondaryClickListener with a string key naming the row. onPause stores the scroll
 * offset in the view model, and onResume restores it, refreshes account data, logs a screen view
 * and redraws the notification status.
 */
package com.welvozo.squishedpea.account.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.app.NotificationManagerCompat
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.viewmodel.UserAccountViewModel
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentMyAccountLandingBinding
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class MyAccountLandingFragment :
    BaseFragment<FragmentMyAccountLandingBinding>(FragmentMyAccountLandingBinding::inflate) {

    /**
     * Lateinit and filled only by the inject call in onAttach, so touching accountViewModel before
     * attach throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Scoped to this fragment and created on first access, which runs the factory lambda; the
     * instance outlives view recreation, so values such as scrollPosition survive a trip to a
     * sub-screen and back.
     */
    val accountViewModel: UserAccountViewModel by viewModels { viewModelFactory }

    var navDirections: NavDirections? = null
    var uri: Uri? = null


    /**
     * Injection happens here, before onCreate and onViewCreated, so both lateinit fields are set
     * before any later callback reads the view model.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.userAccountComponent().create().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved-state observer uses the back stack entry as its lifecycle owner, so it is
        // dropped when that entry is destroyed; with no current entry nothing is observed.
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<String>("LOGIN_SUCCESS").observe(entry) { }
        }
    }


    /**
     * Keeps the scroll position so that onResume can restore it.
     */
    override fun onPause() {
        // The binding can already be null here, and the value then falls back to 0, so the next
        // resume scrolls to the top. The offset is saved before super.onPause runs.
        accountViewModel.scrollPosition = _binding?.containerScrollView?.scrollY ?: 0
        super.onPause()
    }

    override fun onResume() {

        super.onResume()

        // Restores the offset saved in onPause; since the view model outlives the view, returning
        // from a destination on the back stack puts the list back where it was.
        _binding?.containerScrollView?.scrollY = accountViewModel.scrollPosition

        // Only updated when a user profile has been loaded.
        accountViewModel.userRepository.userProfile?.let { profile ->
            accountViewModel.hasDeliveryAddress = !(profile.deliveryAddress?.addressLine1.isNullOrEmpty())
        }

        // Runs on every resume, so coming back from any sub-screen reloads the account data.
        accountViewModel.fetchUserAccount()

        // Logged on every resume, so each return from a sub-screen counts as a new screen view.
        AnalyticsHelper.logScreenView(
            AnalyticsHelper.buildScreenViewEvent(ScreenName.MyAccount),
            this.fragmentName
        )

        // Recomputed on each resume because the user can change the app's notification permission
        // in system settings while away, and the fragment comes back through onResume.
        _binding?.tvPushNotificationsStatus?.text = getPushNotificationSummary()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).appBarConfiguration.let {
            // The cast assumes the host is MainActivity and reuses its appBarConfiguration so that
            // top-level destinations match the rest of the app.
            _binding?.includeToolbar?.toolbar?.apply {
                setupWithNavController(findNavController(), it)
                title = getString(R.string.action_myAccountLandingFragment_label)
                announceForAccessibility(getString(R.string.account))
                setNavigationContentDescription(getString(R.string.back_to_shop))
                // Index 1 is read only when the toolbar has at least two children, so the get
                // cannot go out of range.
                if (childCount > 1) {
                    AccessibilityHelper.setViewAccessibilityDelegate(this[1], true)
                }
                // Set after setupWithNavController, this replaces the navigate-up listener that
                // call installed, so the back icon goes through MyAccountSecondaryClickListener
                // instead of popping directly.
                setNavigationOnClickListener { view ->
                    MyAccountSecondaryClickListener.onClick(
                        view,
                        this@MyAccountLandingFragment,
                        "BackClick"
                    )
                }
            }
        }

        // The label lets the click lambdas pass the whole binding; inside each row's apply, plain
        // this is the row view.
        _binding?.apply landingBinding@{

            // These visibilities are reset each time the view is created. The MVP card and rewards
            // history rows start gone, so their listeners below receive no taps unless those rows
            // are shown later.
            brandCardLayout.visibility = View.VISIBLE
            subscriptionProgramTitleLayout.visibility = View.VISIBLE
            signUpForFreeDeliveryLayout.visibility = View.VISIBLE
            mvpCardTitleLayout.visibility = View.GONE
            mvpCardDetailsLayout.visibility = View.GONE
            rewardsAndSavingsHistoryLayout.visibility = View.GONE

            subscriptionProgramTitleText.text = getString(R.string.signUp)

            // Every row below follows the same pattern: an accessibility delegate with false, then
            // a click listener. The rows differ only in the key string, and the listener object
            // picks the action from that key.
            tvInformationAndSettingsLayout.apply {
                AccessibilityHelper.setViewAccessibilityDelegate(this, false)
                setOnClickListener { view ->
                    MyAccountLandingClickListener.onClick(
                        view,
                        this@MyAccountLandingFragment,
                        this@landingBinding,
                        "MyInformationAndSettings"
                    )
                }
            }

            tvChangeUserEmail.apply {
                AccessibilityHelper.setViewAccessibilityDelegate(this, false)
                setOnClickListener { view ->
                    MyAccountLandingClickListener.onClick(
                        view,
                        this@MyAccountLandingFragment,
                        this@landingBinding,
                        "ChangeEmail"
                    )
                }
            }

            myOrders.apply {
                AccessibilityHelper.setViewAccessibilityDelegate(this, false)
                setOnClickListener { view ->
                    MyAccountLandingClickListener.onClick(
                        view,
                        this@MyAccountLandingFragment,
                        this@landingBinding,
                        "MyOrders"
                    )
                }
            }

            brandCardLayout.apply {
                AccessibilityHelper.setViewAccessibilityDelegate(this, false)
                setOnClickListener { view ->
                    MyAccountLandingClickListener.onClick(
                        view,
                        this@MyAccountLandingFragment,
                        this@landingBinding,
                        "ManageSubscription"
                    )
                }
            }

            deliveryAddressLayout.apply {
                AccessibilityHelper.setViewAccessibilityDelegate(this, false)
                setOnClickListener { view ->
                    MyAccountLandingClickListener.onClick(
                        view,
                        this@MyAccountLandingFragment,
                        this@landingBinding,
                        "MyDeliveryAddress"
                    )
                }
            }

            paymentMethodsLayout.apply {
                AccessibilityHelper.setViewAccessibilityDelegate(this, false)
                setOnClickListener { view ->
                    MyAccountLandingClickListener.onClick(
                        view,
                        this@MyAccountLandingFragment,
                        this@landingBinding,
                        "PaymentMethods"
                    )
                }
            }

            pushNotificationsLayout.apply {
                AccessibilityHelper.setViewAccessibilityDelegate(this, false)
                // Announces the notification state once, when the view is built, using the same on
                // or off text that onResume writes into tvPushNotificationsStatus.
                this.announceForAccessibility(
                    getString(
                        R.string.TitleTalkbackPushNotification,
                        getPushNotificationSummary()
                    )
                )
                setOnClickListener { view ->
                    MyAccountLandingClickListener.onClick(
                        view,
                        this@MyAccountLandingFragment,
                        this@landingBinding,
                        "PushNotifications"
                    )
                }
            }

            // This is the only landing row that gets no accessibility delegate, so it keeps the
            // default accessibility behaviour of its view.
            tvSettingsLayout.apply {
                setOnClickListener { view ->
                    MyAccountLandingClickListener.onClick(
                        view,
                        this@MyAccountLandingFragment,
                        this@landingBinding,
                        "AppSettings"
                    )
                }
            }

            healthAndLifestylePreferenceLayout.apply {
                AccessibilityHelper.setViewAccessibilityDelegate(this, false)
                setOnClickListener { view ->
                    MyAccountLandingClickListener.onClick(
                        view,
                        this@MyAccountLandingFragment,
                        this@landingBinding,
                        "HealthAndLifeStylePreferences"
                    )
                }
            }

            signUpForFreeDeliveryLayout.apply {
                AccessibilityHelper.setViewAccessibilityDelegate(this, false)
                setOnClickListener { view ->
                    MyAccountLandingClickListener.onClick(
                        view,
                        this@MyAccountLandingFragment,
                        this@landingBinding,
                        "SignUpForFreeDelivery"
                    )
                }
            }

            // The MVP and rewards rows go to the secondary listener, which takes no binding,
            // unlike the landing listener used for the rows above.
            mvpCardDetailsLayout.apply {
                AccessibilityHelper.setViewAccessibilityDelegate(this, false)
                setOnClickListener { view ->
                    MyAccountSecondaryClickListener.onClick(
                        view,
                        this@MyAccountLandingFragment,
                        "MVPCardDetailsClicked"
                    )
                }
            }

            rewardsAndSavingsHistoryLayout.apply {
                AccessibilityHelper.setViewAccessibilityDelegate(this, false)
                setOnClickListener { view ->
                    MyAccountSecondaryClickListener.onClick(
                        view,
                        this@MyAccountLandingFragment,
                        "RewardsAndSavingsHistoryClicked"
                    )
                }
            }
        }

        accountViewModel.userAccountProperties.observe(viewLifecycleOwner) { }
    }

    /**
     * Reads the app-wide notification permission through NotificationManagerCompat; for example,
     * if the user has blocked notifications for the app, the result is the off_state string.
     * requireContext throws when the fragment is detached, so the method is only safe to call
     * while attached, as in onViewCreated and onResume.
     */
    fun getPushNotificationSummary(): String {
        val notificationManagerCompat =
            NotificationManagerCompat.from(requireContext())
        return if (notificationManagerCompat.areNotificationsEnabled()) {
            getString(R.string.on_state)
        } else {
            getString(R.string.off_state)
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
