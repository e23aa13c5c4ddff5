/*
 * Checks and saves the account's primary or additional e-mail address and its password. Each
 * field's error and the enabled state of both submit buttons are exposed as LiveData. The screen
 * calls setSubmitEmailEnabled, validatePassword and validateConfirmPassword as the user types. It
 * then calls updateEmail or updatePassword, which post InProgress to updateStatus and later
 * Success or Failure. isPrimaryEmailEdit and isPasswordEdit record which edit was last started.
 */
package com.welvozo.squishedpea.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.welvozo.squishedpea.UpdateAccountMutation
import com.welvozo.squishedpea.UpdateLoyaltyAccountMutation
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.login.model.datamodel.repository.LoginRepository
import com.welvozo.squishedpea.type.UserAccount
import com.welvozo.squishedpea.utils.TextFieldValidationService
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Edits the account's e-mail addresses and password. Each field's error is a message, or null
 * while the field is valid.
 */
class EditEmailAndPasswordViewModel @Inject constructor(
    private val repository: LoginRepository,
    private val serverClient: Lazy<ApolloClient>,
    private val user: User
) : ViewModel() {

    /**
     * The submit result that the screen follows; a Failure's message can be null when no reason is
     * known.
     */
    sealed class UpdateAccountStatus {
        object InProgress : UpdateAccountStatus()
        object Success : UpdateAccountStatus()
        data class Failure(val message: String?) : UpdateAccountStatus()
    }

    var isPrimaryEmailEdit = true
    var isPasswordEdit = false

    val emailError = MutableLiveData<String?>()
    val originalPasswordError = MutableLiveData<String?>()
    val newPasswordError = MutableLiveData<String?>()
    val confirmPasswordError = MutableLiveData<String?>()

    private val _submitBtnEnabled = MutableLiveData(false)
    val submitBtnEnabled: LiveData<Boolean> = _submitBtnEnabled

    private val _passwordSubmitBtnEnabled = MutableLiveData(false)
    val passwordSubmitBtnEnabled: LiveData<Boolean> = _passwordSubmitBtnEnabled

    val updateStatus = MutableLiveData<UpdateAccountStatus>()

    private var newPassword: String? = null
    private var confirmPassword: String? = null

    /**
     * Submit is possible for a well-formed address that differs from the current one. [currentError]
     * is the field's error before this edit; the address as it is now replaces it.
     */
    fun setSubmitEmailEnabled(email: String, isPrimaryEmail: Boolean, currentError: String?) {
        // This is recorded before any check, so it names the field of the latest call even when
        // the address is invalid.
        isPrimaryEmailEdit = isPrimaryEmail
        val valid = TextFieldValidationService.isValidEmail(email)
        // An empty field shows no error, so the user isn't warned before typing anything.
        val error = if (email.isEmpty() || valid) null else INVALID_EMAIL
        if (isPrimaryEmail) emailError.value = error else originalPasswordError.value = error
        val currentEmail = if (isPrimaryEmail) user.userProfile?.email else user.userProfile?.buddyEmail
        _submitBtnEnabled.value = valid && !email.equals(currentEmail, ignoreCase = true) && error == null
    }

    fun validatePassword(password: String?, isConfirmPassword: Boolean) {
        // Null or empty input clears the error. For example, "abc" gets PASSWORD_RULES, and
        // "Abcdefg1" clears it.
        val error = if (password.isNullOrEmpty() || isStrongPassword(password)) null else PASSWORD_RULES
        if (isConfirmPassword) confirmPasswordError.value = error else newPasswordError.value = error
    }

    /** With an e-mail only the address is checked; with passwords both must be strong and equal. */
    fun validateConfirmPassword(email: String?, newPassword: String?, confirmPassword: String?) {
        if (email != null) {
            // This can only keep submit enabled or turn it off; it never turns it on.
            _submitBtnEnabled.value = _submitBtnEnabled.value == true && TextFieldValidationService.isValidEmail(email)
            return
        }
        // The pair is stored on each call, including when either value is null.
        this.newPassword = newPassword
        this.confirmPassword = confirmPassword
        // A match doesn't clear an earlier PASSWORDS_DIFFER here; only validatePassword overwrites
        // confirmPasswordError.
        if (!confirmPassword.isNullOrEmpty() && newPassword != confirmPassword) {
            confirmPasswordError.value = PASSWORDS_DIFFER
        }
        // For example, "Abcdefg1" twice enables submit; "Abcdefg1" with "Abcdefg2" disables it,
        // and so does "abcdefg1" twice, which has no uppercase letter.
        _passwordSubmitBtnEnabled.value = !newPassword.isNullOrEmpty() && newPassword == confirmPassword &&
            isStrongPassword(newPassword)
    }

    fun updateEmail(email: String, isPrimaryEmail: Boolean) {
        isPasswordEdit = false
        isPrimaryEmailEdit = isPrimaryEmail
        // The profile is taken before launching, so the copy saved on success starts from the
        // profile as it was when the update began.
        val profile = user.userProfile
        // Posted right away, so progress shows before the request runs.
        updateStatus.value = UpdateAccountStatus.InProgress
        viewModelScope.launch {
            updateStatus.value = try {
                // The primary address is the loyalty account's e-mail; an additional one is the account's buddyEmail.
                val response = if (isPrimaryEmail) serverClient.get().mutation(
                    UpdateLoyaltyAccountMutation(
                        user.loyaltyId,
                        email,
                        profile?.firstName.orEmpty(),
                        profile?.lastName.orEmpty(),
                        Optional.Absent,
                        Optional.Absent
                    )
                ).execute() else serverClient.get().mutation(UpdateAccountMutation(UserAccount.buddyEmail, email)).execute()
                // Any other data type, or no data at all, counts as not saved.
                val saved = when (val data = response.data) {
                    is UpdateLoyaltyAccountMutation.Data -> data.updateLoyaltyAccount != null
                    is UpdateAccountMutation.Data -> data.updateAccount?.result == "success"
                    else -> false
                }
                if (response.hasErrors() || !saved) {
                    // The message is the first server error, and it is null when the call had no
                    // errors but saved nothing.
                    UpdateAccountStatus.Failure(response.errors?.firstOrNull()?.message)
                } else {
                    // The signed-in profile takes the address the server now keeps (user information and the drawer show it).
                    profile?.let { user.signIn(if (isPrimaryEmail) it.copy(email = email) else it.copy(buddyEmail = email)) }
                    UpdateAccountStatus.Success
                }
            } catch (e: ApolloException) {
                // Only ApolloException is caught and turned into a Failure status.
                UpdateAccountStatus.Failure(e.message)
            }
        }
    }

    fun updatePassword(newPassword: String, confirmPassword: String) {
        isPasswordEdit = true
        // On a mismatch, no request is sent and updateStatus is not changed.
        if (newPassword != confirmPassword) {
            confirmPasswordError.value = PASSWORDS_DIFFER
            return
        }
        updateStatus.value = UpdateAccountStatus.InProgress
        viewModelScope.launch {
            // Any result other than Success or Failure becomes a Failure with no message.
            updateStatus.value = when (val result = repository.resetPassword(user.userProfile?.email, newPassword, "")) {
                is PeapodResult.Success -> UpdateAccountStatus.Success
                is PeapodResult.Failure -> UpdateAccountStatus.Failure(result.error.message)
                else -> UpdateAccountStatus.Failure(null)
            }
        }
    }

    /**
     * Requires at least 8 characters, with at least one uppercase letter, one lowercase letter and
     * one digit.
     */
    private fun isStrongPassword(password: String): Boolean =
        password.length >= 8 && password.any { it.isUpperCase() } && password.any { it.isLowerCase() } &&
            password.any { it.isDigit() }

    companion object {
        const val INVALID_EMAIL = "Please enter a valid email address."
        const val PASSWORD_RULES = "Password must have at least 8 characters, an uppercase and a lowercase letter and a number."
        const val PASSWORDS_DIFFER = "Passwords do not match."
    }
}
