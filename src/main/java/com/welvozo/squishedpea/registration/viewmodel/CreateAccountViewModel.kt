/*
 * Holds the create-account form's state and sends the sign-up request. The screen sets the four
 * is…Valid flags and pushes per-field results into the LiveData pairs, then calls updateFormState
 * to combine the flags. createAccount posts InProgress, runs the credentials mutation in
 * viewModelScope and maps the outcome to one SignUpStatus.
 */
package com.welvozo.squishedpea.registration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException
import com.welvozo.squishedpea.CreateCredentialsV2Mutation
import com.welvozo.squishedpea.registration.model.PasswordRules
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The create-account form: each field's validity as the screen reports it, the password rules,
 * and the sign-up request.
 */
class CreateAccountViewModel @Inject constructor(
    private val serverClient: Lazy<ApolloClient>
) : ViewModel() {

    sealed class LastNameStatus {
        object Valid : LastNameStatus()
        object TooShort : LastNameStatus()
        object Invalid : LastNameStatus()
    }

    sealed class SignUpStatus {
        object InProgress : SignUpStatus()
        object SUCCESS : SignUpStatus()
        data class SuccessV2(val response: CreateCredentialsV2Mutation.CreateCredsV2) : SignUpStatus()
        data class FAILURE(val message: String?) : SignUpStatus()
        object EmailAlreadyInUse : SignUpStatus()
        object InvalidEmail : SignUpStatus()
        object ResetStatus : SignUpStatus()
    }

    /**
     * These flags are not observed; they take effect only when updateFormState next runs.
     */
    var isFirstNameValid = false
    var isLastNameValid = false
    var isEmailValid = false
    var isPasswordValid = false

    val firstNameValid = MutableLiveData<Boolean>()
    val firstNameError: LiveData<Boolean> = firstNameValid

    val lastNameStatus = MutableLiveData<LastNameStatus>()
    val lastNameError: LiveData<LastNameStatus> = lastNameStatus

    val emailValid = MutableLiveData<Boolean>()
    val emailError: LiveData<Boolean> = emailValid

    val passwordRules = MutableLiveData<PasswordRules>()
    val passwordRulesState: LiveData<PasswordRules> = passwordRules

    /** True once every field is valid; the sign-up button follows it. */
    private val formState = MutableLiveData<Boolean>()
    /**
     * Exposes formState, which is true only when all four fields are valid, not a password-only
     * result.
     */
    val passwordError: LiveData<Boolean> = formState

    val signUpStatus = MutableLiveData<SignUpStatus>()
    val createAccountState: LiveData<SignUpStatus> = signUpStatus

    fun updateFormState() {
        // For example, all flags true except isEmailValid gives false.
        formState.value = isFirstNameValid && isLastNameValid && isEmailValid && isPasswordValid
    }

    /** Creates the credentials for a new account with the entered e-mail and password. */
    fun createAccount(firstName: String, lastName: String, email: String, password: String) {
        // This is set synchronously before the coroutine starts, so observers see the request
        // begin at once.
        signUpStatus.value = SignUpStatus.InProgress
        viewModelScope.launch {
            signUpStatus.value = try {
                val response = serverClient.get().mutation(CreateCredentialsV2Mutation(email, password)).execute()
                val creds = response.data?.createCredsV2
                // The code is taken from the credentials payload first and otherwise from the
                // first GraphQL error's message; either source may be null.
                val code = creds?.code ?: response.errors?.firstOrNull()?.message
                when {
                    // Success needs a payload, no errors, and a result equal to "success" ignoring
                    // case. So "SUCCESS" counts, but a success payload that comes with errors does
                    // not.
                    creds != null && !response.hasErrors() && creds.result.equals(RESULT_SUCCESS, ignoreCase = true) ->
                        SignUpStatus.SuccessV2(creds)
                    // Codes are compared exactly. Any other code, or a null one, becomes FAILURE
                    // with that code as its message.
                    code == CODE_EMAIL_IN_USE -> SignUpStatus.EmailAlreadyInUse
                    code == CODE_INVALID_EMAIL -> SignUpStatus.InvalidEmail
                    else -> SignUpStatus.FAILURE(code)
                }
            } catch (e: ApolloException) {
                // Only ApolloException is turned into FAILURE; other exceptions leave the
                // coroutine uncaught.
                SignUpStatus.FAILURE(e.message)
            }
        }
    }

    companion object {
        const val RESULT_SUCCESS = "success"
        const val CODE_EMAIL_IN_USE = "DUPLICATE_USERNAME"
        const val CODE_INVALID_EMAIL = "INVALID_EMAIL"
    }
}
