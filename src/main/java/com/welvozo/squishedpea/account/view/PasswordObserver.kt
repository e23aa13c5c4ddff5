package com.welvozo.squishedpea.account.view

import com.welvozo.squishedpea.databinding.FragmentEditEmailAndPasswordBinding

/**
 * Observes whether the password form can be submitted; kind 3 enables the submit button.
 */
class PasswordObserver(
    val kind: Int,
    val binding: FragmentEditEmailAndPasswordBinding
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> binding.submitBtn.isEnabled = value as Boolean
        }
    }
}
