package com.welvozo.squishedpea.rewards.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.GetRewardsInfoQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.rewards.data.SpinnerItem
import com.welvozo.squishedpea.rewards.data.repository.CharityDonationsRepository
import kotlinx.coroutines.launch

/**
 * The rewards tab's donations: the card's points (those the screen was opened with, then the server's), the
 * donations they allow (each 100 points gives one dollar, as the rewards server counts them), the chosen one,
 * the charity's page content and the donation itself.
 */
class CharityDonationsViewModel(
    private val repository: CharityDonationsRepository,
    private val user: User,
    private val location: ServiceLocation,
) : ViewModel() {

    /** The points the screen was opened with. */
    var pointBalance: Int = 0

    /** The points the chosen donation leaves; the success screen shows them. */
    var balancePoints: Int? = null
    var redeemSuccess = false

    /** Donations are the listed choices only (no typed amount). */
    var isCustomAmount = false
    var redeemValue: SpinnerItem? = null

    val selectedSpinnerItem = MutableLiveData<SpinnerItem?>()

    /** The chosen donation, as the redeem dialog and its buttons read it. */
    val selectedItem: SpinnerItem?
        get() = selectedSpinnerItem.value

    val currentPointBalance = MutableLiveData<Int>()
    val pointBalanceAfterRedemption = MutableLiveData<Int?>()
    val redeemTitle = MutableLiveData<String>()

    /** The card's rewards as the server last gave them (null until then). */
    private val _session = MutableLiveData<PeapodResult.Success<GetRewardsInfoQuery.RewardsInfo>?>()
    val session: LiveData<PeapodResult.Success<GetRewardsInfoQuery.RewardsInfo>?> = _session

    /** The donations as the spinner lists them, in the order of [zipCode]'s items. */
    private val _donationType = MutableLiveData<List<DonationType>>()
    val donationType: LiveData<List<DonationType>> = _donationType

    private val _zipCode = MutableLiveData<DonationItems>()
    val zipCode: LiveData<DonationItems> = _zipCode

    /** A donation went through while the balance it leaves was not known. */
    private val _isSuccess = MutableLiveData<Boolean>()
    val isSuccess: LiveData<Boolean> = _isSuccess

    /** The server's reason for refusing a donation. */
    private val _messageDonation = MutableLiveData<String?>()
    val messageDonation: LiveData<String?> = _messageDonation

    private val _redeemStatus = MutableLiveData<ResponseRedeemStatus>()
    val redeemStatus: LiveData<ResponseRedeemStatus> = _redeemStatus

    private val _cmsContents = MutableLiveData<ResponseCmsContentsInCharityDonationStatus>()
    val cmsContents: LiveData<ResponseCmsContentsInCharityDonationStatus> = _cmsContents

    /** Lists the donations the points the screen was opened with allow. */
    fun redeemPoints() = listDonations(pointBalance)

    /** Shows [points] as the balance, then asks the server for the card's balance and lists what it allows. */
    fun getPointBalance(points: Int) {
        currentPointBalance.value = points
        if (user.loyaltyId.isBlank()) return
        viewModelScope.launch {
            val result = repository.getRewardsInfo(user.loyaltyId, location.storeId.toString())
            if (result is PeapodResult.Success) {
                val total = result.data.balances?.sumOf { it?.balance ?: 0.0 }?.toInt() ?: points
                pointBalance = total
                currentPointBalance.value = total
                listDonations(total)
                _session.value = result
            } else {
                _session.value = null
            }
        }
    }

    /**
     * The charity's page content is for the program's US stores: a store with a Canadian postal code gets none.
     * Without the card's rewards ([noSession]) nothing is loaded.
     */
    fun getCanadaAllowed(noSession: Boolean) {
        if (noSession || CANADIAN_POSTAL_CODE.matches(location.zipCode.trim())) return
        viewModelScope.launch {
            _cmsContents.value = ResponseCmsContentsInCharityDonationStatus.InProgress
            val result = repository.getCharityContents(location.storeId.toString())
            _cmsContents.value = if (result is PeapodResult.Success) {
                ResponseCmsContentsInCharityDonationStatus.Success(
                    PeapodResult.Success(result.data.map { (key, value) -> CharityContent(key, value) })
                )
            } else {
                ResponseCmsContentsInCharityDonationStatus.Failure
            }
        }
    }

    /** Donates [points] from the user's card; the answer arrives through [redeemStatus]. */
    fun redeemPoints(points: Int) {
        viewModelScope.launch {
            _redeemStatus.value = ResponseRedeemStatus.InProgress
            val result = repository.redeemPoints(user.loyaltyId, points)
            if (result is PeapodResult.Success && result.data.result.equals(RESULT_SUCCESS, ignoreCase = true)) {
                if (balancePoints == null) _isSuccess.value = true
                _redeemStatus.value = ResponseRedeemStatus.Success
            } else {
                (result as? PeapodResult.Success)?.data?.msg?.takeIf { it.isNotBlank() }?.let { _messageDonation.value = it }
                _redeemStatus.value = ResponseRedeemStatus.Failure
            }
        }
    }

    /** Takes the balance a donation left as the card's balance. */
    fun updateBalancePoints(points: Int) {
        pointBalance = points
        currentPointBalance.value = points
        listDonations(points)
    }

    private fun listDonations(points: Int) {
        val items = (1..points / POINTS_PER_DOLLAR).map { dollars ->
            SpinnerItem(points = dollars * POINTS_PER_DOLLAR, amount = dollars.toDouble(), label = "$$dollars")
        }
        _zipCode.value = DonationItems(items)
        _donationType.value = items.map { DonationType(it.label) }
    }

    /** A donation as the spinner shows it. */
    data class DonationType(val donationPartner: String)

    /** The donations the balance allows. */
    data class DonationItems(val items: List<SpinnerItem>)

    /** One text of the charity's page: its message key (charity_description, charity_img) and its text. */
    data class CharityContent(val key: String?, val value: String?)

    sealed class ResponseRedeemStatus {
        object InProgress : ResponseRedeemStatus()
        object Success : ResponseRedeemStatus()
        object Failure : ResponseRedeemStatus()
    }

    sealed class ResponseCmsContentsInCharityDonationStatus {
        object InProgress : ResponseCmsContentsInCharityDonationStatus()
        data class Success(val result: PeapodResult.Success<List<CharityContent?>>) : ResponseCmsContentsInCharityDonationStatus()
        object Failure : ResponseCmsContentsInCharityDonationStatus()
    }

    companion object {
        const val POINTS_PER_DOLLAR = 100
        const val RESULT_SUCCESS = "success"
        private val CANADIAN_POSTAL_CODE = Regex("^[A-Za-z]\\d[A-Za-z][ -]?\\d[A-Za-z]\\d$")
    }
}
