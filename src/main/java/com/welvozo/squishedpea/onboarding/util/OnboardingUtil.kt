package com.welvozo.squishedpea.onboarding.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.FragmentHomeBinding
import com.welvozo.squishedpea.databinding.ViewTooltipBinding
import com.welvozo.squishedpea.utils.sharedpreference.LiveSharedPreferences
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Singleton
class OnboardingUtil(
    val remoteConfig: RemoteConfig, val preferences: LiveSharedPreferences
) {


    var bottomNavigation: BottomNavigationView? = null

    var tooltipFrame: FrameLayout? = null

    var isWide: Boolean = false
    var isCompact: Boolean = false
    /**
     * Starts true; in this class it is only cleared by the popup's dismiss listener.
     */
    var isTooltipShowing: Boolean = true
    var isFirstRun: Boolean = true

    /** Set when a screen asks for the scanner to open once home shows. */
    var isScanRequested: Boolean = false

    fun startScanning() {
        isScanRequested = true
    }

    /** Whether a screen has hidden the bottom navigation; home clears it when it is shown. */
    var isBottomBarHidden: Boolean = false

    fun showTooltip(
        view: ViewGroup,
        context: Context,
        isReturningUser: Boolean
    ) {
        val binding = ViewTooltipBinding.inflate(LayoutInflater.from(context))

        when {
            // With featureDigitalWallet off, neither branch runs and the layout's default texts
            // stay.
            !isReturningUser && remoteConfig.featureDigitalWallet -> {
                // show tooltip with new user text
                binding.nsvItem.text =
                    context.getString(R.string.digital_wallet_new_user_tooltip_header)
                binding.nsvValues.text =
                    context.getString(R.string.digital_wallet_new_user_tooltip_body)
            }
            isReturningUser && remoteConfig.featureDigitalWallet -> {
                // show tooltip for returning user
                binding.clyouroffers.text = context.getString(R.string.header)
                binding.nsvItem.text =
                    context.getString(R.string.digital_wallet_new_user_tooltip_header)
                binding.nsvValues.text =
                    context.getString(R.string.digital_wallet_returning_user_tooltip_body)
                // INVISIBLE keeps the number's space in the layout.
                binding.tvNumber.visibility = View.INVISIBLE
            }
        }

        // This is minus 10 dp in pixels, so subtracting it moves the tooltip 10 dp lower. At
        // density 3.0 it is -30 px.
        val heightPX = (-10 * context.resources.displayMetrics.density).toInt()
        val window = PopupWindow(view.context)
        window.isFocusable = true
        window.contentView = binding.root
        // Measuring with UNSPECIFIED gives the content's natural size before showing, which the
        // offsets below need.
        window.contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val size = Size(window.contentView.measuredWidth, window.contentView.measuredHeight)
        // Centres the tooltip over the anchor. With the anchor at x=100, 200 wide, and the tooltip
        // 300 wide, the result is 100 - 50 = 50.
        val xOffset = location[0] - (size.width - view.width) / 2
        // The tooltip's bottom edge sits at the anchor's top, then 10 dp lower.
        val yOffset = location[1] - size.height - heightPX
        window.showAtLocation(
            view, Gravity.TOP or Gravity.START, xOffset, yOffset
        )
        // Any dismissal, including an outside tap on this focusable window, clears the flag and
        // stores NewUser as true.
        window.setOnDismissListener {
            isTooltipShowing = false
            preferences.putBoolean("NewUser", true)
        }

        binding.clyourposition.setOnClickListener {
            window.dismiss()
        }
        binding.close.setOnClickListener {
            window.dismiss()
        }
    }

    /*
    decides whether the home screen tooltips are shown and records in the preferences that they were shown
     */
    fun updateTooltipStatus(
        context: Context,
        binding: FragmentHomeBinding?,
        isFirstRun: Boolean
    ) {
        // Branches are checked in order. The first branch also clears showDigitalWalletToolTip, so
        // the second branch cannot run in the same call.
        when {

            //Cases which can occur when we pass a true value to this function
            isFirstRun && preferences.sharedPreferences.getBoolean("displayHomeScreenTooltip", true)  -> {

                tooltipFrame = binding?.homeFrameLayout

                // A null binding gives the string "null", which passes this check. The postDelayed
                // call then does nothing.
                if (!tooltipFrame.toString().contains("aid=")) {
                    // run after a delay of 50 ms
                    binding?.root?.postDelayed({

                        binding?.contentHome?.pastPurchases?.layoutPastPurchaseCarousel?.visibility = View.GONE

                    }, 50)
                }

                //update ftue tour status
                isFirstRun.apply {
                    // isFirstRun is true here, so both flags become false and no branch matches on
                    // later calls.
                    preferences.putBoolean("displayHomeScreenTooltip", !isFirstRun)
                    preferences.putBoolean("showDigitalWalletToolTip", !isFirstRun)
                }
            }

            isFirstRun && preferences.sharedPreferences.getBoolean("showDigitalWalletToolTip",true) && remoteConfig.featureDigitalWallet -> {
                // The flag is cleared before anything is shown, so the tooltip is not offered
                // again even when binding is null.
                preferences.putBoolean("showDigitalWalletToolTip",!isFirstRun)
                if (binding != null) {
                    val rewardsView = binding.contentHome.layoutRewards.cardAuthenticated

                    // The tooltip anchors on the signed-in rewards card when it is visible,
                    // otherwise on the signed-out card.
                    val tooltipView =
                        if (rewardsView.visibility == View.VISIBLE) binding.contentHome.layoutRewards.cardAuthenticated else binding.contentHome.layoutRewardsSignedOut.cardUnauthenticated

                    // The popup is shown on Dispatchers.Main after a 3000 ms wait.
                    val tooltipJob = CoroutineScope(Dispatchers.Main).launch {
                        delay(3000)
                        // true selects the returning-user texts.
                        if (tooltipView.isAttachedToWindow) showTooltip(tooltipView, context, true)
                    }
                    tooltipView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {}
                        override fun onViewDetachedFromWindow(v: View) {
                            tooltipJob.cancel()
                            v.removeOnAttachStateChangeListener(this)
                        }
                    })
                }

            }
        }

    }

    /**
     * New collectors get the latest value replayed, and setting it never suspends. The onboarding
     * landing view model resets it to false once it has acted on a true.
     */
    val mutableTooltipFlow = MutableStateFlow(false)
    val tooltipFlow = mutableTooltipFlow.asStateFlow()

    /** Null until known; callers treat null as false. */
    var isNewUser: Boolean? = null

    /** The onboarding checkout flag that the onboarding flow test screen shows and sets. */
    var onBoardingCheckoutFlag: Boolean = false

    /** Whether the account-created pages show their page indicator (with featureOnboarding). */
    var isOnBoardingCreateAccountEnable: Boolean = false

    init {
        remoteConfig.brandReturningUser
    }
}
