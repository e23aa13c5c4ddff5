package com.welvozo.squishedpea.rewards.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.GetBonusOffersListQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.rewards.data.remotedatasource.RewardsLoyaltyOfferData
import com.welvozo.squishedpea.rewards.data.repository.RewardsRepository
import com.welvozo.squishedpea.type.LoyaltyOfferTypes
import kotlinx.coroutines.launch

/**
 * The special offers a card's points can buy: the list, the points available to spend on them,
 * and which offers were already reported as seen.
 */
class SpecialOffersViewModel(
    private val user: User,
    private val rewardsRepository: RewardsRepository,
    val serviceLocationRepository: ServiceLocation,
) : ViewModel() {

    private val _specialOffers = MutableLiveData<SpecialOfferResult>()
    val specialOffers: LiveData<SpecialOfferResult> = _specialOffers

    /** The same list, for the screens that open the offers from the rewards tab. */
    val specialOffersEvent: LiveData<SpecialOfferResult> = _specialOffers

    private val _availablePoints = MutableLiveData<Int>()
    val availablePoints: LiveData<Int> = _availablePoints

    /** The points the user can spend, as the details screen receives them. */
    val creditAmount: LiveData<Int> = _availablePoints

    /** Offers seen in the current scroll pass and their positions. */
    val offerItems = mutableMapOf<RewardsLoyaltyOfferData, Int>()

    /** Positions already reported as seen. */
    val trackedPositions = mutableSetOf<Int>()

    private val cardNumber: String
        get() = user.loyaltyId

    /** Loads the card's redeemable offers into [specialOffers]. */
    fun fetchSpecialOffers() {
        viewModelScope.launch {
            _specialOffers.value = SpecialOfferResult.Loading
            val locationId = serviceLocationRepository.serviceLocationData?.serviceLocationId?.toString().orEmpty()
            val result = rewardsRepository.getBonusOffers(
                cardNumber, LoyaltyOfferTypes.REDEEMABLE_OFFERS.rawValue, "", locationId
            )
            val offers = (result as? PeapodResult.Success)?.data?.filterNotNull()?.map { it.toOfferData() }
            _specialOffers.value = if (offers.isNullOrEmpty()) {
                SpecialOfferResult.NullOrEmpty
            } else {
                SpecialOfferResult.Success(offers)
            }
        }
    }

    fun loadSpecialOffers() = fetchSpecialOffers()

    fun getSpecialOffersOfWeek() = fetchSpecialOffers()

    /** Loads the card's points balance into [availablePoints]. */
    fun fetchAvailablePoints() {
        viewModelScope.launch {
            val result = rewardsRepository.getRewardsInfo(cardNumber, serviceLocationRepository.storeId.toString())
            val points = (result as? PeapodResult.Success)?.data?.balances?.sumOf { it?.balance ?: 0.0 } ?: 0.0
            _availablePoints.value = points.toInt()
        }
    }

    private fun GetBonusOffersListQuery.LoyaltyOffersV2.toOfferData() = RewardsLoyaltyOfferData(
        creditPerUse = redeemValue?.toDoubleOrNull()?.toInt(),
        offerTitleText = title ?: name,
        description = description,
        loyaltyOfferId = id,
        termsConditionLong = legalText,
        amountTypeText = pointDisplay,
        offerExpirationDate = endDate,
        offerActivatedOn = startDate,
        isActivated = optedIn,
        offerType = offerType,
    )

    sealed class SpecialOfferResult {
        object Loading : SpecialOfferResult()
        data class Success(val data: List<RewardsLoyaltyOfferData>) : SpecialOfferResult()
        object NullOrEmpty : SpecialOfferResult()
    }
}
