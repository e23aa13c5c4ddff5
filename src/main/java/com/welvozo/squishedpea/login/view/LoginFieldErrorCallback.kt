/*
 * Shows login field errors from two observed values, with handlerId choosing the meaning: id 0
 * gets a nullable string resource for the email field, and any other id gets password validity.
 */
package com.welvozo.squishedpea.login.view

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentLoginBinding

class LoginFieldErrorCallback(
    val handlerId: Int,
    val binding: FragmentLoginBinding,
    val fragment: LoginFragment
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (handlerId) {
            0 -> {
                // A null resource id leaves the email error as it is.
                val errorRes = value as Int?
                if (errorRes != null) {
                    binding.emailInputLayout.error = fragment.getString(errorRes)
                }
            }

            else -> {
                // Because the cast is to a non-null Boolean, a null value throws. Only false sets
                // an error.
                val isValid = value as Boolean
                if (!isValid) {
                    binding.passwordInputLayout.error = fragment.getString(R.string.login_invalid_password)
                }
            }
        }
    }
}
