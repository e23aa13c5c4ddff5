/*
 * Handles button clicks on the biometric dialogs built by CreateAccountObserver, with the type
 * given at construction choosing the action. Types 0 and 1 serve the no-biometrics dialog: 0 opens
 * the security settings, and 1 dismisses and continues sign-up. Type 2 starts biometric enrollment
 * with the email and password typed into the fragment, and any other type dismisses and continues
 * sign-up. Before authenticate is called, the enrollment path writes executor, biometricPrompt and
 * promptInfo onto the fragment, and username, password and enrolling onto its biometricViewModel.
 */
package com.welvozo.squishedpea.registration.view

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.utils.toStringOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

/**
 * CreateAccountObserver uses type 0 and 1 for the Set up and Cancel buttons of the no-biometrics
 * dialog, and 2 and 3 for the OK and Cancel buttons of the enrollment offer.
 */
class BiometricDialogListener(
    val fragment: CreateAccountFragment,
    val type: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            // Unlike the other branches, this one leaves the dialog open. The result of the
            // settings screen comes back through the fragment's activityResultLauncher.
            0 -> {
                // Launch biometric enrollment screen
                val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                fragment.activityResultLauncher.launch(intent)
            }
            1 -> {
                dialog.dismiss()
                fragment.continueSignUp()
            }
            2 -> {
                dialog.dismiss()

                // If the fragment's binding is already null, the click only dismisses the dialog
                // and nothing else happens.
                if (fragment._binding != null) {
                    val context = fragment.context
                    if (context != null) {
                        // Enroll biometrics with the credentials entered on this screen
                        fragment.executor = Dispatchers.IO.asExecutor()
                        // The enrolling flag and the typed credentials are set before the prompt
                        // is built, so they are in place before the callback from
                        // getBiometricPromptCallback can fire.
                        fragment.biometricViewModel.enrolling = true
                        fragment._binding?.let { binding ->
                            fragment.biometricViewModel.username = binding.etEmail.text.toStringOrEmpty()
                            fragment.biometricViewModel.password = binding.etPassword.text.toStringOrEmpty()
                        }
                        fragment.biometricPrompt = BiometricPrompt(
                            fragment,
                            fragment.executor,
                            fragment.biometricViewModel.getBiometricPromptCallback()
                        )
                        fragment.promptInfo = fragment.biometricViewModel.buildPromptInfo(
                            fragment.getString(R.string.enroll_biometric_title),
                            fragment.getString(R.string.enroll_biometric_subtitle),
                            fragment.getString(R.string.cancel)
                        )
                        val biometricManager = BiometricManager.from(context)
                        // authenticate runs only when checkBiometricStatus returns true. Otherwise
                        // the dialog has already been dismissed and this branch neither prompts
                        // nor calls continueSignUp.
                        if (fragment.biometricViewModel
                                .checkBiometricStatus(biometricManager)
                        ) {
                            fragment.biometricPrompt
                                .authenticate(fragment.promptInfo,
                                    fragment.biometricViewModel.createCryptoObject())
                        }
                    } else {
                        // With no context, the branch leaves for the onboarding destination
                        // instead of prompting.
                        fragment.findNavController().navigate(R.id.action_onboarding, null,
                            null, null)
                    }
                }
            }
            else -> run {
                // Biometric enrollment declined: proceed with the manual sign-up
                dialog.dismiss()
                fragment.continueSignUp()
            }
        }
    }
}
