/*
 * Holds biometric enrollment and sign-in state. It builds the AES cipher that the prompt wraps in
 * a CryptoObject and checks device capability through BiometricManager. Results are exposed as
 * LiveData written by BiometricPromptCallback. Callers set enrolling, plus username and password
 * when enrolling, before showing the prompt with getBiometricPromptCallback and getCryptoObject,
 * because the callback reads them on success. The "BiometricEnabled" flag is read here and written
 * by the callback.
 */
package com.welvozo.squishedpea.login.viewmodel

import android.security.keystore.KeyPermanentlyInvalidatedException

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welvozo.squishedpea.utils.AuthUtility
import com.welvozo.squishedpea.utils.sharedpreference.LiveSharedPreferences

import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException

import timber.log.Timber

class BiometricViewModel(
    val preferences: LiveSharedPreferences,
    val authUtility: AuthUtility
) :
    ViewModel() {

    /**
     * Public so the callback can post to it. Observers should use state.
     */
    val mutableState = MutableLiveData<BiometricAuthState>()
    val state: LiveData<BiometricAuthState> = mutableState

    /**
     * Read by the callback to choose between saving credentials and reading them back.
     */
    var enrolling: Boolean = false
    var username = ""
    var password = ""

    private val authenticators = BiometricManager.Authenticators.BIOMETRIC_STRONG

    /**
     * The cipher is set up for encryption with the stored key. If the key was permanently
     * invalidated, for example after the device's biometrics change, the key is reset and the
     * cipher is set up again with the new key. The other two caught exceptions are logged and
     * reset the key.
     */
    fun createCryptoObject(): BiometricPrompt.CryptoObject {
        val key = authUtility.getSecretKey()
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

        try {
            cipher.init(Cipher.ENCRYPT_MODE, key)
        } catch (e: KeyPermanentlyInvalidatedException) {
            Timber.e("Failed to initialize encryption cipher due to KeyPermanentlyInvalidatedException: ${e.message}")
            authUtility.resetKey()
            cipher.init(Cipher.ENCRYPT_MODE, authUtility.getSecretKey())
        } catch (e: IllegalBlockSizeException) {
            Timber.e("Failed to initialize encryption cipher due to IllegalBlockSizeException: ${e.message}")
            authUtility.resetKey()
        } catch (e: IllegalArgumentException) {
            Timber.e("Failed to initialize encryption cipher due to IllegalArgumentException: ${e.message}")
            authUtility.resetKey()
        }

        return BiometricPrompt.CryptoObject(cipher)
    }

    /**
     * Returns true also when the hardware works but nothing is enrolled, so a caller can still
     * offer setup. It checks the same BIOMETRIC_STRONG set as canAuthenticateStrong.
     */
    fun canAuthenticateWeak(biometricManager: BiometricManager) =
        biometricManager.canAuthenticate(authenticators).run {
            this == BiometricManager.BIOMETRIC_SUCCESS ||
                    this == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
        }

    fun canAuthenticateStrong(biometricManager: BiometricManager) =
        biometricManager.canAuthenticate(authenticators).run {
            this == BiometricManager.BIOMETRIC_SUCCESS
        }

    /**
     * A null LiveData value counts as disabled.
     */
    fun isBiometricEnabled() = preferences.getBoolean(
        "BiometricEnabled",
        false
    ).value ?: false

    /**
     * When nothing is enrolled, this sets an error state directly with an empty message and
     * returns false. setValue requires the main thread. Other non-success statuses return false
     * without changing state.
     */
    fun checkBiometricStatus(biometricManager: BiometricManager): Boolean{
        val biometricStatus = biometricManager.canAuthenticate(authenticators)
        return if(biometricStatus == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED){
            mutableState.value = BiometricAuthState.AuthenticationError(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,"")
            false
        } else biometricStatus == BiometricManager.BIOMETRIC_SUCCESS
    }

    /**
     * BiometricPrompt requires non-empty negative button text when device credentials are not
     * allowed, and build throws without it.
     */
    fun buildPromptInfo(
        title: String,
        subTitle: String,
        negativeButtonText: String
    ): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder().apply {
            setTitle(title)
            setSubtitle(subTitle)
            setNegativeButtonText(negativeButtonText)
        }.build()
    }

    /**
     * Each call creates a new callback bound to this view model.
     */
    fun getBiometricPromptCallback(): BiometricPrompt.AuthenticationCallback = BiometricPromptCallback(this)

    fun getCryptoObject(): BiometricPrompt.CryptoObject = createCryptoObject()

    /**
     * Delegates to the strong check, so a device with nothing enrolled reports false.
     */
    fun canAuthenticate(biometricManager: BiometricManager) = canAuthenticateStrong(biometricManager)

    sealed class BiometricAuthState {
        class AuthenticationError(val code: Int, val errorString: CharSequence) :
            BiometricAuthState()

        object EnrollmentSuccess : BiometricAuthState()
        data class AuthSuccess(val userName: String, val password: String) :
            BiometricAuthState()

        object AuthFailed : BiometricAuthState()
        object AuthenticationSkipped: BiometricAuthState()

    }

    // account additions: the names the shared callbacks read.
    /** Whether a prompt bound to a CryptoObject can run now (strong biometrics enrolled). */
    fun isBiometricAvailable(biometricManager: BiometricManager) = canAuthenticate(biometricManager)

    /** While an enrolment prompt is open, the settings switch is not acted on. */
    fun isBusy(): Boolean = enrolling

    /** The preferences, under the name the settings switch reads them by. */
    val liveSharedPreferences: LiveSharedPreferences
        get() = preferences
}
