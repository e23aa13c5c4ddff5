/*
 * Keeps the card's subscriptions in a map keyed by communication type and mode. loadCommunications
 * fills the map, and the update methods change it and send every active entry through save. Load
 * results go to communicationList, and save and phone number results go to uiState, which output
 * also exposes. updateStatus is the status the edit screens follow. A phone update sets it to
 * InProgress, and then either its own result or a save that finishes first settles it. channel
 * records which mode was last changed, so a failure can report it.
 */
package com.welvozo.squishedpea.account.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.account.model.repository.NotificationSettingsRepository
import com.welvozo.squishedpea.account.view.Channel
import com.welvozo.squishedpea.account.view.UiState
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.type.CommunicationChannelUpdateInput
import com.welvozo.squishedpea.type.CommunicationInput
import com.welvozo.squishedpea.type.CommunicationTypes
import com.welvozo.squishedpea.type.Mode
import com.welvozo.squishedpea.utils.extension.getErrorMessage
import kotlinx.coroutines.launch

/**
 * The signed-in user's communication preferences: which alerts, receipts and marketing messages
 * the loyalty card is subscribed to, by e-mail or text.
 */
open class NotificationSettingsViewModel(
    private val repository: NotificationSettingsRepository,
    private val user: User,
    application: Application
) : AndroidViewModel(application) {

    var optPromotionsChecked = false
    var optDealTrackerChecked = false
    var optPromotionsEmailChecked = false
    var optPromotionsSmsChecked = false

    /** The channel an update is in progress for. */
    var channel: Channel = Channel.IDLE

    /** The active subscriptions, by communication type and mode, as last loaded or saved. */
    private val subscriptions = mutableMapOf<Pair<CommunicationInput, Mode>, Boolean>()

    /**
     * Holds a failure as a message string; communicationList holds the Throwable instead.
     */
    private val _uiState = MutableLiveData<UiState<String>>()
    val uiState: LiveData<UiState<String>> = _uiState

    private val _communicationList = MutableLiveData<UiState<Throwable>>()
    val communicationList: LiveData<UiState<Throwable>> = _communicationList

    fun loadCommunications(communicationInput: CommunicationInput) {
        viewModelScope.launch {
            // Set inside the coroutine, so Loading is posted when it starts, before the request.
            _communicationList.value = UiState.Loading
            when (val result = repository.getCommunicationPreferences(communicationInput, user.loyaltyId)) {
                is PeapodResult.Success -> {
                    // Reported entries are merged into the map, and any pair the server leaves out
                    // keeps its earlier value.
                    result.data.forEach { preference ->
                        preference.onEmailAlertSubscription?.let {
                            if (it.name != null) subscriptions[it.name to Mode.EMAIL] = it.active == true
                        }
                        preference.onPhoneAlertSubscription?.let {
                            if (it.name != null) subscriptions[it.name to Mode.PHONE] = it.active == true
                        }
                    }
                    // Only the marketing pair is copied to the opt flags; a pair that is absent
                    // reads as false.
                    optPromotionsEmailChecked = subscriptions[CommunicationInput.MARKETING_SUBSCRIPTION to Mode.EMAIL] == true
                    optPromotionsSmsChecked = subscriptions[CommunicationInput.MARKETING_SUBSCRIPTION to Mode.PHONE] == true
                    _communicationList.value = UiState.Success
                }
                is PeapodResult.Failure -> _communicationList.value = UiState.Failure(result.error, UiState.UpdateCount(channel))
                is PeapodResult.ErrorResponse -> _communicationList.value =
                    UiState.Failure(Exception(getErrorMessage(null, result.errors)), UiState.UpdateCount(channel))
                // An empty result counts as success and leaves the map and the flags as they were.
                PeapodResult.NullOrEmpty -> _communicationList.value = UiState.Success
            }
        }
    }

    /** Loads the preferences again. */
    fun refreshSettings() {
        loadCommunications(CommunicationInput.ALL)
    }

    /**
     * Turns one subscription on or off and saves the card's subscriptions.
     */
    fun updateCommunicationPreference(isChecked: Boolean, communicationInput: CommunicationInput, mode: Mode) {
        // Setting a single entry is enough, because save sends every entry that is true, not only
        // this one.
        subscriptions[communicationInput to mode] = isChecked
        channel = if (mode == Mode.PHONE) Channel.PHONE else Channel.EMAIL
        save()
    }

    /** Saves the subscriptions as they are now. */
    fun saveChanges(input: CommunicationChannelUpdateInput) {
        // The opt flags override the marketing entries, so changes made to the flags reach the
        // request.
        subscriptions[CommunicationInput.MARKETING_SUBSCRIPTION to Mode.EMAIL] = optPromotionsEmailChecked
        subscriptions[CommunicationInput.MARKETING_SUBSCRIPTION to Mode.PHONE] = optPromotionsSmsChecked
        save()
    }

    /** Turns every subscription off, the e-mail and text promotions with them, and saves. */
    fun unsubscribeAll() {
        // Clearing the map leaves no active entry, so save sends an empty list of types.
        subscriptions.clear()
        optPromotionsEmailChecked = false
        optPromotionsSmsChecked = false
        save()
    }

    private fun save() {
        // Each channel is a type of its own: e-mail under the subscription's name, text under it with "_SMS".
        val types = subscriptions.filterValues { it }.keys
            .map { (input, mode) -> CommunicationTypes.safeValueOf(input.rawValue + if (mode == Mode.PHONE) "_SMS" else "") }
            .distinct()
        // The types were taken before launching, so changes made while the request runs wait for
        // the next save.
        viewModelScope.launch {
            _uiState.value = UiState.Loading
            _uiState.value = when (val result = repository.updateCommunicationPreferences(types, user.loyaltyId)) {
                is PeapodResult.Success, PeapodResult.NullOrEmpty -> UiState.Success
                is PeapodResult.Failure -> UiState.Failure(result.error.message, UiState.UpdateCount(channel))
                is PeapodResult.ErrorResponse -> UiState.Failure(getErrorMessage(null, result.errors), UiState.UpdateCount(channel))
            }
            // Only a pending phone update is settled here. Otherwise the edit screens' status is
            // not changed.
            if (updateStatus.value == UpdateEmailAndTextSettingsStatus.InProgress) {
                val state = _uiState.value
                updateStatus.value = if (state is UiState.Failure) {
                    UpdateEmailAndTextSettingsStatus.Failure(state.error)
                } else {
                    UpdateEmailAndTextSettingsStatus.Success()
                }
            }
        }
    }

    /** The state of a settings update that the edit screens follow. */
    sealed class UpdateEmailAndTextSettingsStatus {
        object InProgress : UpdateEmailAndTextSettingsStatus()
        object DoNothing : UpdateEmailAndTextSettingsStatus()
        data class Success(val message: String? = null) : UpdateEmailAndTextSettingsStatus()
        data class Failure(val message: String?) : UpdateEmailAndTextSettingsStatus()
    }

    /**
     * Starts at DoNothing, so the guard in save stays false until a phone update begins.
     */
    val updateStatus = MutableLiveData<UpdateEmailAndTextSettingsStatus>(UpdateEmailAndTextSettingsStatus.DoNothing)

    /** The phone number text messages go to. */
    var phone: String = user.userProfile?.phoneNumber.orEmpty()

    /** Emits the settings' state after each phone number update. */
    val output: LiveData<UiState<String>> = uiState

    /** Saves the new phone number on the loyalty account; [updateStatus] and [output] follow it. */
    fun updatePhoneNumberToProfile(phone: String) {
        // Stored before the request, so phone shows the new number even if the update fails.
        this.phone = phone
        updateStatus.value = UpdateEmailAndTextSettingsStatus.InProgress
        val profile = user.userProfile
        viewModelScope.launch {
            val result = repository.updatePhoneNumber(
                user.loyaltyId, profile?.email.orEmpty(), profile?.firstName.orEmpty(), profile?.lastName.orEmpty(), phone
            )
            val error = when (result) {
                is PeapodResult.Success -> null
                is PeapodResult.Failure -> result.error.message.orEmpty()
                is PeapodResult.ErrorResponse -> getErrorMessage(null, result.errors)
                // An empty result becomes an empty error, so it is reported as a failure and not
                // as success.
                PeapodResult.NullOrEmpty -> ""
            }
            // This failure always names PHONE, whatever channel holds.
            _uiState.value = if (error == null) UiState.Success else UiState.Failure(error, UiState.UpdateCount(Channel.PHONE))
            updateStatus.value = if (error == null) UpdateEmailAndTextSettingsStatus.Success()
            else UpdateEmailAndTextSettingsStatus.Failure(error)
        }
    }
}
