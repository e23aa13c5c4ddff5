/*
 * Validates the username and password fields when they lose focus and clears their error when they
 * regain it. The username result goes to the login view model as a string resource or null, and
 * the password result as a non-empty flag.
 */
package com.welvozo.squishedpea.login.view

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentLoginBinding
import com.welvozo.squishedpea.utils.textOrEmpty

/**
 * Login field focus listeners
 */
class LoginFieldFocusListener(
    private val branch: Int,
    private val binding: FragmentLoginBinding,
    private val fragment: LoginFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (branch) {
            0 -> {
                if (!hasFocus) {
                    val text = (view as? TextInputEditText)?.text.textOrEmpty()
                    with(fragment.loginViewModel) {
                        val errorRes = with(fragment.args) {
                            // The when yields either an error resource Int or a Boolean match
                            // result, and the let below turns that into a resource or null. In a
                            // retail flow, typing ABC against a profile email abc matches ignoring
                            // case and gives null. Any other non-empty text gives the incorrect
                            // username error, while non-retail flows accept any non-empty text.
                            when {
                                text.isEmpty() -> R.string.login_enter_username
                                isRetail -> text.equals(
                                    user.userProfile?.email.orEmpty(),
                                    ignoreCase = true
                                )
                                else -> true
                            }
                        }.let {
                            if (it is Boolean) {
                                if (it) null else R.string.login_incorrect_username
                            } else {
                                it as Int
                            }
                        }
                        _loginResult.value = errorRes
                    }
                } else {
                    binding.emailInputLayout.error = null
                }
            }
            else -> {
                if (!hasFocus) {
                    val text = (view as? TextInputEditText)?.text.textOrEmpty()
                    // True means the password field holds text; emptiness is the only check made
                    // here.
                    fragment.loginViewModel._loginState.value = text.isNotEmpty()
                } else {
                    binding.passwordInputLayout.error = null
                }
            }
        }
    }
}
