/*
 * Runs the rewards card screen and, when the digital wallet feature flag is on, a header toggle
 * that switches between a wallet side and a rewards side. The wallet side shows either the QR code
 * card or the wallet setup section. The rewards side shows the rewards card or its error state.
 * onViewCreated wires everything: LiveData observers on the injected view models, click listeners
 * and a fragment result listener, all handed this fragment so they can reach its public fields.
 * Countdown callbacks from TimerFinishListener and onResume regenerate the wallet code, but only
 * while shouldRefresh is true. Injection happens in onAttach, so it must finish before any
 * injected field or view model is read.
 */
package com.welvozo.squishedpea.rewards.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.navigation.ui.setupWithNavController
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayoutMediator
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.common.cms.helper.CMS
import com.welvozo.squishedpea.databinding.FragmentRewardsCardBinding
import com.welvozo.squishedpea.home.viewmodel.HomeViewModel
import com.welvozo.squishedpea.payment.data.model.PaymentMethodDetails
import com.welvozo.squishedpea.payment.view.DialogButtonListener
import com.welvozo.squishedpea.payment.viewmodel.PaymentMethodViewModel
import com.welvozo.squishedpea.rewards.viewmodel.RewardsCardViewModel
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel
import com.welvozo.squishedpea.save.viewmodel.ClippedCouponsViewModel
import com.welvozo.squishedpea.siteconfig.SiteConfig
import com.welvozo.squishedpea.type.PaymentMethod
import com.welvozo.squishedpea.account.view.FragmentLambdaDispatcher
import com.welvozo.squishedpea.analytics.LambdaDispatcher
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.welvozo.squishedpea.utils.TimerFinishListener
import com.welvozo.squishedpea.utils.toDisplayString
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import app.dialog.ListenerAdapter
import R.Function1Adapter

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi

import timber.log.Timber

@ExperimentalCoroutinesApi
class RewardsCardFragment :
    BaseFragment<FragmentRewardsCardBinding>(FragmentRewardsCardBinding::inflate),
    TimerFinishListener {
    /**
     * Feature flags and settings. featureDigitalWallet picks the whole layout path in
     * onViewCreated and gates refreshes in onResume. googleWalletClassId decides whether
     * pass-saving availability is checked. brandCardName titles the toolbar when the wallet is
     * off.
     */
    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * refreshWalletData passes a stored string from here to generateQrCode. That entry is removed
     * in onDestroyView and showRewardsTab.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var cmsHelper: CMS

    @Inject
    lateinit var siteConfig: SiteConfig

    @Inject
    lateinit var order: Order

    /**
     * Builds every view model below, so none of them may be read before onAttach has run the
     * injection.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    val rewardsCardViewModel: RewardsCardViewModel by viewModels {
        viewModelFactory
    }

    private val rewardsViewModel: RewardsViewModel by viewModels {
        viewModelFactory
    }

    private val paymentMethodViewModel: PaymentMethodViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Scoped to the rewardsFragment navigation graph rather than to this fragment, so it is shared
     * with other destinations in that graph. Reading it throws if that graph is not on the back
     * stack.
     */
    private val clippedCouponsViewModel: ClippedCouponsViewModel by navGraphViewModels(R.id.rewardsFragment) {
        viewModelFactory
    }

    /**
     * Holds the Lazy itself, not the model. The HomeViewModel is created only when its value is
     * first read.
     */
    val homeViewModelLazy = viewModels<HomeViewModel> {
        viewModelFactory
    }

    var gpayErrorDialog: AlertDialog? = null
    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var walletClient: PayClient
    var cardType: String? = null
    var cardNumber: String? = null
    var pendingTabIndex = 0
    var currentTabIndex = 0
    var previousTabIndex = 0
    /**
     * Chooses between the QR code card and the setup section in updateCardVisibility. It is also
     * one of the conditions for refreshing in onResume.
     */
    var isWalletSetUp = false
    /**
     * Starts true and is cleared by showRewardsTab. Once cleared, neither onFinish nor onResume
     * regenerates the wallet code.
     */
    var shouldRefresh = true
    var lastSwitchKey: String? = null
    /**
     * Read by isDigitalWalletShown and cleared when the rewards tab is shown.
     */
    var isWalletTabVisible = false
    var isDigitalWalletActive = false
    var isDigitalWalletEligible = false

    // The chosen payment method, as the wallet code is requested for it.
    var paymentMethodId = 0
    var paymentMethodType = ""
    var paymentMethodIdText = ""
    var selectedPaymentMethodId = 0
    var paymentLastFourDigits = ""
    var maskedAccountNumber = ""
    var isPaymentMethodEmpty = false
    var hasDefaultPaymentMethod = false

    // The wallet code's error dialog, and how often its load was retried.
    var payLoadDetailErrorDialog: AlertDialog? = null
    var payLoadDetailPaymentErrorDialog = false
    var payLoadDetailsRetryCount = 0
    var isRewardsInfoError = false

    // The same payment fields, under the names the payment screen's result handler sets them by.
    var paymentId: Int
        get() = paymentMethodId
        set(value) {
            paymentMethodId = value
        }
    var paymentIdText: String
        get() = paymentMethodIdText
        set(value) {
            paymentMethodIdText = value
        }
    var selectedPaymentId: Int
        get() = selectedPaymentMethodId
        set(value) {
            selectedPaymentMethodId = value
        }
    var maskedNumber: String
        get() = maskedAccountNumber
        set(value) {
            maskedAccountNumber = value
        }

    /** Shows the payment method the wallet code is now made for. */
    fun showPaymentMethod(details: PaymentMethodDetails) = bindPaymentMethod(details)

    /** The wallet side is on screen: the feature is on and its tab is chosen. */
    val isDigitalWalletShown: Boolean
        get() = remoteConfig.featureDigitalWallet && isWalletTabVisible

    /**
     * Same effect as showPaymentMethod, because both forward to bindPaymentMethod.
     */
    fun updateCardBrandUi(details: PaymentMethodDetails) = bindPaymentMethod(details)

    /**
     * Only forwards to the rewards view model; results arrive through whichever observer watches
     * that model.
     */
    fun fetchRewardsInfo() = rewardsViewModel.fetchRewardsInfo()

    /** The clipped coupons tab is built once the coupons or the payment methods are known. */
    fun setupCouponTabs() {
        if (_binding?.viewPager?.adapter == null) setUpTabAndItsContents()
    }

    fun onCouponsLoaded() = setupCouponTabs()

    /** The wallet onboarding's "continue to wallet": the header switches to the wallet side (CancelBottomWalletListener). */
    fun getCancelBottomWalletListener(): WalletOnboardingLandingBottomSheetFragment.CancelListeners =
        CancelBottomWalletListener(this)

    /** Set when the onboarding sheet hands the user on to the wallet side, which ends a setup in progress. */
    var walletCancelled = false
    var walletSetupInProgress = false

    /** Shows the wallet side's section by the wallet's state (its code or its setup) and the header's descriptions. */
    fun refreshUi() {
        updateCardVisibility()
        updateButtonDescriptions()
    }

    /**
     * Asks for the wallet status and a new code first. The observer is re-attached only while a
     * view exists and the lifecycle is at least STARTED, so STARTED and RESUMED pass. That keeps
     * viewLifecycleOwner, which throws when there is no view, from being read when a timer ends
     * after the view is gone. Removing the old observers first stops each refresh from stacking
     * another handler on walletQrCode.
     */
    fun refreshWalletData() {
        rewardsCardViewModel.fetchDigitalWalletStatus()
        rewardsCardViewModel.generateQrCode(sharedPreferences.getString("", "").orEmpty())
        if (isAdded && view != null && lifecycle.currentState >= Lifecycle.State.STARTED) {
            rewardsCardViewModel.walletQrCode.removeObservers(viewLifecycleOwner)
            rewardsCardViewModel.walletQrCode.observe(
                viewLifecycleOwner,
                RewardsCardStateHandler(this, 1)
            )
        }
    }

    /**
     * The label is the resource text followed by the number, so 25 appends "25". Every other tick
     * only updates this label.
     */
    override fun onTick(seconds: Long) {
        val secondsLeft = seconds.toInt()
        _binding?.sectionWalletQrcodeInfo?.txtRefreshTimer?.text =
            resources.getString(R.string.wallet_refresh_in) + secondsLeft
        // The wallet status is checked again at 20 and 10 seconds
        when (secondsLeft) {
            10 -> rewardsCardViewModel.checkWalletTransaction()
            20 -> rewardsCardViewModel.checkWalletTransaction()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * When the countdown ends, the code is regenerated only if showRewardsTab has not cleared
     * shouldRefresh.
     */
    override fun onFinish() {
        if (shouldRefresh) {
            refreshWalletData()
        }
    }

    /**
     * Only this one request code is handled. RESULT_OK shows a confirmation dialog.
     * RESULT_CANCELED is ignored silently. Any other result logs the extra's error code, or -1
     * when it is absent, or "null" when data itself is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the Google Pay request
        if (requestCode == 888) {
            if (resultCode != Activity.RESULT_OK) {
                if (resultCode != Activity.RESULT_CANCELED) {
                    Timber.e(
                        "GPay Error: " + data?.getIntExtra(
                            "com.google.android.gms.wallet.EXTRA_ERROR_CODE",
                            -1
                        ).toString()
                    )
                }
            } else {
                val builder = AlertDialog.Builder(requireActivity())
                builder.setMessage(R.string.google_wallet_pass_added)
                builder.setPositiveButton(R.string.ok, DialogButtonListener(3))
                builder.create().show()
            }
        }
    }

    /**
     * Injection must run here, before onViewCreated reads remoteConfig or any view model is
     * created through viewModelFactory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).getComponent().rewardsComponent().create().inject(this)
    }

    /**
     * Drops the preferences entry read by refreshWalletData, so a later view of this fragment
     * starts without it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        sharedPreferences.edit {
            remove("")
        }
    }

    override fun onResume() {
        super.onResume()
        // All four must hold. For example, after the user switches to the rewards tab,
        // shouldRefresh is false, so coming back to the screen does not regenerate the code.
        if (remoteConfig.featureDigitalWallet && shouldRefresh && isWalletSetUp && isDigitalWalletActive) {
            refreshWalletData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragmentActivity = requireActivity()
        // The pass-saving availability check runs only when a class id is configured. Its outcome
        // goes to the success or failure handler attached here.
        walletClient = Pay.getClient(fragmentActivity)
        if (remoteConfig.googleWalletClassId.isNotEmpty()) {
            val task = walletClient.getPayApiAvailabilityStatus(PayClient.RequestType.SAVE_PASSES)
            task.addOnSuccessListener(Function1Adapter(4, RewardsCardStateHandler(this, 5)))
            task.addOnFailureListener(ListenerAdapter(2, this))
        }

        (activity as MainActivity).appBarConfiguration.let {
            // Assumes the host is MainActivity, since its appBarConfiguration is read through a
            // cast.
            _binding?.includeToolbar?.toolbar?.setupWithNavController(
                findNavController(),
                it
            )
            if (remoteConfig.featureDigitalWallet) {
                _binding?.includeToolbar?.toolbar?.run {
                    title = getString(R.string.wallet_landing_header_text)
                    announceForAccessibility(getString(R.string.wallet_landing_header_text_accessibility))
                    setNavigationContentDescription(getString(R.string.menu))
                }
            } else {
                _binding?.includeToolbar?.toolbar?.title = remoteConfig.brandCardName
            }
            // Set after setupWithNavController, so it replaces the navigation click handling
            // installed by that call.
            _binding?.includeToolbar?.toolbar?.setNavigationOnClickListener(
                RewardsCardClickListener(this, 4)
            )
        }

        _binding?.sectionRewardsCardInfo?.let {
            val concatenatedString =
                getString(R.string.rewards_card_tooltip_label_text) +
                    getString(R.string.accessibility_text)
            it.imgRewardsCardInfo.setContentDescription(concatenatedString)
            it.btnRewardsCardInfo.setOnClickListener(
                RewardsCardClickListener(this, 0)
            )
        }

        // Every observer here is bound to viewLifecycleOwner, so it is dropped when the view is
        // destroyed and added afresh for a new view.
        rewardsCardViewModel.rewardsCardData.observe(
            viewLifecycleOwner,
            RewardsCardStateHandler(this, 2)
        )

        clippedCouponsViewModel.clippedCoupons.observe(viewLifecycleOwner, RewardsCardStateHandler(this, 3))

        if (remoteConfig.featureDigitalWallet) {

            _binding?.walletLandingHeader?.let { header ->
                header.btnWallet.let { button ->
                    styleWalletButton(button = button, selected = true)
                    AccessibilityHelper.setViewAccessibilityDelegate(button, true)
                    button.isClickable = false
                }
            }
            _binding?.walletLandingHeader?.let { header ->
                header.btnRewards.let { button ->
                    styleWalletButton(button = button, selected = false)
                    AccessibilityHelper.setViewAccessibilityDelegate(button, true)
                }
            }
            _binding?.imgWalletTooltip?.let { button ->
                AccessibilityHelper.setViewAccessibilityDelegate(button, true)
            }
            // Runs after the buttons are styled because the descriptions are chosen from each
            // button's checked state.
            updateButtonDescriptions()
            _binding?.walletLandingHeader?.toggleGroup?.addOnButtonCheckedListener(ToggleGroupListener(this))
            paymentMethodViewModel.paymentMethods.observe(
                viewLifecycleOwner,
                RewardsCardStateHandler(this, 6)
            )

            _binding?.sectionWalletQrcodeInfo?.btnChangePaymentMethod?.setOnClickListener(
                RewardsCardClickListener(this, 1)
            )
            _binding?.sectionSetupWallet?.btnSetupWallet?.setOnClickListener(
                RewardsCardClickListener(this, 2)
            )
            // Fetches start here. The rewards observer attached just after still gets the result,
            // because LiveData hands its current value to a newly active observer.
            paymentMethodViewModel.fetchPaymentMethods()
            rewardsCardViewModel.fetchDigitalWalletStatus()
            rewardsViewModel.fetchRewards()

            rewardsViewModel.rewards.observe(
                viewLifecycleOwner,
                RewardsCardStateHandler(this, 4)
            )

            rewardsCardViewModel.analyticsEvent.observe(
                viewLifecycleOwner,
                LambdaDispatcher(28)::invoke
            )
            _binding?.let {
                it.imgWalletTooltip.isVisible = true
                it.imgWalletTooltip.setOnClickListener(
                    RewardsCardClickListener(this, 3)
                )
            }
            // Receives what the payment method screen returns under this key.
            setFragmentResultListener("PAYMENT_METHOD_REQUEST_KEY", FragmentLambdaDispatcher(this, 7))
            rewardsCardViewModel.digitalWalletStatus.observe(
                viewLifecycleOwner,
                RewardsCardStateHandler(this, 0)
            )
            // Converts the CMS-provided QR info text with toDisplayString before showing it.
            _binding?.sectionWalletQrcodeInfo?.txtQrcodeInfo?.text =
                cmsHelper.walletContent.getQrCodeInfoText().toDisplayString()
        } else {
            // Without the wallet feature, every wallet section is hidden. Only the rewards card,
            // or its error state when hasRewardsCardError is set, is shown.
            _binding?.let {
                it.walletLandingHeader.changeQrToBarcode.isVisible = false
                it.sectionWalletQrcodeInfo.layoutQrcodeCard.isVisible = false
                it.sectionSetupWallet.layoutSetupwallet.isVisible = false
                if (!rewardsCardViewModel.hasRewardsCardError) {
                    it.sectionRewardsCardInfo.layoutRewardCard.isVisible = true
                } else {
                    it.sectionRewardsCardError.rewardsCardErrorState.isVisible = true
                }
            }
        }
    }

    /**
     * Exactly one of the QR code card and the setup section is visible, chosen by isWalletSetUp.
     * topView is always shown.
     */
    fun updateCardVisibility() {
        _binding?.let { binding ->
            binding.sectionWalletQrcodeInfo.layoutQrcodeCard.isVisible = isWalletSetUp
            binding.sectionSetupWallet.layoutSetupwallet.isVisible = !isWalletSetUp
            binding.topView.isVisible = true
        }
    }

    /**
     * Attaches the pager adapter and links the tab strip to it through the mediator. A page
     * callback records the selected position in currentTabIndex. Swiping is disabled, so pages
     * change only through the tabs. Call it once per view, because each call adds another callback
     * and mediator.
     */
    fun setUpTabAndItsContents() {
        _binding?.viewPager?.adapter = RewardsCardViewPagerAdapter(this)
        _binding?.let {
            TabLayoutMediator(it.tabLayout, it.viewPager, ListenerAdapter(4, this))
                .attach()
        }
        _binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentTabIndex = position
            }
        })
        _binding?.viewPager?.isUserInputEnabled = false
    }

    /**
     * Mirrors the initial wallet state. Rewards becomes selected and unclickable, and wallet
     * becomes clickable so the user can switch back. The card or error section is shown as in the
     * wallet-off path of onViewCreated.
     */
    fun showRewardsTab() {
        _binding?.let { binding ->
            binding.walletLandingHeader.btnWallet.isClickable = true
            binding.walletLandingHeader.btnRewards.isClickable = false
            binding.walletLandingHeader.btnWallet.isChecked = false
            binding.walletLandingHeader.btnRewards.isChecked = true
            styleWalletButton(button = binding.walletLandingHeader.btnWallet, selected = false)
            styleWalletButton(button = binding.walletLandingHeader.btnRewards, selected = true)
            binding.sectionWalletQrcodeInfo.layoutQrcodeCard.isVisible = false
            binding.sectionSetupWallet.layoutSetupwallet.isVisible = false
            if (!rewardsCardViewModel.hasRewardsCardError) {
                binding.sectionRewardsCardInfo.layoutRewardCard.isVisible = true
            } else {
                binding.sectionRewardsCardError.rewardsCardErrorState.isVisible = true
            }
        }
        // Stops later timer ends and resumes from regenerating the wallet code while the rewards
        // side is shown.
        shouldRefresh = false
        isWalletTabVisible = false
        updateButtonDescriptions()
        sharedPreferences.edit {
            remove("")
        }
    }

    /**
     * Must run after any change to the checked state, since it reads isChecked. For example, a
     * checked btnRewards gets the btn_2_active text, and an unchecked btnWallet gets plain btn_1.
     */
    fun updateButtonDescriptions() {
        _binding?.walletLandingHeader?.let { header ->
            header.btnRewards.contentDescription = if (header.btnRewards.isChecked) {
                getString(R.string.wallet_landing_header_btn_2_active)
            } else {
                getString(R.string.wallet_landing_header_btn_2)
            }

            header.btnWallet.contentDescription = if (header.btnWallet.isChecked) {
                getString(R.string.wallet_landing_header_btn_1_active)
            } else {
                getString(R.string.wallet_landing_header_btn_1)
            }
        }
    }

    /**
     * A selected button gets the selected background, white text and the cart icon. An unselected
     * one gets the purple background, light text and no icon, because passing null clears the
     * icon.
     */
    fun styleWalletButton(button: MaterialButton, selected: Boolean) {
        val bgColor = if (selected) R.color.text_high_emphasis_selected else R.color.peapod_purple
        val textColor = if (selected) R.color.surface_white else R.color.peapod_primary_light
        val icon = if (selected) R.drawable.itm_checkout_cart else null
        button.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), bgColor))
        button.setTextColor(ContextCompat.getColor(requireContext(), textColor))
        button.icon = icon?.let { ContextCompat.getDrawable(requireContext(), it) }
    }

    /**
     * Nothing happens while there is no view. Both branches show only the last five characters of
     * the account number, so "4111111111111111" becomes "11111" and a shorter number is shown
     * whole. A PEP method is labelled with its owner name and always gets the PEP logo. Other
     * methods use the nickname label when a nickname is present, otherwise the card type label.
     */
    fun bindPaymentMethod(details: PaymentMethodDetails) {
        _binding?.sectionWalletQrcodeInfo?.let { binding ->
            var number: String
            when (details.paymentMethod) {
                PaymentMethod.PEP -> {
                    number = details.accountNumber.takeLast(5)
                    binding.txtPaymentMethod.text = getString(
                        R.string.wallet_account_label,
                        details.ownerName,
                        number
                    )
                    binding.imgCardLogo.setImageResource(R.drawable.itm_wallet_pp_logo)
                    Unit.toDisplayString()
                }

                else -> {
                    number = details.accountNumber.takeLast(5)
                    // An empty nickname makes takeIf return null, so the elvis branch builds the
                    // label from the card type and digits alone.
                    binding.txtPaymentMethod.text = details.nickname.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        getString(
                            R.string.wallet_account_label_w_nickname,
                            details.nickname,
                            details.cardType,
                            number
                        )
                    } ?: getString(
                        R.string.wallet_account_label,
                        details.cardType,
                        number
                    )
                    // Only these four card types set a logo. Any other type keeps whatever image
                    // imgCardLogo showed before.
                    when (details.cardType) {
                        "VISA" -> binding.imgCardLogo.setImageResource(R.drawable.itm_wallet_visa)
                        "MC" -> binding.imgCardLogo.setImageResource(R.drawable.itm_wallet_mc)
                        "AMEX" -> binding.imgCardLogo.setImageResource(R.drawable.itm_wallet_amex)
                        "DISC" -> binding.imgCardLogo.setImageResource(R.drawable.itm_wallet_discover)
                    }
                }
            }
        }
    }
}
