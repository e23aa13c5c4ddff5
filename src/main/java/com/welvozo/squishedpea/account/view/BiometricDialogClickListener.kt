/*
 * Handles a press on a biometric setup dialog by acting on the fragment it was built with. The
 * branch is chosen by the action code given at construction, not by the pressed button. Depending
 * on that code, it stores a new executor, prompt and prompt info on the fragment, changes the view
 * model's preferences and state, or opens the system security settings.
 */
package com.welvozo.squishedpea.account.view

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.login.viewmodel.BiometricViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

/**
 * action picks the branch in onClick: 0 starts biometric authentication, 1 turns biometrics off, 2
 * opens security settings, and any other value dismisses and re-checks the switch. The which
 * argument is never read.
 */
class BiometricDialogClickListener(
    private val fragment: UserInformationAndSettingsFragment,
    private val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {

        when (action) {
            0 -> {
                // The same IO executor is stored on the fragment and passed to the prompt, so
                // prompt callbacks arrive on background threads rather than the main thread.
                val dispatcher = Dispatchers.IO.asExecutor()

                fragment.executor = dispatcher

                fragment.biometricPrompt = BiometricPrompt(
                    fragment,
                    dispatcher, fragment.biometricViewModel.getBiometricPromptCallback()
                )

                fragment.promptInfo = fragment.biometricViewModel.buildPromptInfo(
                    fragment.getString(R.string.login_title_text),
                    fragment.getString(R.string.login_description_text),
                    fragment.getString(R.string.biometric_negative_button_text),
                )

                // createCipher may return null, and only a non-null cipher is wrapped so the
                // prompt can tie authentication to it.
                val cryptoObject = fragment.biometricViewModel.authUtility.createCipher()
                    ?.let {
                        BiometricPrompt.CryptoObject(
                            it
                        )
                    }

                if (cryptoObject != null) {
                    fragment.biometricPrompt.authenticate(
                        fragment.promptInfo,
                        cryptoObject
                    )
                } else {
                    // Without a cipher no prompt is shown here, and the stored BiometricEnabled
                    // flag is set to false.
                    fragment.biometricViewModel.preferences.putBoolean(
                        "BiometricEnabled",
                        false
                    )
                }

                val biometricManager = fragment.context?.let { BiometricManager.from(it) }

                //  Checking biometric status
                if (biometricManager?.let { fragment.biometricViewModel.checkBiometricStatus(it) } == true) {
                    // Runs only when the fragment has a context and checkBiometricStatus returns
                    // true, whether or not authenticate was called above.
                    fragment.authenticateWithBiometrics()
                }
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()

                // Turning the flag off and publishing AuthenticationSkipped means observers of
                // mutableState see that biometrics were skipped.
                fragment.biometricViewModel.preferences.putBoolean("BiometricEnabled", false)
                fragment.biometricViewModel.mutableState.value =
                    BiometricViewModel.BiometricAuthState.AuthenticationSkipped
            }
            2 -> {
                val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                // This branch leaves the dialog open, and the result of the settings screen comes
                // back through the fragment's activityResultLauncher.
                fragment.activityResultLauncher.launch(intent)
            }
            else -> {
                // For any other action code the dialog closes and the fragment checks biometric
                // availability again through checkBiometricAndSetupSwitch.
                dialog.dismiss()
                fragment.checkBiometricAndSetupSwitch()
            }
        }
    }
}
