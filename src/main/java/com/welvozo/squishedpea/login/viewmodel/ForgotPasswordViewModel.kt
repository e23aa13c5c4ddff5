/*
 * Drives a password-reset screen. forgotPassword calls the repository's resetPassword in
 * viewModelScope, publishes Loading, then maps the PeapodResult to a ForgotPasswordState.
 * validatePassword checks one field against four rules (at least 8 characters, an uppercase
 * letter, a lowercase letter, a digit). It pushes each rule outcome to passwordRules and the
 * missing rules as text to userPasswordRules, and stores pass or fail in isNewPasswordValid or
 * isConfirmPasswordValid. validateForm only reads those two flags, so both fields must be run
 * through validatePassword before it is called, or the form stays invalid.
 */
package com.welvozo.squishedpea.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.login.model.datamodel.repository.LoginRepository
import com.welvozo.squishedpea.registration.model.PasswordRules
import com.welvozo.squishedpea.utils.extension.getErrorMessage
import com.welvozo.squishedpea.utils.extension.unescapeJava2
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Class : [ForgotPasswordViewModel]
 * Data : [LoginRepository]
 */
class ForgotPasswordViewModel(val user: User, val loginRepository: LoginRepository) : ViewModel() {

    /**
     * validatePassword sets this up to four times in a row; active observers see the outcomes in
     * the order length, uppercase, lowercase, number, while a late observer gets only the last.
     */
    private val _passwordRuleResults = MutableLiveData<PasswordRules>()
    val passwordRules: LiveData<PasswordRules> = _passwordRuleResults

    private val _forgotPasswordResult = MutableLiveData<Any>()
    val forgotPasswordResult: LiveData<Any> = _forgotPasswordResult

    private val _forgotPasswordState = MutableLiveData<ForgotPasswordState>()
    val forgotPasswordState: LiveData<ForgotPasswordState> = _forgotPasswordState

    fun forgotPassword(userName: String?, newPassword: String?, token: String) {
        viewModelScope.launch {
            // Set before the suspending call, so Loading shows until the repository returns.
            _forgotPasswordState.value = ForgotPasswordState.Loading
            val res = loginRepository.resetPassword(userName, newPassword, token)

            // Used as an expression, so every PeapodResult case must be covered here.
            _forgotPasswordState.value = when (res) {
                is PeapodResult.NullOrEmpty -> ForgotPasswordState.Failure()
                is PeapodResult.Success -> ForgotPasswordState.Success(res.data.toString())
                is PeapodResult.ErrorResponse -> {
                    Timber.e("forgotPassword Error Response $res")
                    // Only the first error's extensions are read; a null error list, a missing key
                    // or an absent first error gives null, so title becomes "" and the generic
                    // retry message is shown instead.
                    val clientTitle = res.errors?.firstOrNull()?.extensions?.get("clientTitle") as String?
                    val title = clientTitle ?: ""
                    ForgotPasswordState.Failure(
                        unescapeJava2(title.ifEmpty { "Something went wrong. Please try again later." }),
                        getErrorMessage(defaultMessage = null, errors = res.errors)
                    )
                }

                is PeapodResult.Failure -> ForgotPasswordState.Failure(res.error.message ?: "")
            }
        }
    }

    private val _isFormValid = MutableLiveData(false)
    val isFormValid: LiveData<Boolean> = _isFormValid

    private val _userPasswordRules = MutableLiveData<String>()
    val userPasswordRules: LiveData<String> = _userPasswordRules

    /** The form is valid when both passwords follow the rules and are the same. */
    fun validateForm(newPassword: String, confirmPassword: String) {
        // Compares the raw strings as well, so "Abcdefg1" and "Abcdefg2" give false even though
        // both passed the rules.
        _isFormValid.value = isNewPasswordValid && isConfirmPasswordValid && newPassword == confirmPassword
    }

    /**
     * Both start false and change only in validatePassword.
     */
    var isNewPasswordValid = false
    var isConfirmPasswordValid = false

    /**
     * Validates the password against given rules.
     *
     * @param password The password to be validated.
     * @param isNewPassword flag indicating if the password is a new password.
     */
    fun validatePassword(password: String, isNewPassword: Boolean) {
        var validatePassword = true

        if (password.length >= 8) {
            _passwordRuleResults.value = PasswordRules.HasMinChar
        } else {
            validatePassword = false
            _passwordRuleResults.value = PasswordRules.NoMinChar
        }

        var upperCaseCharCount = 0
        var lowerCaseCharCount = 0
        var numberCount = 0
        // Digits are checked first; a character that is none of the three kinds, such as '!',
        // counts toward nothing.
        password.toCharArray().forEach { c ->
            when {
                Character.isDigit(c) -> ++numberCount
                Character.isUpperCase(c) -> ++upperCaseCharCount
                Character.isLowerCase(c) -> ++lowerCaseCharCount
            }
        }
        if (upperCaseCharCount >= 1) {
            _passwordRuleResults.value = PasswordRules.HasUppercase
        } else {
            if (upperCaseCharCount == 0) {
                validatePassword = false
                _passwordRuleResults.value = PasswordRules.NoUppercase
            }
        }

        if (lowerCaseCharCount >= 1) {
            _passwordRuleResults.value = PasswordRules.HasLowercase
        } else {
            if (lowerCaseCharCount == 0) {
                validatePassword = false
                _passwordRuleResults.value = PasswordRules.NoLowercase
            }
        }

        if (numberCount >= 1) {
            _passwordRuleResults.value = PasswordRules.HasNumber
        } else {
            if (numberCount == 0) {
                validatePassword = false
                _passwordRuleResults.value = PasswordRules.NoNumber
            }
        }

        // Lists only unmet rules: "abc" gives "8+ characters, 1 uppercase letter, 1 number", and a
        // password passing every rule gives an empty string.
        _userPasswordRules.value = listOfNotNull(
            "8+ characters".takeIf { password.length < 8 },
            "1 uppercase letter".takeIf { upperCaseCharCount == 0 },
            "1 lowercase letter".takeIf { lowerCaseCharCount == 0 },
            "1 number".takeIf { numberCount == 0 }
        ).joinToString(", ")

        // The same rules decide both fields; this flag picks which stored result validateForm will
        // read.
        if (isNewPassword) {
            isNewPasswordValid = validatePassword
        } else {
            isConfirmPasswordValid = validatePassword
        }
    }
}
