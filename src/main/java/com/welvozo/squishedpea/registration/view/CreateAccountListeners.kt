package com.welvozo.squishedpea.registration.view

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentSignUpBinding

/**
 * Listeners of the create-account form.
 */
object CreateAccountListeners {

    /**
     * Type 6 is the e-mail field: leaving it with an invalid address shows the invalid e-mail
     * message. [isValid] is the validity at the time the listener was installed.
     */
    class FocusChangeListener(
        val type: Int,
        val isValid: Boolean,
        val fragment: CreateAccountFragment,
        val binding: FragmentSignUpBinding
    ) : View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            when (type) {
                6 -> if (!hasFocus && !isValid && !binding.etEmail.text.isNullOrEmpty()) {
                    binding.layoutEmail.error = fragment.getString(R.string.error_invalid_email)
                }
            }
        }
    }
}
