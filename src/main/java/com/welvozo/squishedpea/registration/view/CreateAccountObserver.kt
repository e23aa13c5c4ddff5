/*
 * Reacts to values emitted for the sign-up screen, with the constructor's type choosing how the
 * untyped data is cast and handled. Types 0 to 2 set or clear the first name, last name and email
 * errors, 3 drives the progress bar and the outcome of the sign-up request, 4 handles the
 * biometric enrollment result, and 5 and above navigate on the terms-and-conditions choice. A
 * successful sign-up updates preferences and analytics, then either shows a dialog offering
 * enrollment, wired to BiometricDialogListener types 2 and 3, or calls continueSignUp directly.
 * Enrollment results return through type 4, where ERROR_NO_BIOMETRICS opens a second dialog wired
 * to listener types 0 and 1. Each branch casts data with as, so an instance must receive the value
 * type its branch expects, or a ClassCastException is thrown.
 */
package com.welvozo.squishedpea.registration.view

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentSignUpBinding
import com.welvozo.squishedpea.login.viewmodel.BiometricViewModel
import com.welvozo.squishedpea.onboarding.helper.OnboardingAnalyticsHelper
import com.welvozo.squishedpea.registration.viewmodel.CreateAccountViewModel.LastNameStatus
import com.welvozo.squishedpea.registration.viewmodel.CreateAccountViewModel.SignUpStatus
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.toStringOrEmpty

/**
 * Implementing Function1<Any?, Unit> lets an instance be passed wherever a one-argument callback
 * is expected.
 */
class CreateAccountObserver(
    val fragment: CreateAccountFragment,
    val binding: FragmentSignUpBinding,
    val type: Int
) : Function1<Any?, Unit> {

    /**
     * This secondary constructor takes the binding first and forwards to the primary one, so both
     * build the same observer.
     */
    constructor(binding: FragmentSignUpBinding, fragment: CreateAccountFragment, type: Int) :
        this(fragment, binding, type)

    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                // First name validation result
                val isValid = data as Boolean
                val layoutFirstName = binding.layoutFirstName
                if (isValid) {
                    // The error is cleared only if one is showing, so repeated valid emissions
                    // leave the layout untouched.
                    if (layoutFirstName.error != null) {
                        layoutFirstName.error = null
                    }
                } else {
                    layoutFirstName.error = this.fragment.getString(R.string.error_invalid_first_name)
                }
            }
            1 -> {
                // Valid clears any error, while TooShort and Invalid each show their own message.
                val lastNameStatus = data as LastNameStatus
                val layoutLastName = binding.layoutLastName
                when (lastNameStatus) {
                    LastNameStatus.Valid -> run {
                        if (layoutLastName.getError() != null) {
                            layoutLastName.setError(null)
                        }
                    }
                    LastNameStatus.TooShort -> run { layoutLastName.setError(this.fragment.getString(R.string.lastname_minimum_characters_error_message)) }
                    LastNameStatus.Invalid -> run {
                        layoutLastName.setError(
                            this.fragment.getString(
                                R.string.lastname_incorrect_error_message
                            )
                        )
                    }
                }
            }
            2 -> {
                // Email validation result
                val isValid = data as Boolean
                // A false result sets no error here. Instead, the flag goes to a new focus-change
                // listener that replaces the old one on each emission, so the field's listener
                // always holds the latest result.
                if (isValid) {
                    val layoutEmail = binding.layoutEmail
                    if (layoutEmail.error != null) {
                        layoutEmail.error = null
                    }
                }
                val listener = CreateAccountListeners.FocusChangeListener(6, isValid, fragment, binding)
                binding.etEmail.onFocusChangeListener = listener
            }
            3 -> {
                val status = data as SignUpStatus
                val progressBarBinding = this.binding.progressBar
                when (status) {
                    is SignUpStatus.SUCCESS, is SignUpStatus.SuccessV2 -> {
                        progressBarBinding.progressBar.setVisibility(View.GONE)
                        if (status is SignUpStatus.SuccessV2) {
                            // A null registrationAttemptId is stored as an empty string, so every
                            // SuccessV2 writes the key.
                            val registrationAttemptId = status.response.registrationAttemptId
                            this.fragment.preferences
                                .putString("registrationAttemptId", registrationAttemptId ?: "")
                        }
                        // A missing NewUser entry reads as false. The block therefore runs only
                        // until the flag has been stored as true, and later successes skip it.
                        if (!this.fragment.preferences.sharedPreferences
                                .getBoolean("NewUser", false)
                        ) {
                            fragment.preferences.putBoolean("NewUser", true)
                            // Only the lateinit initialisation check of this property is needed here
                            fragment.onboardingUtil
                        }
                        OnboardingAnalyticsHelper.trackState(this.fragment.getString(R.string.state_create_account_success))

                        // Offer biometric enrollment when the device supports it
                        val biometricManager =
                            fragment.context?.let { BiometricManager.from(it) }
                        // With no attached context, biometricManager is null and the flow goes
                        // straight to continueSignUp.
                        if (biometricManager != null) {
                            // prepareBiometrics runs whenever a context exists, even if
                            // canAuthenticate then rules out the dialog.
                            this.fragment.prepareBiometrics()
                            val canAuthenticate = biometricManager.canAuthenticate(
                                BiometricManager.Authenticators.BIOMETRIC_STRONG
                            )
                            // Both BIOMETRIC_SUCCESS and BIOMETRIC_ERROR_NONE_ENROLLED show the
                            // offer, so a device with strong-biometric support but nothing
                            // enrolled still gets it. Any other result, such as
                            // BIOMETRIC_ERROR_NO_HARDWARE, skips the dialog.
                            if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS || canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                                val rBuilder =
                                    AlertDialog.Builder(this.fragment.requireActivity())
                                val title =
                                    this.fragment.getString(R.string.biometric_enroll, this.fragment.getString(R.string.app_name))
                                rBuilder.setTitle(title)
                                rBuilder.setMessage(
                                    this.fragment.getString(R.string.biometric_prompt_subtitle, this.fragment.getString(R.string.app_name)))
                                // OK starts enrollment through listener type 2. Cancel uses type
                                // 3, which falls to the listener's else branch, where the dialog
                                // is dismissed and sign-up continues.
                                rBuilder.setPositiveButton(R.string.ok_text, BiometricDialogListener(fragment, 2))
                                rBuilder.setNegativeButton(R.string.cancel_text, BiometricDialogListener(fragment, 3))
                                val alert = rBuilder.create()
                                alert.show()
                                // Returning here leaves continueSignUp to the dialog's buttons or
                                // the later enrollment result, so it does not also run at once.
                                return
                            }
                        }
                        this.fragment.continueSignUp()
                    }
                    is SignUpStatus.FAILURE -> {
                        progressBarBinding.progressBar.setVisibility(View.GONE)
                        // The same message goes to the snackbar and, prefixed by the error state,
                        // to analytics. For example, a message of Timeout is tracked as the
                        // state_create_account_error text followed by ": Timeout".
                        this.fragment.showSnackbar(status.message.toStringOrEmpty(), false)
                        OnboardingAnalyticsHelper.trackState(
                            "${this.fragment.getString(R.string.state_create_account_error)}: ${
                                status.message.toStringOrEmpty()
                            }"
                        )
                    }
                    is SignUpStatus.InProgress -> {
                        progressBarBinding.progressBar.setVisibility(View.VISIBLE)
                    }
                    is SignUpStatus.EmailAlreadyInUse -> {
                        progressBarBinding.progressBar.setVisibility(View.GONE)
                        // Of the failure cases, only the already-registered one passes true to
                        // showSnackbar; the others pass false.
                        this.fragment.showSnackbar(this.fragment.getString(R.string.account_already_registered), true)
                    }
                    is SignUpStatus.InvalidEmail -> {
                        progressBarBinding.progressBar.setVisibility(View.GONE)
                        this.fragment.showSnackbar(this.fragment.getString(R.string.invalid_email_provided), false)
                    }
                    // ResetStatus changes nothing, so the progress bar keeps its current
                    // visibility.
                    SignUpStatus.ResetStatus -> {
                    }
                }
            }
            4 -> {
                val authState = data as BiometricViewModel.BiometricAuthState
                when (authState) {
                    is BiometricViewModel.BiometricAuthState.AuthenticationError -> {
                        // Only ERROR_NO_BIOMETRICS gets the set-up dialog; every other error continues
                        // sign-up without it.
                        if (authState.code == BiometricPrompt.ERROR_NO_BIOMETRICS) {
                            // requireContext throws if the fragment is no longer attached when
                            // this error arrives.
                            val builder = AlertDialog.Builder(
                                fragment.requireContext()
                            )
                            builder.setTitle(R.string.no_biometrics_on_device)
                            builder.setMessage(R.string.set_biometrics_message)
                            builder.setPositiveButton(
                                R.string.set_up,
                                BiometricDialogListener(fragment, 0)
                            )
                            builder.setNegativeButton(R.string.cancel, BiometricDialogListener(fragment, 1))
                            builder.show()
                        } else {
                            this.fragment.continueSignUp()
                        }
                    }
                    is BiometricViewModel.BiometricAuthState.AuthSuccess -> {
                        // The text is read from this observer's binding and written into the
                        // fragment's current _binding. When _binding is null, the safe calls skip
                        // both fields.
                        val editTextEmail = fragment._binding?.etEmail
                        editTextEmail?.setText(binding.etEmail.getEditableText().toStringOrEmpty())
                        val editTextPassword = fragment._binding?.etPassword
                        editTextPassword?.setText(binding.etPassword.getEditableText().toStringOrEmpty())
                        Toast.makeText(
                            this.fragment.requireActivity(),
                            this.fragment.getString(R.string.biometric_enroll_success),
                            Toast.LENGTH_SHORT
                        ).show()
                        this.fragment.continueSignUp()
                    }
                    else -> {
                        // Every remaining auth state continues sign-up without showing a toast.
                        this.fragment.continueSignUp()
                    }
                }
            }
            5 -> {
                // Type 5 forwards the names, email and readTnC from the fragment's navigation args
                // unchanged; only the chosen action depends on tncChecked.
                val tncChecked = data as Boolean
                // The progress bar is hidden before navigating in both outcomes.
                this.binding.progressBar.progressBar.setVisibility(View.GONE)

                if (tncChecked) {
                    fragment.navigateWithDirections(
                        CreateAccountFragmentDirections.actionTncAccepted(
                            fragment.args.firstName,
                            fragment.args.lastName,
                            fragment.args.email,
                            fragment.args.readTnC
                        )
                    )
                } else {
                    fragment.navigateWithDirections(
                        CreateAccountFragmentDirections.actionTncNotAccepted(
                            fragment.args.firstName,
                            fragment.args.lastName,
                            fragment.args.email,
                            fragment.args.readTnC
                        )
                    )
                }
            }
            else -> {
                // This branch covers every type above 5. Unlike type 5, it takes the names and
                // email from the current EditText contents, so edits made on this screen travel
                // with the navigation, while readTnC still comes from args.
                val tncChecked = data as Boolean
                this.binding.progressBar.progressBar.setVisibility(View.GONE)

                val email = binding.etEmail
                val lastName = binding.etLastName
                val firstName = binding.etFirstName

                if (tncChecked) {
                    val action = CreateAccountFragmentDirections.actionTncAccepted(
                        firstName.getEditableText().toStringOrEmpty(),
                        lastName.getEditableText().toStringOrEmpty(),
                        email.getEditableText().toStringOrEmpty(),
                        this.fragment.args.readTnC
                    )
                    fragment.navigateWithDirections(action)
                } else {
                    val action = CreateAccountFragmentDirections.actionTncNotAccepted(
                        firstName.getEditableText().toStringOrEmpty(),
                        lastName.getEditableText().toStringOrEmpty(),
                        email.getEditableText().toStringOrEmpty(),
                        this.fragment.args.readTnC
                    )
                    fragment.navigateWithDirections(action)
                }
            }
        }
    }
}
