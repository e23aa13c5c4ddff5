/*
 * Runs the sign-in screen. It enables submit once both fields hold text, and on reauthentication
 * the username must also match the profile email. It sends the credentials with device identifiers
 * to LoginViewModel and reacts to the states that view model emits on loginStateFlow. A success
 * either moves to OTP verification, shows the biometric dialog, or finishes by writing results to
 * the previous back-stack entry and popping back, sometimes followed by a cart-updated modal. An
 * error shows one of two dialogs, chosen by comparing the failed-username count against a
 * remote-config threshold, and turns biometric login off. Click, focus, back and observer handling
 * is handed to listener objects that receive this fragment and an index.
 */
package com.welvozo.squishedpea.login.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import callbacks.CallbackDispatcher
import com.onesignal.OneSignal
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.view.DismissClickListener
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.helper.CartAnalyticsHelper
import com.welvozo.squishedpea.cart.helper.Ecommerce
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.customviews.CartUpdatedFragment
import com.welvozo.squishedpea.databinding.FragmentLoginBinding
import com.welvozo.squishedpea.login.model.datamodel.dataclass.DeviceRegistration
import com.welvozo.squishedpea.login.model.state.LoginState
import com.welvozo.squishedpea.login.viewmodel.BiometricViewModel
import com.welvozo.squishedpea.login.viewmodel.LoginViewModel
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.onboarding.helper.OnboardingAnalyticsHelper
import com.welvozo.squishedpea.utils.toStringOrEmpty
import com.welvozo.squishedpea.utils.makeLinks
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.extension.setPreviousResult
import com.welvozo.squishedpea.view.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * The class is marked with this opt-in marker itself, so any code that uses LoginFragment must
 * also opt in to the experimental coroutine API.
 */
@ExperimentalCoroutinesApi
class LoginFragment : BaseFragment<FragmentLoginBinding>(FragmentLoginBinding::inflate) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The injected fields are filled in onAttach, so the view-model delegates and everything from
     * onViewCreated onward can rely on them being set.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var serviceLocation: ServiceLocation

    @Inject
    lateinit var order: Order

    @Inject
    lateinit var remoteConfig: RemoteConfig

    // Gives the Execution of the authentication request
    lateinit var executor: Executor

    // Handles the UI elements for prompting the user for biometric authentication
    lateinit var biometricPrompt: BiometricPrompt
    /**
     * The executor, prompt and prompt info are only assigned in onViewCreated, so nothing may
     * touch them before the view exists.
     */
    lateinit var promptInfo: BiometricPrompt.PromptInfo

    /**
     * Holds the previous destination's handle. onDestroy writes LOGIN_SUCCESS=false to it unless
     * onSignInComplete cleared it first, so false is written only when the screen closes without a
     * completed sign-in.
     */
    var savedStateHandle: SavedStateHandle? = null

    /**
     * Both view models come from the same injected factory and are scoped to this fragment.
     */
    val loginViewModel: LoginViewModel by viewModels { viewModelFactory }
    val biometricViewModel: BiometricViewModel by viewModels { viewModelFactory }

    val args: LoginFragmentArgs by navArgs()

    /**
     * Activity-result launchers must be registered before the fragment is created, which is why
     * this is a property initializer and not set up in a lifecycle method.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(27, this)::onActivityResult)

    /**
     * This does nothing once the binding is gone. It changes isClickable rather than isEnabled, so
     * the enabled state managed by updateSubmitEnabled is kept while loading.
     */
    fun setLoadingState(isLoading: Boolean) {
        _binding?.let {
            it.buttonSubmit.isClickable = !isLoading
            it.layoutProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    fun updateSubmitEnabled() {
        _binding?.let {
            val username = it.usernameEdit.text.toStringOrEmpty()
            // When re-authenticating, the entered username has to match the current profile's email
            val isUsernameValid = username.isNotEmpty() &&
                (!args.isReauthentication ||
                    username.equals(loginViewModel.user.userProfile?.email ?: "", ignoreCase = true))
            val password = it.passwordEdit.text.toStringOrEmpty()
            it.buttonSubmit.isEnabled = isUsernameValid && password.isNotEmpty()
        }
    }

    /**
     * Injection happens here, so viewModelFactory is set before the viewModels delegates are first
     * read in onViewCreated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.loginComponent().create()
            .inject(this@LoginFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // On API 30 and above, insets are handled by a listener on the binding root. On older
        // versions the activity window is set to resize for the keyboard and to show it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            _binding?.root?.let { root -> root.setOnApplyWindowInsetsListener(WindowInsetsListener(root, 0)) }
        } else {
            activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            )
        }

        return view
    }

    /**
     * If onSignInComplete has already nulled the handle, this write is skipped.
     */
    override fun onDestroy() {
        savedStateHandle?.set("LOGIN_SUCCESS", false)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // A result is posted every time the view is destroyed, carrying whatever isLoggedIn is at
        // that moment, including after a successful pop.
        setFragmentResult("key_back_login", bundleOf(Pair("isLoggedIn", loginViewModel.user.isLoggedIn)))
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is null when there is no previous back-stack entry, and then the onDestroy write
        // never happens.
        savedStateHandle = findNavController().previousBackStackEntry?.savedStateHandle

        _binding?.toolbar?.apply {
            btnClose.setOnClickListener(LoginClickListener(this@LoginFragment, 6))
            tvTitle.text = getString(R.string.signin_title)
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = BiometricStateObserver(this@LoginFragment, 1)
        )

        // This observes the "key" entry on this screen's own saved state, a result slot that other
        // destinations can set.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("key")
            ?.observe(viewLifecycleOwner, Observer(BiometricStateObserver(this@LoginFragment, 2)))

        _binding?.run {
            // The reset-password message appears only when the navigation source is exactly
            // "forgot_password".
            tvResetPwdMsg.setVisibility(if (args.source == "forgot_password") View.VISIBLE else View.GONE)

            // observe the results of login
            loginViewModel.loginResult.observe(viewLifecycleOwner, Observer(LoginFieldErrorCallback(0, this, this@LoginFragment)))

            // observe the state of login
            loginViewModel.loginState.observe(viewLifecycleOwner, Observer(LoginFieldErrorCallback(1, this, this@LoginFragment)))

            usernameEdit.onFocusChangeListener = LoginFieldFocusListener(0, this, this@LoginFragment)
            passwordEdit.onFocusChangeListener = LoginFieldFocusListener(1, this, this@LoginFragment)

            // To enable the submit button if both username and password  are not empty
            usernameEdit.addTextChangedListener(afterTextChanged = { updateSubmitEnabled() })
            passwordEdit.addTextChangedListener(afterTextChanged = { updateSubmitEnabled() })

            // Setting the Register link string and colour
            tvDonTHaveAccount.makeLinks(requireActivity().getColor(R.color.blue_link_color),
                Pair(getString(R.string.dont_have_an_account), LoginClickListener(this@LoginFragment, 0))
            )

            buttonSubmit.setOnClickListener(LoginClickListener(this@LoginFragment, 1))
            enterViewText.setOnClickListener(LoginClickListener(this@LoginFragment, 2))
            usernameClearTv.setOnClickListener(LoginClickListener(this@LoginFragment, 3))
            draatTitleTv.setOnClickListener(LoginClickListener(this@LoginFragment, 4))
            containerCreateAccountTv.setOnClickListener(LoginClickListener(this@LoginFragment, 5))

            // Focus goes to the username field only when accessibility is off. The soft-keyboard
            // request below runs in both cases.
            if (!(context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled) {
                usernameEdit.requestFocus()
            }

            requireActivity().getSystemService(InputMethodManager::class.java)?.showSoftInput(usernameEdit, InputMethodManager.SHOW_IMPLICIT)

            // The register link is hidden during reauthentication.
            tvDonTHaveAccount.setVisibility(if (args.isReauthentication) View.GONE else View.VISIBLE)
        }

        // Collected in the view's lifecycleScope; UI access here still goes through the nullable
        // _binding or the null-tolerant helpers.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection lasts until the view's lifecycle scope is cancelled, so it restarts with
            // each new view.
            loginViewModel.loginStateFlow.collect {
                when (it) {
                    is LoginState.Initial -> {}
                    is LoginState.Loading -> { setLoadingState(true) }
                    is LoginState.Success -> {
                        Timber.d("Login success")
                        AnalyticsHelper.setUserStore(serviceLocation.selectedStore.storeId.orEmpty())
                        setLoadingState(false)
                        // This is an exact, case-sensitive match. A null loginStatus or msgApi
                        // takes the non-OTP branch.
                        if (it.loginStatus?.msgApi.equals("LOGIN_SUCCESS_OTP_SENT", ignoreCase = false)) {
                            // The typed username and password are passed to OTP verification,
                            // together with a false flag.
                            val movement = LoginFragmentDirections.actionLoginFragmentToOtpVerificationFragment(
                                _binding?.usernameEdit?.text.toStringOrEmpty(),
                                _binding?.passwordEdit?.text.toStringOrEmpty(),
                                false
                            )
                            navigateWithDirections(movement)
                            // The state flow hands its current value to new collectors. Resetting
                            // it to Initial stops a returning view from seeing Success again and
                            // navigating a second time.
                            loginViewModel.loginStateFlow.value = LoginState.Initial
                        } else {
                            // If biometrics are already enabled, or this is reauthentication,
                            // sign-in finishes at once. Otherwise the dialog appears only when the
                            // device can authenticate, and a null context counts as "cannot".
                            if (biometricViewModel.isBiometricEnabled() || args.isReauthentication) {
                                onSignInComplete()
                            } else {
                                if (context?.let { BiometricManager.from(it) }?.let { biometricViewModel.canAuthenticate(it) } == true) {
                                    showLoginErrorDialog()
                                } else {
                                    onSignInComplete()
                                }
                            }
                            OnboardingAnalyticsHelper.trackLogin("success")
                        }
                    }
                    is LoginState.Error -> {
                        setLoadingState(false)

                        // Example: with passwordResetDialogCount 3, a count of 0 to 2 shows the
                        // plain failure dialog, and 3 or more shows the change-credentials dialog.
                        val failedAttempts = loginViewModel.failedUserNames.size

                        // Check the need to show password reset dialog.
                        if (failedAttempts < remoteConfig.passwordResetDialogCount) {
                            val builder = AlertDialog.Builder(requireContext())
                            builder.setTitle(R.string.login_failed_title)
                                .setMessage(R.string.login_failed_message)
                                .setPositiveButton(R.string.ok, DismissClickListener(20))
                                .show()
                        } else {
                            val builder = AlertDialog.Builder(requireContext())
                            builder.setTitle(R.string.incorrect_information)
                                .setMessage(R.string.forgot_password_confirm_message)
                                .setPositiveButton(R.string.btn_change_credentials, BiometricDialogClickListener(this@LoginFragment, 2))
                                .setNegativeButton(R.string.btn_cancel, DismissClickListener(21))
                                .show()
                        }

                        // This runs after whichever dialog was shown, so every Error state is
                        // tracked once.
                        OnboardingAnalyticsHelper.trackLogin("fail: " + it.error)

                        AnalyticsHelper.logClick(
                            action = "dismiss incorrect info modal",
                            linkText = "Okay",
                            linkId = "Sign In",
                            siteLocation = "Sign In - Incorrect Info modal",
                            type = "account"
                        )

                        // disable biometric if any error occurs while login
                        if (biometricViewModel.isBiometricEnabled()) {
                            // Any failed login clears the stored biometric flag, so the next visit
                            // will not start the prompt automatically.
                            biometricViewModel.preferences.putBoolean("BiometricEnabled", false)
                        }

                    }
                }
            }
        }

        biometricViewModel.state.observe(viewLifecycleOwner, Observer(BiometricStateObserver(this@LoginFragment, 0)))
        // Initialize authentication details and checks if a user is currently authenticated.

        // Initialize the BiometricPrompt with the fragment context, executor, and callback
        executor = Dispatchers.IO.asExecutor()
        biometricPrompt = BiometricPrompt(this@LoginFragment, executor, biometricViewModel.getBiometricPromptCallback())

        // Build the BiometricPrompt.PromptInfo for the biometric dialog
        promptInfo = biometricViewModel.buildPromptInfo(
            getString(R.string.signin_biometric_dialog_title),
            getString(R.string.signin_biometric_dialog_sub_title),
            getString(R.string.signin_biometric_dialog_cancel)
        )

        // The prompt starts automatically only when biometrics are enabled and createCipher
        // returns a cipher. A null cipher clears the flag and no prompt is shown.
        if (biometricViewModel.isBiometricEnabled()) {
            biometricViewModel.authUtility.createCipher()?.let { BiometricPrompt.CryptoObject(it) }?.let { cryptoObject ->
                biometricPrompt.authenticate(promptInfo, cryptoObject)
            } ?: run {
                biometricViewModel.preferences.putBoolean("BiometricEnabled", false)
            }
        }
    }

    /**
     * Any exception from building the crypto object or starting authentication falls back to the
     * login error dialog.
     */
    fun launchBiometricPrompt() {
        try {
            biometricPrompt.authenticate(promptInfo, biometricViewModel.getCryptoObject())
        } catch (e: Exception) {
            showLoginErrorDialog()
        }
    }

    /**
     * Handle the completion of the sign in flow:
     *  - Launch modal if required
     *  - Send back to previous page once complete
     */
    fun onSignInComplete() {
        // The results are written before popping. Clearing savedStateHandle stops onDestroy from
        // overwriting LOGIN_SUCCESS with false.
        setPreviousResult("LOGIN_SUCCESS", true)
        setPreviousResult("key", "isLoggedIn")
        savedStateHandle = null
        popBackStackToDefault()

        // The modal is shown on parentFragmentManager after the pop, and only when the view model
        // reports the exact status "TRANSFER_SUCCESS".
        if (loginViewModel.cartTransferStatus == "TRANSFER_SUCCESS") {

            val modal = CartUpdatedFragment()

            // Only the source "Cart" keeps "Cart" as the destination. Every other source,
            // including an empty one, maps to "Home".
            val argsDestination =
                args.source.let {
                    when (it) {
                        "Cart" -> "Cart"
                        else -> "Home"
                    }
                }

            val arguments = Bundle().apply {
                putString("destination", argsDestination)
            }

            modal.arguments = arguments

            modal.show(parentFragmentManager, "cartUpdatedDialog")

            // Example: for destination "Cart" the action becomes "impression (cart sign in)". The
            // %1s format only sets a minimum width of one, so it has no effect here.
            CartAnalyticsHelper.trackEcommerce(
                Ecommerce(
                    ev = "modal",
                    ecommorder = order.orderId ?: "",
                    items = "",
                    action = String.format("impression (%1s sign in)", argsDestination.lowercase(Locale.getDefault())),
                    list = "",
                    view_source = "",
                    li = "Cart Updated",
                    storeId = serviceLocation.selectedStore.storeId.orEmpty(),
                    ff = when (serviceLocation.selectedService.serviceType.ordinal) {
                        // The service type ordinal selects the label: 1 gives "Delivery", 2 gives
                        // "pickup", and any other value gives "In-Store".
                        1 -> { "Delivery" }
                        2 -> { "pickup" }
                        else -> { "In-Store" }
                    }
                )
            )
        }
    }

    // function to call submitLogin
    fun submitLogin() {
        val username = _binding?.usernameEdit?.text.toStringOrEmpty()
        val password = _binding?.passwordEdit?.text.toStringOrEmpty()
        // The device registration is built from the platform ANDROID_ID and the OneSignal user id.
        // The OneSignal id becomes "" when the device state or its id is null.
        val androidId = Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID)
        val oneSignalId = OneSignal.getDeviceState()?.userId ?: ""
        // The secure-account code is always sent empty, and the secure-login flag follows the
        // reauthentication argument.
        loginViewModel.login(
            userName = username,
            password = password,
            secureAccountOrHeuristicCode = "",
            isSecureLogin = args.isReauthentication,
            deviceRegistration = DeviceRegistration(deviceId = androidId, vendorDeviceId = oneSignalId)
        )
    }

    /**
     * Both buttons go to BiometricDialogClickListener, with index 0 for OK and 1 for Cancel.
     */
    fun showLoginErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.login_error_message_title)
            .setMessage(R.string.login_error_message_description)
            .setPositiveButton(R.string.ok, BiometricDialogClickListener(this, 0))
            .setNegativeButton(R.string.cancel, BiometricDialogClickListener(this, 1))
            .show()
    }
}
