/*
 * Drives the rewards tab screen: it binds rewards and special-offers LiveData to the layout, wires
 * click navigation and logs analytics. Dagger fills the injected fields in onAttach, and that must
 * happen before anything reads them. Both view models are scoped to rewards_nav_graph, so they are
 * shared with the other destinations of that graph. onResume refreshes the data, and the observers
 * registered in onViewCreated switch sections between content, empty and error states.
 * lastBonusPosition and earnMorePointsAdapter are public so that EarnMoreScrollListener can read
 * and update them.
 */
package com.welvozo.squishedpea.rewards.view

import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.welvozo.squishedpea.GetRewardsInfoQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.application.network.MyException
import com.welvozo.squishedpea.databinding.FragmentRewardsBinding
import com.welvozo.squishedpea.rewards.view.adapter.LoyaltyOffersAdapter
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel
import com.welvozo.squishedpea.rewards.viewmodel.SpecialOffersViewModel
import com.welvozo.squishedpea.siteconfig.SiteConfig
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.navigateIfCurrentDestination
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.observeBackStackResult
import com.welvozo.squishedpea.utils.extension.parseIsoDate
import com.welvozo.squishedpea.utils.handleUtf
import com.welvozo.squishedpea.view.BaseFragment
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import timber.log.Timber

@ExperimentalCoroutinesApi
class RewardsFragment : BaseFragment<FragmentRewardsBinding>(FragmentRewardsBinding::inflate) {

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Returns "" when the input is null or parseIsoDate gives null. Otherwise it formats "MMMM
         * d" and falls back to "MMM d" when the result is longer than five characters. For
         * example, "May 3" (5) is kept, and "January 12" (10) becomes "Jan 12". Both patterns use
         * the device's default locale.
         */
        @JvmStatic
        fun formatOfferDate(dateString: String?): String {
            val date = dateString?.parseIsoDate() ?: return ""
            var formatedDate = SimpleDateFormat("MMMM d", Locale.getDefault()).format(date)

            if (formatedDate.length > 5) {
                formatedDate =
                    SimpleDateFormat("MMM d", Locale.getDefault()).format(date).toString()
            }

            return formatedDate
        }
    }

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var siteConfig: SiteConfig

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * The factory lambda runs on first access, so that access must come after onAttach has
     * injected viewModelFactory.
     */
    val rewardsViewModel by navGraphViewModels<RewardsViewModel>(R.id.rewards_nav_graph) {
        viewModelFactory
    }

    val specialOffersViewModel by navGraphViewModels<SpecialOffersViewModel>(R.id.rewards_nav_graph) {
        viewModelFactory
    }

    val navArgs by navArgs<RewardsFragmentArgs>()

    @Inject
    lateinit var earnMorePointsAdapter: LoyaltyOffersAdapter

    /**
     * This flag is stored on the fragment instance, not the view. When the view is recreated,
     * onViewCreated runs again, and the flag stops the fuel sign-up link from being opened a
     * second time.
     */
    var deeplinkHandled = false

    /**
     * A value of -1 means no first-row position has been seen. EarnMoreScrollListener overwrites
     * it on each change.
     */
    var lastBonusPosition = -1

    /**
     * The cast throws if the activity is null or its application is not MainApplication.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component
            .rewardsComponent()
            .create()
            .inject(this)
    }

    override fun onPause() {
        super.onPause()
        // Clears the static exception instance while the screen is not in the foreground.
        MyException.sInstance = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the first, so returning to the tab reloads the rewards
        // data.
        rewardsViewModel.refreshRewardsData()

        if (rewardsViewModel.userRepository.isLoggedIn) {
            rewardsViewModel.userRepository.userProfile?.let {
                if (!it.email.isNullOrEmpty()) {
                    // A screen view is logged only for a logged-in user whose profile has a
                    // non-empty email.
                    AnalyticsHelper.logScreenView("Rewards", fragmentName)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.redeemPointsFor?.apply {
            // If the config is not initialized, this only logs a warning; the brand strings below
            // are still read.
            if (!siteConfig.isInitialized()) {
                Timber.w("Attempting to access siteConfig.brand but siteConfig is not initialized")
            }
            tvGroceryTitle.text = siteConfig.brand.rewardsGroceryTitle
            tvGasSavingsTitle.text = siteConfig.brand.rewardsGasSavingsTitle
            tvSpecialOffersTitle.text = siteConfig.brand.rewardsSpecialOffersTitle
            tvDonationsTitle.text = siteConfig.brand.rewardsDonationsTitle
        }

        // setup UI
        rewardsViewModel.userRepository.userProfile?.let { responseData ->
            // Only a profile with an email counts as a signed user
            val signedUser = !responseData.email.isNullOrEmpty()

            if (signedUser) {
                rewardsViewModel.checkStayConnectedPrompt()

                _binding?.apply {
                    bonusOffersGroup.visibility = View.VISIBLE
                    // bonusOffersGroup was just set to VISIBLE, so this expression gives GONE. The
                    // same holds for offerActivatedAnimationGroup below.
                    shopAndEarnOffersGroup.visibility =
                        if (bonusOffersGroup.isVisible) View.GONE else View.VISIBLE
                    offerActivatedAnimationGroup.visibility =
                        if (bonusOffersGroup.isVisible || rewardsViewModel.hasOfferActivationDate()) View.GONE else View.VISIBLE
                    // Card number prompt text
                    tvCardNumberPrompt.setText(
                        if (Utility.isNfcSupported) R.string.prompt_default_auto else R.string.prompt_default
                    )
                }

                // Default the offer activation date to today.
                if (!rewardsViewModel.hasOfferActivationDate() && rewardsViewModel.userRepository.isLoggedIn) {
                    // Writes today's date under "rewards.view.offerActivationDate" with apply(),
                    // which saves asynchronously.
                    with(rewardsViewModel.sharedPreferences.edit()) {
                        putString("rewards.view.offerActivationDate", DateTimeFormatter.getTodayDate())
                        apply()
                    }
                }
            }
        }

        // observe errorMessage
        MyException().observe(viewLifecycleOwner) { exception ->
            setShopAndEarnErrorVisible(exception != null)
        }

        // observe callResult
        rewardsViewModel.callResult.observe(viewLifecycleOwner) {
            // The progress bar is hidden whatever the call result is.
            _binding?.loadingProgress?.progressBar?.isGone = true
        }

        // observe getFuelOptionsResult
        rewardsViewModel.fuelOptionsResult.observe(viewLifecycleOwner) { options ->
            _binding?.redeemPointsFor?.clFuel?.isVisible = options != null
        }

        // observe getUserFavoriteStatusResult
        rewardsViewModel.userFavoriteStatusResult.observe(viewLifecycleOwner) { isFavorite ->
            _binding?.ivEarnMorePoints?.isSelected = isFavorite == true
        }

        // observe getRewardsInfoResult
        rewardsViewModel.rewardsInfoResult.observe(viewLifecycleOwner) { balanceDetails ->
            val firstDetail = balanceDetails?.firstOrNull()
            // Only the first balance entry's text is filled in. The second line is just made
            // visible when there are two or more entries. For example, a list of two shows both
            // lines, and only line one gets new text here.
            if (firstDetail != null) showLoyaltyBalance(firstDetail) else setExpireLineOneVisible(false)
            setExpireLineTwoVisible(balanceDetails != null && balanceDetails.size > 1)
        }

        // observe getBonusOffersListResult
        rewardsViewModel.bonusOffersListResult.observe(viewLifecycleOwner) { offers ->
            when {
                // A null list means a failed load and shows the error. An empty list shows the "no
                // offers" message instead.
                offers == null -> setShopAndEarnErrorVisible(true)
                offers.isEmpty() -> showNoBonusOffers()
                else -> {
                    setShopAndEarnErrorVisible(false)
                    _binding?.bonusOffersRecyclerView?.apply {
                        adapter = earnMorePointsAdapter
                        // Clearing first leaves exactly one EarnMoreScrollListener attached, even
                        // after many list emissions.
                        clearOnScrollListeners()
                        addOnScrollListener(EarnMoreScrollListener(this, this@RewardsFragment))
                    }
                    // submitList hands the list to the adapter, and the scroll listener reads
                    // positions back from its currentList.
                    earnMorePointsAdapter.submitList(offers)
                }
            }
        }

        // observe getSpecialOffersOfWeekLiveData
        rewardsViewModel.specialOffersOfWeekLiveData.observe(viewLifecycleOwner) { offers ->
            _binding?.redeemPointsFor?.clSpecialOffersViewAll?.isVisible = !offers.isNullOrEmpty()
        }

        // Observe onClick events:

        earnMorePointsAdapter.onItemClick = { item, position -> onLoyaltyOfferClick(item, position, rewardsViewModel) }

        // Opens the full bonus offers list.
        _binding?.tvViewAllButton?.setOnClickListener {
            findNavController().navigate(RewardsFragmentDirections.actRewardsToBonusOffers())
        }

        // Grocery >> (with the user's points, or the "not enough points" screen)
        _binding?.redeemPointsFor?.clGrocery?.setOnClickListener(RewardsFragmentClickListener2(this, 9))

        // Fuel >>
        _binding?.redeemPointsFor?.clFuel?.setOnClickListener(RewardsFragmentClickListener2(this, 5))

        // Special offers >> (the native list when remote config turns it on)
        _binding?.redeemPointsFor?.clSpecialOffers?.setOnClickListener(RewardsFragmentClickListener2(this, 6))
        _binding?.redeemPointsFor?.tvDonationsTitle?.setOnClickListener(RewardsFragmentClickListener2(this, 2))

        _binding?.ivRewardsBanner?.setOnClickListener {
            findNavController().navigate(RewardsFragmentDirections.actRewardsToRewardsHome())
        }

        _binding?.loyaltyCard?.cvLoyaltyCard?.setOnClickListener {
            showCardNumberPrompt()
        }

        // This key is registered again further down with the same handler.
        setFragmentResultListener("BALANCE_POINTS_SUCCESS_RESULT") { _, _ ->
            rewardsViewModel.refreshRewardsData()
        }

        //Special Offers View All
        _binding?.redeemPointsFor?.clSpecialOffersViewAll?.setOnClickListener {
            findNavController().navigate(RewardsFragmentDirections.actRewardsToShoppingList())
        }

        // FAQ
        _binding?.redeemPointsFor?.clFaq?.setOnClickListener {
            findNavController().navigate(RewardsFragmentDirections.actRewardsToFaq())
        }

        _binding?.apply {
            ivEarnMorePoints.setOnClickListener {
                _binding?.bonusOffersRecyclerView?.smoothScrollToPosition(INITIAL_INDEX)
            }
            tvHowItWorks.setOnClickListener {
                trackHowItWorksClick()
                findNavController().navigate(RewardsFragmentDirections.actRewardsToHowItWorks())
            }
        }

        // Shop and earn error retry >>
        _binding?.shopAndEarnError?.btnRetry?.setOnClickListener {
            setShopAndEarnErrorVisible(false)
            rewardsViewModel.refreshRewardsData()
        }

        // The web view opens only when the nav argument carries a non-empty fuel sign-up URL and
        // this instance has not opened it yet.
        if (navArgs.fuelSignupUrl.isNotEmpty() && deeplinkHandled.not()) {
            navigateToUri(
                DeeplinkConstant.globalWebViewUri(
                    navArgs.fuelSignupUrl,
                    getString(R.string.fuel_gas_signup)
                ),
                null
            )
            deeplinkHandled = true
        }

        rewardsViewModel.shoppingListResult.observe(viewLifecycleOwner) { result ->
            result.onSuccess {
                // Navigation happens only for a successful result, which is passed to the shopping
                // list screen as an argument.
                findNavController().navigate(RewardsFragmentDirections.actRewardsToShoppingList(it))
            }
        }

        rewardsViewModel.myStoresResult.observe(viewLifecycleOwner) { result ->
            result.onFailure {
                // When loading the user's stores fails, the special offers of the week are
                // requested instead.
                specialOffersViewModel.getSpecialOffersOfWeek()
            }
        }

        setFragmentResultListener("BALANCE_POINTS_SUCCESS_RESULT") { _, _ ->
            rewardsViewModel.refreshRewardsData()
        }

        // Reloads the rewards data when the fuel sign-up flow posts a "FuelSignUP" result back to
        // this entry.
        observeBackStackResult("FuelSignUP") { _ ->
            rewardsViewModel.refreshRewardsData()
        }
    }

    fun showCardNumberPrompt() {
        // If there is no card id on file, then show prompt for card input.
        if (rewardsViewModel.userRepository.cardNumber.isEmpty()) {
            // This navigates only when no card number is on file; an existing card does nothing on
            // tap.
            navigateIfCurrentDestination(R.id.rewards_fragment, null)
        }
    }

    /**
     * To show Loyalty balance
     */
    fun showLoyaltyBalance(details: GetRewardsInfoQuery.BalanceDetail) {
        // Showing a balance also hides the card prompt that is shown when no balance is present.
        setExpireLineOneVisible(true)

        _binding?.loyaltyCard?.apply {
            tvLoyaltyCardPrompt.visibility = View.GONE
            tvExpireDateLineOne.text =
                getString(
                    R.string.rewards_expire_on,
                    formatOfferDate(details.expirationDate)
                )
            tvPointsExpireLineOne.text =
                "${details.points.handleUtf()} ${getString(R.string.rewards_points_text_available)}"
        }
    }

    /**
     * To set "Shop and earn" error visible
     */
    fun setShopAndEarnErrorVisible(visible: Boolean) {
        // The error view and the offers group are always set to opposite visibility.
        _binding?.apply {
            shopAndEarnError.root.isVisible = visible
            shopAndEarnOffersGroup.isVisible = !visible
        }
    }

    /**
     * To set the first "Expire" line visible
     */
    fun setExpireLineOneVisible(visible: Boolean) {
        _binding?.loyaltyCard?.apply {
            // isInvisible uses INVISIBLE, not GONE, so the line keeps its space in the card layout
            // while hidden.
            tvExpireDateLineOne.isInvisible = !visible
            tvPointsExpireLineOne.isInvisible = !visible
            vPointsExpireLineOne.isInvisible = !visible
        }
    }

    /**
     * To set the second "Expire" line visible
     */
    fun setExpireLineTwoVisible(visible: Boolean) {
        _binding?.loyaltyCard?.apply {
            tvExpireDateLineTwo.isInvisible = !visible
            tvPointsExpireLineTwo.isInvisible = !visible
            vPointsExpireLineTwo.isInvisible = !visible
        }
    }

    /**
     * To [showNoBonusOffers] when list is empty on earn more points.
     */
    fun showNoBonusOffers() {
        _binding?.apply {
            // Hides the loader, the "view all" button and the list before showing the empty
            // container, so none of them stay on screen behind the message.
            bonusOffersProgress.progressBar.isGone = true
            tvViewAllButton.isGone = true
            bonusOffersRecyclerView.isGone = true
            noBonusOfferContainer.isVisible = true
            val brand = siteConfig.brand
            // The message is filled with the brand's dashboard description and the app name from
            // the site config.
            tvNoBonusOfferMessage.text = getString(
                R.string.rewards_no_more_points_message,
                brand.rewardsOffersDashboardDesc,
                brand.mobileAppName
            )
        }
    }

    fun trackHowItWorksClick() {
        // The label's text is used as both the click text and the link name; handleUtf receives
        // the nullable text when the binding is gone.
        RewardsAnalyticsHelper.logClickEvent(
            clickText = _binding?.tvHowItWorks?.text.handleUtf(),
            linkName = _binding?.tvHowItWorks?.text.handleUtf(),
            pageName = "rewards tab",
            siteLocation = "Rewards - How It Works"
        )
    }
}
