package com.welvozo.squishedpea.rewards.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.GetBonusOffersListQuery
import com.welvozo.squishedpea.GetRewardsInfoQuery
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.rewards.data.repository.RewardsRepository
import com.welvozo.squishedpea.rewards.utils.BonusOfferNavigation
import com.welvozo.squishedpea.type.RewardsProgramCode
import com.welvozo.squishedpea.type.TripsPeriod
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The signed-in user's rewards: the card's balances (grocery dollars, gas savings, points), its
 * bonus offers, the rewards preference, the fuel partner link and the savings summary and history
 * the rewards screens show.
 */
class RewardsViewModel(
    val userRepository: User,
    val sharedPreferences: SharedPreferences,
    val serviceLocationRepository: ServiceLocation,
    private val rewardsRepository: RewardsRepository,
) : ViewModel() {

    private val _rewardsInfo = MutableLiveData<RewardsInfoState>()

    /** The card's balances; the screens read it under the names they were written with. */
    val rewardsInfo: LiveData<RewardsInfoState> = _rewardsInfo
    val rewardsState: LiveData<RewardsInfoState> = _rewardsInfo
    val rewardsData: LiveData<RewardsInfoState> = _rewardsInfo
    val rewards: LiveData<RewardsInfoState> = _rewardsInfo

    /** The balances as the expiration screen lists them. */
    val liveData = MutableLiveData<List<GetRewardsInfoQuery.Balance?>?>()

    /** The expiring parts of the first balance, as the rewards tab's card shows them. */
    val rewardsInfoResult = MutableLiveData<List<GetRewardsInfoQuery.BalanceDetail?>?>()

    private val _loyaltyOffers = MutableLiveData<BonusOfferNavigation>()
    val bonusOffers: LiveData<BonusOfferNavigation> = _loyaltyOffers

    /** The bonus offers' state, under the name my rewards observes it by (its observer's case 0). */
    val isLoading: LiveData<BonusOfferNavigation> = _loyaltyOffers

    private val _cardSummary = MutableLiveData<RewardsCardSummary>()

    /** The card's summary (its first balance), under the name my rewards observes it by (its observer's case 1). */
    val loyaltyOffers: LiveData<RewardsCardSummary> = _cardSummary

    /** The bonus offers the rewards tab lists; null when loading them failed. */
    val bonusOffersListResult = MutableLiveData<List<GetBonusOffersListQuery.LoyaltyOffersV2>?>()

    val callResult = MutableLiveData<Any>()

    val showGasSavingsDetails = MutableLiveData<Boolean>()
    val hasGasSavingsDetails = MutableLiveData<Boolean>()
    var gasSavingsDetails: GetRewardsInfoQuery.Balance? = null
    val gasSavingsDetailsEvent = MutableLiveData<FuelRewardInfo>()

    val clubCardNumber = MutableLiveData<Int>()
    var gasDollars: Double = 0.0
    val points = MutableLiveData<Int>()
    val totalPoints = MutableLiveData<Int>()

    val fuelOptionsResult = MutableLiveData<Any?>()
    val userFavoriteStatusResult = MutableLiveData<Boolean?>()
    val specialOffersOfWeekLiveData = MutableLiveData<List<Any>?>()
    val shoppingListResult = MutableLiveData<Result<String>>()
    val myStoresResult = MutableLiveData<Result<Any>>()

    /** Why the balances could not be loaded (null while they can). */
    val rewardsError = MutableLiveData<String?>()

    /** The balances the home screen's rewards card shows; null hides the card. */
    val rewardUsage = MutableLiveData<GetRewardsInfoQuery.RewardsInfo?>()

    val rewardsEvent = MutableLiveData<SavingsSummaryState>()
    val savingsHistoryState = MutableLiveData<SavingsHistoryState>()
    val savingsHistoryLoading = MutableLiveData<Boolean>()

    /** Bonus offer positions already reported as seen. */
    val viewedBonusOfferPositions = mutableSetOf<Int>()
    val viewedBonusOffers = mutableListOf<Any>()
    var waitingForRefresh = false

    private var rewardsPreference: String = ""
    private val savingsHistory = mutableListOf<DataItem>()

    private val cardNumber: String
        get() = userRepository.loyaltyId

    private val storeNumber: String
        get() = serviceLocationRepository.storeId.toString()

    /** Loads the card's balances into [rewardsInfo] (and the lists read from them). */
    fun fetchRewardsInfo() {
        if (cardNumber.isBlank()) {
            _rewardsInfo.value = RewardsInfoState.CardNotLinked
            _cardSummary.value = RewardsCardSummary.CARDERROR
            return
        }
        viewModelScope.launch {
            _rewardsInfo.value = RewardsInfoState.Loading
            val result = rewardsRepository.getRewardsInfo(cardNumber, storeNumber)
            callResult.value = result
            if (result is PeapodResult.Success) {
                val info = result.data
                liveData.value = info.balances
                rewardsInfoResult.value = info.balances?.firstOrNull()?.balanceDetail
                val gas = info.balances?.firstOrNull {
                    it?.rewardsProgramCode == RewardsProgramCode.FLEX_GAS ||
                        it?.rewardsProgramCode == RewardsProgramCode.FLEX_BALANCE
                }
                gasSavingsDetails = gas
                hasGasSavingsDetails.value = gas != null
                showGasSavingsDetails.value = gas != null
                val total = info.balances?.sumOf { it?.balance ?: 0.0 } ?: 0.0
                points.value = total.toInt()
                totalPoints.value = total.toInt()
                rewardsError.value = null
                rewardUsage.value = info
                _rewardsInfo.value = RewardsInfoState.SUCCESS(info)
                _cardSummary.value = info.balances?.firstOrNull()?.let { RewardsCardSummary.SUCCESS(it) } ?: RewardsCardSummary.FAILURE
            } else {
                liveData.value = null
                rewardsInfoResult.value = null
                rewardsError.value = (result as? PeapodResult.Failure)?.error?.message.orEmpty()
                rewardUsage.value = null
                _rewardsInfo.value = RewardsInfoState.FAILURE
                _cardSummary.value = RewardsCardSummary.FAILURE
            }
        }
    }

    fun fetchRewardsBalance() = fetchRewardsInfo()

    fun fetchRewards() = fetchRewardsInfo()

    fun loadRewards() = fetchRewardsInfo()

    fun refresh() = fetchRewardsInfo()

    fun reload() = fetchRewardsInfo()

    /** Balances and offers again, as when the rewards tab comes back. */
    fun refreshRewardsData() {
        fetchRewardsInfo()
        fetchLoyaltyOffers()
    }

    /** Loads the card's bonus offers into [loyaltyOffers] and [bonusOffersListResult]. */
    fun fetchLoyaltyOffers() {
        viewModelScope.launch {
            _loyaltyOffers.value = BonusOfferNavigation.Loading
            val locationId = serviceLocationRepository.serviceLocationData?.serviceLocationId?.toString().orEmpty()
            when (val result = rewardsRepository.getBonusOffers(cardNumber, BONUS_OFFER_TYPE, "", locationId)) {
                is PeapodResult.Success -> {
                    val offers = result.data.filterNotNull()
                    bonusOffersListResult.value = offers
                    _loyaltyOffers.value = BonusOfferNavigation.BonusSuccess(offers)
                }
                PeapodResult.NullOrEmpty -> {
                    bonusOffersListResult.value = emptyList()
                    _loyaltyOffers.value = BonusOfferNavigation.BonusListNullOrEmpty
                }
                is PeapodResult.Failure -> {
                    bonusOffersListResult.value = null
                    _loyaltyOffers.value = BonusOfferNavigation.Failed(result.error.message)
                }
                is PeapodResult.ErrorResponse -> {
                    bonusOffersListResult.value = null
                    _loyaltyOffers.value = BonusOfferNavigation.Failed(result.errors?.firstOrNull()?.message)
                }
            }
        }
    }

    /** Reads the card's rewards preference ("fuel", "grocery", ...) for [getRewardsPreference]. */
    fun checkStayConnectedPrompt() {
        viewModelScope.launch {
            val result = rewardsRepository.getRewardsPreference(cardNumber)
            if (result is PeapodResult.Success) {
                rewardsPreference = result.data
            }
        }
    }

    fun getRewardsPreference(): String = rewardsPreference

    fun selectedRewardPreference(): String = rewardsPreference

    /** True once a day the offers were first activated on has been saved. */
    fun hasOfferActivationDate(): Boolean =
        !sharedPreferences.getString(OFFER_ACTIVATION_DATE_KEY, null).isNullOrEmpty()

    /** Asks for the fuel partner's link; the answer arrives through [gasSavingsDetailsEvent]. */
    fun fetchGasSavingsDetails() {
        viewModelScope.launch {
            gasSavingsDetailsEvent.value = FuelRewardInfo.Loading
            gasSavingsDetailsEvent.value = when (val result = rewardsRepository.getFuelRewardsConnectionInfo(cardNumber)) {
                is PeapodResult.Success -> FuelRewardInfo.Success(result.data)
                else -> FuelRewardInfo.Failure
            }
        }
    }

    /** Reports a click on a shop-and-earn offer tile at [position]. */
    fun trackOfferClick(
        item: ShopAndEarnDataItem.LoyaltyOfferItem,
        position: Int,
        siteLocation: String,
        action: String = "click",
        contentType: String = "",
        listName: String = "",
        title: String = "",
        subTitle: String = "",
        buttonText: String = "",
    ) {
        AnalyticsHelper.logEvent(
            mapOf(
                "action" to action,
                "content_type" to contentType,
                "site_location" to siteLocation,
                "item_list_name" to listName,
                "promotion_id" to item.offer.id,
                "promotion_name" to (item.offer.title ?: title),
                "creative_name" to subTitle,
                "creative_slot" to buttonText,
                "index" to position,
            ),
            listOf(),
            "select_promotion"
        )
    }

    /** The same report, for the home screen's offer cards. */
    fun trackLoyaltyOfferClick(
        item: ShopAndEarnDataItem.LoyaltyOfferItem,
        position: Int,
        siteLocation: String,
        action: String,
        contentType: String,
        listName: String,
    ) = trackOfferClick(item, position, siteLocation, action, contentType, listName)

    /** The sum of the dollar amounts of [balances]; null entries and amounts count as 0. */
    fun getTotalBalance(balances: List<GetRewardsInfoQuery.Balance?>?): Double =
        balances?.sumOf { it?.availableDollarAmount ?: 0.0 } ?: 0.0

    /** The dollars the user can give or redeem: the sum of the balances' dollar amounts. */
    fun getAvailableRewards(balances: List<GetRewardsInfoQuery.Balance?>?): Double = getTotalBalance(balances)

    /** The savings summary of [period], as the details screen shows it. */
    fun loadTrips(period: TripsPeriod) {
        viewModelScope.launch {
            rewardsEvent.value = SavingsSummaryState.Loading
            val result = rewardsRepository.getSavingsHistory(cardNumber, 0, SAVINGS_HISTORY_PAGE_SIZE, period)
            rewardsEvent.value = if (result is PeapodResult.Success) {
                SavingsSummaryState.SavingsSummaryLoaded(result.data.savingsSummary?.let {
                    SavingsSummary(total = it.totalSavings, totalSavings = it.totalSavings, mvpSavings = it.mvpSavings,
                        couponsAvailable = it.couponSavings, rewardsAvailable = it.rewardsProgramSavings)
                })
            } else {
                SavingsSummaryState.Failed
            }
        }
    }

    /** The trips the server has for the savings history (-1 until its first page). */
    private var savingsHistoryTotal = -1

    /** The load of a savings history page in flight: one at a time, so no page is asked for twice. */
    private var savingsHistoryJob: Job? = null

    /** Starts the savings history over (first page, empty list); a page still loading for the last period is dropped. */
    fun reset() {
        savingsHistoryJob?.cancel()
        savingsHistory.clear()
        savingsHistoryTotal = -1
        savingsHistoryLoading.value = false
    }

    /**
     * Loads the next page of the savings history of [period] (with [allPages], each page left in turn): the server's
     * summary heads the list, then one row a trip (its sale, coupon and rewards savings), until the server's total is listed.
     */
    fun fetchSavingsHistory(period: TripsPeriod, allPages: Boolean = false) {
        fun loaded() = savingsHistory.count { it is DataItem.SavingsHistoryItem }
        if (savingsHistoryTotal in 0..loaded() || savingsHistoryJob?.isActive == true) return
        savingsHistoryLoading.value = true
        savingsHistoryJob = viewModelScope.launch {
            do {
                val before = loaded()
                val result = rewardsRepository.getSavingsHistory(cardNumber, before, SAVINGS_HISTORY_PAGE_SIZE, period)
                if (result is PeapodResult.Success) {
                    val history = result.data
                    if (savingsHistory.isEmpty()) {
                        savingsHistory.add(DataItem.SavingsSummaryHeader(history.savingsSummary?.let {
                            SavingsSummary(total = it.totalSavings, totalSavings = it.totalSavings, mvpSavings = it.mvpSavings,
                                couponsAvailable = it.couponSavings, rewardsAvailable = it.rewardsProgramSavings)
                        }))
                    }
                    history.tripsHistory?.result.orEmpty().filterNotNull().forEach { trip ->
                        savingsHistory.add(DataItem.SavingsHistoryItem(trip.orderId.orEmpty(), SavingsHistoryDetails(
                            startDate = trip.date, endDate = trip.date, savings = trip.totalSavings, ssSavings = trip.mvpSavings,
                            couponSavings = trip.couponSavings, rewardSavings = trip.rewardsProgramSavings, status = trip.orderType)))
                    }
                    savingsHistoryTotal = history.tripsHistory?.total ?: 0
                    savingsHistoryState.value = if (savingsHistory.none { it is DataItem.SavingsHistoryItem }) {
                        SavingsHistoryState.Empty
                    } else {
                        SavingsHistoryState.SavingsHistoryLoaded(savingsHistory.toList())
                    }
                } else {
                    savingsHistoryState.value = SavingsHistoryState.Failed
                }
            } while (allPages && loaded() in before + 1 until savingsHistoryTotal)
            savingsHistoryLoading.value = false
        }
    }

    sealed class RewardsInfoState {
        object Loading : RewardsInfoState()

        data class SUCCESS(val info: GetRewardsInfoQuery.RewardsInfo) : RewardsInfoState() {
            val rewardsInfo: GetRewardsInfoQuery.RewardsInfo
                get() = info
        }

        object FAILURE : RewardsInfoState()

        /** The user has no loyalty card linked, so there are no balances to load. */
        object CardNotLinked : RewardsInfoState()
    }

    sealed class RewardsCardSummary {
        data class SUCCESS(val balance: GetRewardsInfoQuery.Balance) : RewardsCardSummary()
        object FAILURE : RewardsCardSummary()
        object CARDERROR : RewardsCardSummary()
    }

    sealed class FuelRewardInfo {
        object Loading : FuelRewardInfo()
        data class Success(val url: String) : FuelRewardInfo()
        object Failure : FuelRewardInfo()
    }

    /** The money a shopper saved, in total and by kind. */
    data class SavingsSummary(
        val total: Double? = null,
        val totalSavings: Double? = null,
        val mvpSavings: Double? = null,
        val couponsAvailable: Double? = null,
        val rewardsAvailable: Double? = null,
    )

    sealed class SavingsSummaryState {
        object Loading : SavingsSummaryState()
        data class SavingsSummaryLoaded(val savingsSummary: SavingsSummary?) : SavingsSummaryState()
        object Failed : SavingsSummaryState()
    }

    /** One week of the savings history. */
    data class SavingsHistoryDetails(
        val startDate: String?,
        val endDate: String?,
        val savings: Double?,
        val ssSavings: Double?,
        val couponSavings: Double?,
        val rewardSavings: Double?,
        val status: String?,
    )

    /** The rows of the savings history list: the summary, the weeks, and the loading footer. */
    sealed class DataItem {
        abstract val key: String

        data class SavingsSummaryHeader(val summary: SavingsSummary?) : DataItem() {
            override val key: String = "summary"
        }

        data class SavingsHistoryItem(
            val accountNumber: String,
            val savingsHistoryDetails: SavingsHistoryDetails,
        ) : DataItem() {
            override val key: String
                get() = accountNumber + savingsHistoryDetails.startDate
        }

        data class Footer(val showLoading: Boolean) : DataItem() {
            override val key: String = "footer"
        }
    }

    sealed class SavingsHistoryState {
        data class SavingsHistoryLoaded(val savingsList: List<DataItem>) : SavingsHistoryState()
        object Empty : SavingsHistoryState()
        object Failed : SavingsHistoryState()
    }

    companion object {
        const val BONUS_OFFER_TYPE = "BONUS"
        const val SAVINGS_HISTORY_PAGE_SIZE = 20
        const val OFFER_ACTIVATION_DATE_KEY = "rewards.view.offerActivationDate"
    }
}
