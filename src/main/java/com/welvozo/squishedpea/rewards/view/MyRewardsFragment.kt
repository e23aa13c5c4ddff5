/*
 * Shows a rewards dashboard: the point balance, the redeem rows, the grocery and gas balances that
 * expire soon, and a list of bonus offers. Dagger fills the injected fields in onAttach.
 * onViewCreated wires the click listeners and registers observers on RewardsViewModel's
 * rewardsInfo, loyaltyOffers and isLoading. onResume asks the view model to fetch rewards info and
 * offers each time the screen comes back. The public hide and update methods rewrite parts of the
 * summary card and point views and do nothing when _binding is null. A tapped bonus offer goes
 * through the top-level Fragment.onLoyaltyOfferClick, which builds a RewardsLoyaltyOfferDataItem,
 * navigates to the offer details and sends a select_promotion analytics event.
 */
package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.navGraphViewModels
import com.welvozo.squishedpea.GetBonusOffersListQuery
import com.welvozo.squishedpea.GetRewardsInfoQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentMyRewardsBinding
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.payment.view.LambdaDispatcher
import com.welvozo.squishedpea.rewards.data.RedeemedRewardPointsExpirationState
import com.welvozo.squishedpea.rewards.data.remotedatasource.RewardsLoyaltyOfferDataItem
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.rewards.view.adapter.LoyaltyOffersAdapter
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel
import com.welvozo.squishedpea.rewards.viewmodel.SpecialOffersViewModel
import com.welvozo.squishedpea.siteconfig.SiteConfig
import com.welvozo.squishedpea.utils.DateTimeUtil
import com.welvozo.squishedpea.utils.makeLinks
import com.welvozo.squishedpea.utils.toStringOrEmpty
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.orZero
import com.welvozo.squishedpea.view.BaseFragment
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The ExperimentalCoroutinesApi annotation passes its opt-in requirement on to code that uses this
 * class. Views come from FragmentMyRewardsBinding, whose inflate reference is handed to
 * BaseFragment, and are reached through _binding.
 */
@ExperimentalCoroutinesApi
class MyRewardsFragment : BaseFragment<FragmentMyRewardsBinding>(FragmentMyRewardsBinding::inflate) {

    // Minimum point balance at which rewards can be redeemed
    private val threshold = 100
    /**
     * Created on first access in onViewCreated. As a fragment property it outlives each view, so a
     * recreated RecyclerView is given the same adapter instance again.
     */
    val loyaltyOffersAdapter by lazy {
        LoyaltyOffersAdapter()
    }

    /**
     * Scoped to this fragment, so one instance survives configuration changes and serves both the
     * fetches in onResume and the observers in onViewCreated.
     */
    val rewardsViewModel: RewardsViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this, 0))

    /**
     * Scoped to the rewards_special_offers_graph navigation graph, so every destination in that
     * graph gets the same instance. That graph must be on the back stack when this property is
     * first read, or navGraphViewModels throws.
     */
    val specialOffersViewModel: SpecialOffersViewModel by navGraphViewModels(R.id.rewards_special_offers_graph, factoryProducer = ViewModelFactoryProvider(this, 1))

    /**
     * Built lazily with requireContext(), so the first read must happen while the fragment is
     * attached. onLoyaltyOfferClick passes this instance on, so the extension does not build its
     * own.
     */
    val serviceLocation by lazy {
        ServiceLocation(requireContext())
    }

    /**
     * Set by inject in onAttach. Because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException; the same holds for the other injected fields.
     */
    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Supplies the brand texts used in the expiration, summary, point details and analytics
     * strings: card name, rewards titles, points type and dashboard description.
     */
    @Inject
    lateinit var siteConfig: SiteConfig

    // Inject dependencies
    override fun onAttach(context: Context) {
        // Injection runs here, before onCreate and onViewCreated, so every lateinit field is set
        // by the time views are bound and observers fire.
        super.onAttach(context)
        (activity?.application as MainApplication).component.rewardsComponent().create()
            .inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Fetching in onResume rather than once in onViewCreated refreshes the balance and offers
        // every time the screen returns to the foreground, for example after coming back from an
        // offer's details. Results reach the screen through the observers registered in
        // onViewCreated.
        rewardsViewModel.fetchRewardsInfo()
        rewardsViewModel.fetchLoyaltyOffers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every listener holds this fragment, so each is set on the current view's binding and set
        // again whenever the view is recreated.
        _binding?.let { rewardsFragmentBinding ->
            rewardsFragmentBinding.tvRewardsHelp.setOnClickListener(RewardsFragmentClickListener(this, 0))

            // Initialize view listeners
            with(rewardsFragmentBinding.layoutLegacyGasSavings) {
                // Both legacy rows use one listener class. Each receives the legacy gas savings
                // binding as its second argument, with the fragment passed through the qualified
                // this@MyRewardsFragment.
                this.layoutGasSavingsInfo.setOnClickListener(
                    LegacyGasSavingsClickListener(this@MyRewardsFragment, this, 0)
                )

                this.layoutGroceryDollarsInfo.setOnClickListener(
                    LegacyGasSavingsClickListener(this@MyRewardsFragment, this, 1)
                )
            }

            rewardsFragmentBinding.layoutRewardsInfo.setOnClickListener(
                RewardsFragmentClickListener(this, 1)
            )

            // All listeners in this block attach to views of the summary card binding.
            // RewardsFragmentClickListener takes only the fragment, while
            // RedeemRewardsClickListener also takes this card binding.
            with(rewardsFragmentBinding.layoutRedeemRewards) {

                // Rewards Summary Card View Gas Savings Details
                with(this.layoutViewGasSavingsDetails) {
                    // The card starts GONE. The showGasSavingsDetails observer on the next line is
                    // tied to viewLifecycleOwner and receives this details binding, so it is
                    // dropped when the view is destroyed.
                    this.root.visibility = View.GONE
                    rewardsViewModel.showGasSavingsDetails.observe(viewLifecycleOwner, Observer(LambdaDispatcher(3, this)::invoke))
                }

                this.layoutViewGasSavingsDetails.root.setOnClickListener(
                    RewardsFragmentClickListener(this@MyRewardsFragment, 2)
                )

                this.layoutViewGasTrackingHistory.setOnClickListener(
                    RedeemRewardsClickListener(this@MyRewardsFragment, this, 0)
                )

                this.layoutViewExpirationDetails.setOnClickListener(
                    RewardsFragmentClickListener(this@MyRewardsFragment, 3)
                )

                this.layoutGasViewExpirationDetails.setOnClickListener(
                    RedeemRewardsClickListener(this@MyRewardsFragment, this, 1)
                )
            }
        }

        // Sets the adapter on the RecyclerView each time the view is created, reusing the lazily
        // built loyaltyOffersAdapter.
        _binding?.let { rewardsFragmentBinding ->
            with(rewardsFragmentBinding.rvLoyaltyOffers) {
                adapter = loyaltyOffersAdapter
            }
        }

        // Observers are tied to viewLifecycleOwner, so they stop with the view and are not
        // duplicated when the fragment returns from the back stack. LiveData hands each one its
        // latest value when the view starts, so data fetched earlier appears without a new
        // request.
        rewardsViewModel.rewardsInfo.observe(viewLifecycleOwner, Observer(MyRewardsObserver(this, 2)))
        rewardsViewModel.loyaltyOffers.observe(viewLifecycleOwner, Observer(MyRewardsObserver(this, 1)))
        rewardsViewModel.isLoading.observe(viewLifecycleOwner, Observer(MyRewardsObserver(this, 0)))
    }

    // Hide Gas Expiration Views
    fun hideGasExpirationViews() {
        // Hides the gas warning block, its details link and its divider together.
        // updateGasExpiration sets the details link back to VISIBLE on its next run, but it never
        // touches the divider. Nothing happens when the view or the summary card binding is null.
        _binding?.let { rewardsFragmentBinding ->
            rewardsFragmentBinding.layoutRedeemRewards?.let { rewardsSummaryCardViewBinding ->
                with(rewardsSummaryCardViewBinding) {
                    this.layoutGasExpirationInXDaysLayout.visibility = View.GONE
                    this.layoutGasViewExpirationDetails.visibility = View.GONE
                    this.dividerGasSavings1.visibility = View.GONE
                }
            }
        }
    }

    // Hide Grocery Expiration Views
    fun hideGroceryExpirationViews() {
        // Grocery counterpart of hideGasExpirationViews. updateGroceryExpiration makes
        // layoutViewExpirationDetails visible again but leaves dividerGroceryDollars1 as it is.
        _binding?.let { rewardsFragmentBinding ->
            rewardsFragmentBinding.layoutRedeemRewards?.let { rewardsSummaryCardViewBinding ->
                with(rewardsSummaryCardViewBinding) {
                    this.layoutExpirationInXDaysLayout.visibility = View.GONE
                    this.layoutViewExpirationDetails.visibility = View.GONE
                    this.dividerGroceryDollars1.visibility = View.GONE
                }
            }
        }
    }

    // Update Gas Expiration Views
    fun updateGasExpiration(pointBalanceData: GetRewardsInfoQuery.Balance) {
        // Only the details link is forced visible here. The warning block below depends on whether
        // any balance entry expires soon.
        _binding?.let { rewardsFragmentBinding ->
            rewardsFragmentBinding.layoutRedeemRewards?.let { rewardsSummaryCardViewBinding ->
                with(rewardsSummaryCardViewBinding) {
                    this.layoutGasViewExpirationDetails.visibility = View.VISIBLE

                    val expiration = pointBalanceData.balanceDetails
                    // any over a nullable list yields Boolean?, and comparing with true turns a
                    // null balanceDetails into false. Null entries and null dates are tested as
                    // the empty string.
                    val hasExpiringPoints = expiration?.any {
                        DateTimeUtil.isExpiringSoon(it?.expirationDate ?: "")
                    } == true

                    if (hasExpiringPoints) {
                        this.layoutGasExpirationInXDaysLayout.visibility = View.VISIBLE
                        val string = getString(R.string.id_rewards_dashboard_expire_warning_desc_gas,
                                siteConfig.brand.cardName)
                        this.tvGasExpirationInXDaysDesc.text = string

                        // Uses the same test as above, so point is the first entry in list order
                        // that expires soon. Its date then picks which message is shown.
                        val point = expiration?.firstOrNull { DateTimeUtil.isExpiringSoon(it?.expirationDate ?: "") }

                        val expirationState = DateTimeUtil.getExpirationState(point?.expirationDate ?: "")
                        // The when covers every state of RedeemedRewardPointsExpirationState. Only
                        // ExpiresInSevenDays carries daysLeft, which becomes the second format
                        // argument. The gas texts show the point count converted with toInt.
                        when (expirationState) {
                            is RedeemedRewardPointsExpirationState.ExpiresInSevenDays -> {
                                this.tvGasExpirationInXDays.text = getString(
                                    R.string.id_rewards_dashboard_expire_warning_left_gas,
                                    point?.points?.toInt().orZero(),
                                    expirationState.daysLeft
                                )
                            }
                            RedeemedRewardPointsExpirationState.ExpiresToday -> {
                                this.tvGasExpirationInXDays.text = getString(
                                    R.string.id_rewards_dashboard_expire_warning_today_gas,
                                    point?.points?.toInt().orZero()
                                )
                            }
                            RedeemedRewardPointsExpirationState.ExpiresTomorrow -> {
                                this.tvGasExpirationInXDays.text = getString(
                                    R.string.id_rewards_dashboard_expire_warning_tomorrow_gas,
                                    point?.points?.toInt().orZero()
                                )
                            }
                            // These two states write no text, so tvGasExpirationInXDays keeps what
                            // it showed before while its layout is visible.
                            RedeemedRewardPointsExpirationState.None,
                            RedeemedRewardPointsExpirationState.ExpiresInMoreThanSevenDays -> {
                            }
                        }
                    } else {
                        // update visibility
                        this.layoutGasExpirationInXDaysLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    // Update Grocery Expiration Views
    fun updateGroceryExpiration(pointBalanceData: GetRewardsInfoQuery.Balance) {
        _binding?.let { rewardsFragmentBinding ->
            rewardsFragmentBinding.layoutRedeemRewards?.let { rewardsSummaryCardViewBinding ->
                with(rewardsSummaryCardViewBinding) {
                    // Same flow as updateGasExpiration, but it reads amountInCents instead of
                    // points and uses the grocery views and strings.
                    this.layoutViewExpirationDetails.visibility = View.VISIBLE

                    val expiration = pointBalanceData.balanceDetails
                    val hasExpiringPoints = expiration?.any {
                        DateTimeUtil.isExpiringSoon(it?.expirationDate ?: "")
                    } == true

                    if (hasExpiringPoints) {
                        this.layoutExpirationInXDaysLayout.visibility = View.VISIBLE
                        val string = getString(R.string.id_rewards_dashboard_expire_warning_desc,
                                siteConfig.brand.cardName)
                        this.tvExpirationInXDaysDesc.text = string
                        val point = expiration?.firstOrNull { DateTimeUtil.isExpiringSoon(it?.expirationDate ?: "") }

                        val expirationState = DateTimeUtil.getExpirationState(point?.expirationDate ?: "")
                        when (expirationState) {
                            is RedeemedRewardPointsExpirationState.ExpiresInSevenDays -> {
                                // Whole dollars come from integer division of cents. For example,
                                // 1250 cents shows 12, 99 cents shows 0, and a null point or
                                // amount shows 0.
                                this.tvExpirationInXDays.text = getString(
                                    R.string.id_rewards_dashboard_expire_warning_left,
                                    (point?.amountInCents ?: 0) / 100,
                                    expirationState.daysLeft
                                )
                            }
                            RedeemedRewardPointsExpirationState.ExpiresToday -> {
                                this.tvExpirationInXDays.text = getString(
                                    R.string.id_rewards_dashboard_expire_warning_today,
                                    (point?.amountInCents ?: 0) / 100
                                )
                            }
                            RedeemedRewardPointsExpirationState.ExpiresTomorrow -> {
                                this.tvExpirationInXDays.text = getString(
                                    R.string.id_rewards_dashboard_expire_warning_tomorrow,
                                    (point?.amountInCents ?: 0) / 100
                                )
                            }
                            // As on the gas side, these states leave tvExpirationInXDays
                            // unchanged.
                            RedeemedRewardPointsExpirationState.None,
                            RedeemedRewardPointsExpirationState.ExpiresInMoreThanSevenDays -> {
                            }
                        }
                    } else {
                        // update visibility
                        this.layoutExpirationInXDaysLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Fills the summary card and the point details block from one balance. hasEligibility only
     * changes the numbers displayed, since an ineligible balance shows id_zero. Arrow tints, the
     * gas title and the redeem rows follow the raw pointBalance.
     */
    fun updateRewardsSummary(pointBalance: Int, hasEligibility: Boolean) {
        _binding?.let { rewardsFragmentBinding ->
            rewardsFragmentBinding.layoutRedeemRewards?.let { rewardsSummaryCardViewBinding ->
                val brand = siteConfig.brand
                with(rewardsSummaryCardViewBinding) {


                    this.tvGroceryDollarsTitle.text = brand.rewardsGroceryTitle
                    // Balances above 1500 points use the point balance description for the gas savings title
                    this.tvGasSavingsTitle.text = if (pointBalance > 1500) {
                        // A balance of 1500 keeps the plain brand title, while 1501 switches to
                        // the formatted description.
                        getString(R.string.id_reward_point_balance_description, brand.rewardsGasSavingsTitle)
                    } else {
                        brand.rewardsGasSavingsTitle
                    }

                    // Only an exact zero gets white arrows; any other value, negative ones
                    // included, gets opaque_blue.
                    if (pointBalance == 0) {
                        this.ivGroceryDollarsArrow.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.white)
                        this.ivGasSavingsArrow.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.white)
                    } else {
                        this.ivGroceryDollarsArrow.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.opaque_blue)
                        this.ivGasSavingsArrow.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.opaque_blue)
                    }


                    // One string feeds both views. An eligible balance of 250 gives "250" plus a
                    // space and id_reward_points, and the same "250" fills the expire label.
                    val pointBalanceString = if (hasEligibility) pointBalance.toString() else getString(R.string.id_zero)
                    this.tvPointBalance.text = pointBalanceString + " " + getString(R.string.id_reward_points)
                    this.tvPointsExpireLabel.text = getString(R.string.id_reward_points_expire_label, pointBalanceString)

                    this.tvRedeemGasSavings.also {
                        val text = this
                        // Enabling uses the raw balance even when hasEligibility is false. Below
                        // the threshold the colours change and the redeem rows' click listeners
                        // are removed.
                        if (pointBalance >= threshold) {
                            // With threshold 100, a balance of 100 turns both redeem texts
                            // opaque_blue and sets listeners, while 99 turns them white and clears
                            // both listeners. Each RewardsGasClickListener captures pointBalance
                            // at this call, so a new balance only reaches the listeners through
                            // another updateRewardsSummary call.
                            text.tvRedeemGroceryDollars.setTextColor(ContextCompat.getColor(requireContext(), R.color.opaque_blue))
                            text.tvRedeemGasSavings.setTextColor(ContextCompat.getColor(requireContext(), R.color.opaque_blue))
                            this.layoutRedeemGroceryDollars.setOnClickListener(
                                RewardsGasClickListener(pointBalance, this@MyRewardsFragment, this, 0)
                            )
                            this.layoutRedeemGasSavings.setOnClickListener(
                                RewardsGasClickListener(pointBalance, this@MyRewardsFragment, this, 1)
                            )
                        } else {
                            text.tvRedeemGroceryDollars.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                            text.tvRedeemGasSavings.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                            this.layoutRedeemGroceryDollars.setOnClickListener(null)
                            this.layoutRedeemGasSavings.setOnClickListener(null)
                        }

                    }
                }

            }

        }

        // A second _binding lookup fills the point details block on its own path, so a null
        // summary card does not stop this part, and the reverse holds too.
        _binding?.let { rewardsFragmentBinding ->
            rewardsFragmentBinding.layoutRewardPointDetails?.let { rewardsPointsBalanceBinding ->
                with(rewardsPointsBalanceBinding) {
                    this.tvPointDetailsTitle.text = getString(R.string.id_reward_your_points)

                    val brand = siteConfig.brand
                    this.tvPointDetailsDescription.text = getString(R.string.id_pills_description, brand.rewardsPointsType)

                    val firstPart = getString(R.string.brand_rewards_points_balance_description, brand.rewardsOffersDashboardDesc)
                    val secondPart = brand.rewardsOffersDashboardDesc

                    this.tvPointDetailsAreValidFor.text = firstPart

                    // secondPart is the same brand text given to firstPart as its format argument.
                    // makeLinks receives it paired with a RewardsFragmentClickListener, together
                    // with the opaque_blue color.
                    this.tvPointDetailsAreValidFor.makeLinks(
                        requireContext().getColor(R.color.opaque_blue),
                        secondPart to RewardsFragmentClickListener(this@MyRewardsFragment, 4)
                    )

                    // An ineligible balance shows id_zero. Otherwise the raw balance is shown,
                    // including 0.
                    this.tvPointDetailsBalance.text = if (!hasEligibility) {
                        getString(R.string.id_zero)
                    } else {
                        pointBalance.toStringOrEmpty()
                    }

                }

            }

        }

    }

    /**
     * Sends a screen view whose screen name is the brand-formatted gas tracking history text.
     * points is passed through unchanged, so its format is up to the caller. pageType goes out as
     * "rewards" after lowercasing.
     */
    fun trackGasSavingsScreen(points: String) {

        val localText = getString(R.string.brand_gas_tracking_history_desc, siteConfig.brand.rewardsGasSavingsTitle)

        RewardsAnalyticsHelper.trackScreenView(
            screenName = localText,
            pageName = "Rewards - Gas Savings",
            pageType = "Rewards".lowercase(),
            pointBalance = points
        )
    }

    // A balance of 1 is spelled out digit by digit; other balances use the handlebar description
    fun updatePointsDisplay(pointBalance: Int, hasEligibility: Boolean) {
        // Zero and one have their own texts, and every other value, negative ones included, falls
        // to else. For 0 the subtitle is hidden only when the user is eligible.
        when (pointBalance) {
            0 -> {
                _binding?.let { rewardsFragmentBinding ->
                    rewardsFragmentBinding.tvPointsDescription?.let {
                        it.setText(if (hasEligibility) R.string.id_nil_content else R.string.rewards_points_ineligible_description)
                    }
                }

                _binding?.let { rewardsFragmentBinding ->
                    rewardsFragmentBinding.tvPointsSubtitle?.let {
                        it.visibility = if (hasEligibility) View.GONE else View.VISIBLE
                    }
                }

            }

            1 -> {
                _binding?.let { rewardsFragmentBinding ->
                    rewardsFragmentBinding.tvPointsDescription?.let { textView ->
                        val numberStrings = resources.getStringArray(R.array.number_strings)
                        // Each character of "1" is used as an index into number_strings, so a
                        // balance of 1 uses the element at index 1. The joined words fill
                        // id_letter_reward_points. This branch leaves tvPointsSubtitle with
                        // whatever visibility it had.
                        val pointBalanceAsLetters: List<String> = pointBalance.toString().map { number ->
                            numberStrings[number.toStringOrEmpty().toInt()]
                        }

                        textView.text = getString(R.string.id_letter_reward_points, pointBalanceAsLetters.joinToString(" "))
                    }
                }


            }

            else -> {
                // For example, 250 formats id_description_handlebar with "250". In this branch the
                // subtitle is always made visible.
                _binding?.let { rewardsFragmentBinding ->
                    rewardsFragmentBinding.tvPointsDescription?.let { textView ->
                        textView.text = getString(R.string.id_description_handlebar, pointBalance.toStringOrEmpty())
                    }
                }

                _binding?.let { rewardsFragmentBinding ->
                    rewardsFragmentBinding.tvPointsSubtitle?.let {
                        it.visibility = View.VISIBLE
                    }
                }

            }
        }
    }

    /**
     * Calls the Fragment extension with this fragment's view model and its lazily built
     * serviceLocation, so no second ServiceLocation is created.
     */
    fun onLoyaltyOfferClick(item: GetBonusOffersListQuery.LoyaltyOffersV2, position: Int) =
        onLoyaltyOfferClick(item, position, rewardsViewModel, serviceLocation)

    /**
     * The companion's onLoyaltyOfferClick takes the fragment as an argument and maps a null
     * position to 0 before calling the member version. For example, null becomes 0 and 3 stays 3.
     */
    companion object {
        const val DEFAULT_FLAG = 0

        /** The same handling, in the call form the offer list's click dispatcher uses. */
        fun onLoyaltyOfferClick(fragment: MyRewardsFragment, item: GetBonusOffersListQuery.LoyaltyOffersV2, position: Int?) =
            fragment.onLoyaltyOfferClick(item, position ?: 0)
    }

}

/** A bonus offer row's tap (my rewards, the rewards tab and its View all list): the offer's details. */
fun Fragment.onLoyaltyOfferClick(
    item: GetBonusOffersListQuery.LoyaltyOffersV2, position: Int, rewardsViewModel: RewardsViewModel,
    serviceLocation: ServiceLocation = ServiceLocation(requireContext())
) {
    // Only the points shown get a default ("0"). All other fields are passed through as they
    // are, nulls included; the offer item names the bonus offer's fields its own way.
    val offerDataItem = RewardsLoyaltyOfferDataItem(
        loyaltyOfferId = item.id,
        offerTitleText = item.title,
        description = item.description,
        offerType = item.offerType,
        category = item.rewardType,
        amountTypeText = item.pointDisplay ?: "0",
        creditPerUse = item.rewardValue?.toInt(),
        offerExpirationDate = item.endDate,
        isActivated = item.optedIn,
        termsConditionLong = item.legalText,
    )

    // A missing club card number falls back to 0 before it becomes a navigation argument.
    val clubCardNumber = rewardsViewModel.clubCardNumber.value ?: 0


    // Navigation is requested first, and the analytics steps below run after it.
    navigateWithDirections(
        RewardsCardFragmentDirections.actionToSpecialOfferDetailsFragment(offerDataItem, clubCardNumber)
    )

    // analytics
    val storeId = serviceLocation.serviceLocationData?.storeId
    // storeId comes from serviceLocationData, which may be null. It is turned into the store info
    // string passed to the promotion item.
    val storeInfo = storeId.toStringOrEmpty()
    // action is lowercased with Locale.ROOT, so the value sent does not change with the device
    // language.
    val action = getString(R.string.select)
    val contentType = getString(R.string.ga_sr_product_lists)
    val siteLocation = getString(R.string.ga_sr_product_list_hub)

    // One bundle describes the offer at the given position. It is sent both under "items" in the
    // parameter map and as the single element of the item list for the select_promotion event.
    val itemBundle = RewardsAnalyticsHelper.getSelectPromotionItem(
        item,
        position,
        storeInfo,
        contentType,
        siteLocation,
        getString(R.string.id_shopping_list)
    )

    RewardsAnalyticsHelper.trackEcommerceEvent(
        mapOf(
            "action" to action.lowercase(Locale.ROOT),
            "content_type" to contentType,
            "site_location" to siteLocation,
            "items" to itemBundle
        ), listOf(itemBundle), "select_promotion"
    )
}
