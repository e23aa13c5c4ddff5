/*
 * Validates and saves a pickup contact (first name, last name and phone) and exposes the progress
 * as LiveData. validateContactInfo sets both name states and calls addPickupContactInfo only when
 * both pass. The save and update entry points call addPickupContactInfo directly, without
 * validation. The save runs in viewModelScope, sets the status to InProgress, formats the phone
 * number, asks the repository to store the contact, refreshes the user on success and ends in
 * Success or Failure.
 */
package com.welvozo.squishedpea.methodselector.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.data.repository.PickupAddContactInfoRepository
import com.welvozo.squishedpea.utils.PhoneNumberFormatter
import kotlinx.coroutines.launch
import timber.log.Timber

class PickupAddContactInfoViewModel internal constructor(private val repository: PickupAddContactInfoRepository, internal val user: User) : ViewModel()
{
    /**
     * Result of the last-name check: Invalid when the name is blank, TooShort when fewer than two
     * characters remain after trimming, and Valid otherwise.
     */
    sealed class LastNameStatus
    {
        object Valid : LastNameStatus()
        object TooShort : LastNameStatus()
        object Invalid : LastNameStatus()

    }
    /**
     * The type is Any, but validateContactInfo only stores a Boolean here: true when the first
     * name is not blank.
     */
    private val _firstNameStatus = MutableLiveData<Any>()
    val firstNameStatus: LiveData<Any> = _firstNameStatus

    private val _lastNameStatus = MutableLiveData<LastNameStatus>()
    val lastNameStatus: LiveData<LastNameStatus> = _lastNameStatus

    sealed class AddPickupContactInfoStatus
    {
        object InProgress : AddPickupContactInfoStatus()
        object Success : AddPickupContactInfoStatus()
        object Failure : AddPickupContactInfoStatus()
    }

    private val _addStatus = MutableLiveData<AddPickupContactInfoStatus>()
    val addStatus: LiveData<AddPickupContactInfoStatus> = _addStatus

    /** The name checks' states as the contact screen writes them. */
    val mutableFirstNameStatus: MutableLiveData<Any> get() = _firstNameStatus
    val mutableLastNameStatus: MutableLiveData<LastNameStatus> get() = _lastNameStatus

    /** The outcome of saving the contact info, as the cart reads it. */
    val contactInfoUpdated: LiveData<AddPickupContactInfoStatus> get() = addStatus

    fun saveContactInfo(firstName: String, lastName: String, phoneNumber: String) =
        addPickupContactInfo(firstName, lastName, phoneNumber)

    fun updateContactInfo(firstName: String, lastName: String, phoneNumber: String) =
        addPickupContactInfo(firstName, lastName, phoneNumber)

    /** Checks both names (their states show on the form) and saves the contact when they pass. */
    fun validateContactInfo(firstName: String, lastName: String, contact: String) {
        val firstValid = firstName.isNotBlank()
        val lastStatus = when {
            lastName.isBlank() -> LastNameStatus.Invalid
            // For example, " A " trims to "A" with length 1, so it is TooShort, while "Li" is
            // Valid and "   " is Invalid.
            lastName.trim().length < 2 -> LastNameStatus.TooShort
            else -> LastNameStatus.Valid
        }
        // Both states are published before any save, so the form shows them even when the save is
        // skipped.
        _firstNameStatus.value = firstValid
        _lastNameStatus.value = lastStatus
        if (firstValid && lastStatus == LastNameStatus.Valid) {
            addPickupContactInfo(firstName, lastName, contact)
        }
    }

    fun addPickupContactInfo(firstName: String, lastName: String, phoneNumber: String)
    {
        viewModelScope.launch {
            // This runs on viewModelScope's main dispatcher, so the status can be set directly,
            // and InProgress is set before the repository call.
            _addStatus.value = AddPickupContactInfoStatus.InProgress

            val phone = PhoneNumberFormatter().format(phoneNumber)

            val response = repository.addContactInfo(firstName, lastName, phone)
            Timber.tag("addDeliveryAddress").d("Response: ${response?.data}")

            // A null response ends the save as Failure and skips the user refresh.
            if (response == null)
            {
                _addStatus.value = AddPickupContactInfoStatus.Failure
                return@launch
            }
            if (response.data?.addPickupContactInfo?.contactInfo != null)
            {
                user.refresh()
                _addStatus.value = AddPickupContactInfoStatus.Success
            }
            // Errors are checked after data. A response with both contactInfo and errors ends as
            // Failure, although the user was already refreshed. With neither, the status ends as
            // Failure.
            if (response.errors != null || response.data?.addPickupContactInfo?.contactInfo == null)
            {
                _addStatus.value = AddPickupContactInfoStatus.Failure
            }
        }
    }


}
