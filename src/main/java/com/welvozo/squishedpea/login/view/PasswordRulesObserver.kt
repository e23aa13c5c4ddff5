package com.welvozo.squishedpea.login.view

import com.welvozo.squishedpea.databinding.FragmentForgotPasswordBinding
import com.welvozo.squishedpea.registration.model.PasswordRules

// kind 0 receives PasswordRules updates; any other kind receives the submit button's enabled state.
class PasswordRulesObserver(val binding: FragmentForgotPasswordBinding, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (this.kind) {
            0 -> {
                // Throws ClassCastException unless kind 0 is only ever fed PasswordRules values,
                // so each kind must be paired with the matching payload type.
                val it = p as PasswordRules
                val resetUIStatus = this.binding.passwordInputLayout
                // Any earlier error on the password field is cleared on every rule update, even
                // one that reports a rule as unmet.
                resetUIStatus.error = null
                resetUIStatus.setEndIconMode(1)
                val minCharCheckBox = this.binding.minCharRule
                // Each update changes exactly one checkbox; the other checkboxes keep their last
                // state.
                if (it == PasswordRules.HasMinChar) {
                    minCharCheckBox.setEnabled(true)
                } else if (it == PasswordRules.NoMinChar) {
                    minCharCheckBox.setEnabled(false)
                } else {
                    val numberCheckbox = this.binding.numberRule
                    if (it == PasswordRules.HasNumber) {
                        numberCheckbox.setEnabled(true)
                    } else if (it == PasswordRules.NoNumber) {
                        numberCheckbox.setEnabled(false)
                    } else {
                        val upperCaseCheckBox = this.binding.uppercaseRule
                        if (it == PasswordRules.HasUppercase) {
                            upperCaseCheckBox.setEnabled(true)
                        } else if (it == PasswordRules.NoUppercase) {
                            upperCaseCheckBox.setEnabled(false)
                        } else {
                            val lowerCaseCheckBox = this.binding.lowercaseRule
                            if (it == PasswordRules.HasLowercase) {
                                lowerCaseCheckBox.setEnabled(true)
                            } else if (it == PasswordRules.NoLowercase) {
                                lowerCaseCheckBox.setEnabled(false)
                            } else {
                                // Any PasswordRules value without a branch here throws, so each
                                // new value needs its own case.
                                throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
            }
            else -> {
                // A null or non-Boolean payload throws here.
                this.binding.buttonForgotPassword.setEnabled(p as Boolean)
            }
        }
    }
}
