/*
 * Applies observed values to the forgot-password form. For kind 0, each value is a PasswordRules
 * result that sets the enabled state of exactly one rule checkbox. For other kinds, the value is a
 * Boolean that sets the enabled state of the submit button. Each value is cast with as, so a value
 * of the wrong type for the kind throws.
 */
package com.welvozo.squishedpea.login.view

import com.google.android.material.textfield.TextInputLayout
import com.welvozo.squishedpea.databinding.FragmentForgotPasswordBinding
import com.welvozo.squishedpea.registration.model.PasswordRules

// kind 0 receives PasswordRules updates; any other kind receives the submit button's enabled state.
class PasswordRulesObserver(val binding: FragmentForgotPasswordBinding, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                // A null value also fails here.
                val rule = value as PasswordRules
                val passwordLayout = this.binding.passwordInputLayout
                // This runs on every rule update, so any earlier error text is removed whenever a
                // rule result arrives.
                passwordLayout.error = null
                passwordLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE)
                val minCharCheckBox = this.binding.minCharRule
                // Each Has/No pair drives one checkbox: HasMinChar enables minCharRule and
                // NoMinChar disables it. The other checkboxes keep their current state.
                if (rule == PasswordRules.HasMinChar) {
                    minCharCheckBox.setEnabled(true)
                } else if (rule == PasswordRules.NoMinChar) {
                    minCharCheckBox.setEnabled(false)
                } else {
                    val numberCheckbox = this.binding.numberRule
                    if (rule == PasswordRules.HasNumber) {
                        numberCheckbox.setEnabled(true)
                    } else if (rule == PasswordRules.NoNumber) {
                        numberCheckbox.setEnabled(false)
                    } else {
                        val upperCaseCheckBox = this.binding.uppercaseRule
                        if (rule == PasswordRules.HasUppercase) {
                            upperCaseCheckBox.setEnabled(true)
                        } else if (rule == PasswordRules.NoUppercase) {
                            upperCaseCheckBox.setEnabled(false)
                        } else {
                            val lowerCaseCheckBox = this.binding.lowercaseRule
                            if (rule == PasswordRules.HasLowercase) {
                                lowerCaseCheckBox.setEnabled(true)
                            } else if (rule == PasswordRules.NoLowercase) {
                                lowerCaseCheckBox.setEnabled(false)
                            } else {
                                // Any PasswordRules value outside the eight handled ones ends here
                                // and throws.
                                throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
            }
            else -> {
                // The button is enabled only while the observed value is true.
                this.binding.buttonForgotPassword.setEnabled(value as Boolean)
            }
        }
    }
}
