/*
 * Runs the screen where a user types the six-digit code sent after sign-in, then decides whether
 * to offer biometric enrolment before going home. The six code fields feed submitLogin, which
 * repeats the sign-in from the navigation args with the typed code and a device registration. The
 * login state flow then drives the UI. A code-sent answer either clears the fields after a resend
 * or warns of an invalid device. An error shows an inline message or a password-reset dialog, and
 * any other success counts as verified. After verification, the enrolment dialog, the settings
 * result launcher and the biometric prompt run in that order, and every exit leads through
 * navigateToHome.
 */
package com.welvozo.squishedpea.login.view

import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.onesignal.OneSignal
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentOtpVerificationBinding
import com.welvozo.squishedpea.login.model.datamodel.dataclass.DeviceRegistration
import com.welvozo.squishedpea.login.model.state.LoginState
import com.welvozo.squishedpea.login.view.adapter.VerificationCodeViewAdapter
import com.welvozo.squishedpea.login.viewmodel.BiometricViewModel
import com.welvozo.squishedpea.login.viewmodel.LoginViewModel
import com.welvozo.squishedpea.onboarding.helper.OnboardingAnalyticsHelper
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.makeLinks
import com.welvozo.squishedpea.utils.nonNullString
import com.welvozo.squishedpea.utils.extension.hideKeyboard
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.setPreviousResult
import com.welvozo.squishedpea.view.BaseFragment
import timber.log.Timber
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Dependencies are injected in onAttach. That way viewModelFactory and remoteConfig are ready
 * before either lazily created view model is first read and before onViewCreated uses
 * remoteConfig.
 */
@ExperimentalCoroutinesApi
class OtpVerificationFragment :
    BaseFragment<FragmentOtpVerificationBinding>(FragmentOtpVerificationBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var remoteConfig: RemoteConfig

    private val loginViewModel: LoginViewModel by viewModels { viewModelFactory }

    /**
     * Carries the enrolling flag and the username and password that showBiometricEnrollDialog sets
     * before the prompt runs.
     */
    val biometricViewModel: BiometricViewModel by viewModels { viewModelFactory }

    private val args: OtpVerificationFragmentArgs by navArgs()

    /**
     * Null until onViewCreated has wired all six fields, so submitLogin and each clearAll call go
     * through safe calls.
     */
    private var otpAdapter: VerificationCodeViewAdapter? = null

    /**
     * Set through isCodeResent and cleared by the next code-sent answer or by a login error, so
     * only one answer after a resend empties the fields.
     */
    private var resendRequested: Boolean = false

    /** True while a new code has been asked for and its login answer is awaited. */
    var isCodeResent: Boolean
        get() = resendRequested
        set(value) {
            resendRequested = value
        }

    /** Asks for a new code: the sign-in is sent again without one. */
    fun resendCode() {
        // Reuses the username, password and trust flag from the navigation args; the answer
        // arrives through loginStateFlow like any other login.
        loginViewModel.login(
            userName = args.username,
            password = args.password,
            secureAccountOrHeuristicCode = null,
            isSecureLogin = args.trustDevice,
            deviceRegistration = null
        )
    }

    /**
     * These are built only when the user accepts enrolment; until then promptInfo is null and
     * authenticateWithBiometric does nothing.
     */
    lateinit var executor: Executor
    var biometricPrompt: BiometricPrompt? = null
    var promptInfo: BiometricPrompt.PromptInfo? = null

    private fun authenticateWithBiometric() {
        // Any exception from creating the crypto object or starting the prompt reopens the
        // enrolment dialog instead of propagating.
        try {
            promptInfo?.let { info ->
                biometricPrompt?.authenticate(info, biometricViewModel.createCryptoObject())
            }
        } catch (_: Exception) {
            showBiometricEnrollDialog()
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as
     * registerForActivityResult requires. RESULT_OK from the enrolment or settings screen moves on
     * to the prompt; any other result offers the dialog again.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                authenticateWithBiometric()
            } else {
                showBiometricEnrollDialog()
            }
        }

    private fun submitLogin() {
        // Sends the full sign-in with the typed code. deviceId is the Android ID from
        // Settings.Secure; vendorDeviceId is the OneSignal user id, falling back to empty when
        // OneSignal has no device state or id.
        loginViewModel.login(
            userName = args.username,
            password = args.password,
            secureAccountOrHeuristicCode = otpAdapter?.getOtpCode().nonNullString(),
            isSecureLogin = args.trustDevice,
            deviceRegistration = DeviceRegistration(
                deviceId = Settings.Secure.getString(
                    context?.contentResolver,
                    Settings.Secure.ANDROID_ID
                ),
                vendorDeviceId = OneSignal.getDeviceState()?.userId ?: ""
            )
        )
    }

    override fun onAttach(context: Context) {
        // Injection comes after super.onAttach and before any view model access, because
        // viewModels reads the lateinit factory on first use.
        super.onAttach(context)
        (activity?.application as MainApplication).component.loginComponent().create().inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from a settings screen logs another view.
        AnalyticsHelper.logScreenView(
            getString(R.string.squishedpea_screen_otp_verification),
            fragmentName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.toolbar?.let {
            it.buttonShopClose.setOnClickListener {
                // The toolbar close button leaves the screen by navigating up.
                findNavController().navigateUp()
            }
            it.textViewToolbarTitle.text = getString(R.string.app_text_otp_verification)
        }

        val helpPhoneNumber = remoteConfig.brandHelpPhoneNumber
        val brandAiHelp = remoteConfig.brandChatUrl
        val helpCenter = getString(R.string.help_center)
        // Shared by both help links below.
        val highlightTextColor = requireActivity().getColor(R.color.purple)

        _binding?.apply {
            VerificationScrollView.isScrollingEnabled = false
            // The username is placed into the HTML-formatted string before it is parsed, so it
            // shows inside the sentence's markup.
            val label = Html.fromHtml(
                getString(
                    R.string.enter_the_verification_code_we_have_sent_to_the_registered_email,
                    args.username
                ),
                Html.FROM_HTML_MODE_LEGACY
            )
            txtEmail.text = label

            _binding?.layoutOtp?.let {
                // This local adapter shadows the fragment field until it is published below.
                val otpAdapter = VerificationCodeViewAdapter(it)

                val listener = object : VerificationCodeViewAdapter.OTPListener {
                    override fun onOtpComplete() {
                        // Submits only when the joined code is exactly six characters, after
                        // hiding the keyboard; with five digits typed, nothing is sent.
                        if (otpAdapter.getOtpCode().length == 6) {
                            hideKeyboard()
                            submitLogin()
                        }
                    }
                }

                // Both return false, so touches and editor actions are not consumed and the fields
                // keep their default handling.
                val keyboardCallback = View.OnTouchListener { _, _ -> false }
                val keyHandler = android.widget.TextView.OnEditorActionListener { _, _, _ -> false }

                // Each field is linked to its previous and next neighbour, forming a chain from
                // field 1 to field 6: the first has no previous field and the sixth, below, has no
                // next.
                VerificationCodeViewAdapter.attachListeners(
                    it.btnOPTField1,
                    null,
                    it.btnOPTField2,
                    listener,
                    keyboardCallback,
                    keyHandler
                )
                VerificationCodeViewAdapter.attachListeners(
                    it.btnOPTField2,
                    it.btnOPTField1,
                    it.btnOPTField3,
                    listener,
                    keyboardCallback,
                    keyHandler
                )
                VerificationCodeViewAdapter.attachListeners(
                    it.btnOPTField3,
                    it.btnOPTField2,
                    it.btnOPTField4,
                    listener,
                    keyboardCallback,
                    keyHandler
                )
                VerificationCodeViewAdapter.attachListeners(
                    it.btnOPTField4,
                    it.btnOPTField3,
                    it.btnOPTField5,
                    listener,
                    keyboardCallback,
                    keyHandler
                )
                VerificationCodeViewAdapter.attachListeners(
                    it.btnOPTField5,
                    it.btnOPTField4,
                    it.btnOPTField6,
                    listener,
                    keyboardCallback,
                    keyHandler
                )
                VerificationCodeViewAdapter.attachListeners(
                    it.btnOPTField6,
                    it.btnOPTField5,
                    null,
                    listener,
                    keyboardCallback,
                    keyHandler
                )
                // Published to the field only after all six fields are wired, so submitLogin and
                // the clearAll calls act on this adapter.
                this@OtpVerificationFragment.otpAdapter = otpAdapter

                val imm =
                    requireActivity().getSystemService(InputMethodManager::class.java)
                // SHOW_IMPLICIT is a request the system may ignore; it aims the keyboard at the
                // first field.
                imm?.showSoftInput(it.btnOPTField1, InputMethodManager.SHOW_IMPLICIT)

                // The resend asks for a new code from this screen (ViewClickHandler 1: resendCode and
                // isCodeResent); the code-sent answer then empties the six fields (the login state's
                // Success branch). Its inline form left results for the sign-in screen, which reads none.
                btnResendOtp.setOnClickListener(ViewClickHandler(1, this@OtpVerificationFragment))
            }

            // The link is matched on helpPhoneNumber without the trailing period, and the same value is
            // dialed through a tel: URI.
            val helpLabel =
                getString(R.string.otp_help_text, "$helpPhoneNumber.")

            // The text is set before makeLinks so the phone number and help-centre text are
            // present to link.
            txtHelpText.text = helpLabel
            txtHelpText.makeLinks(
                highlightTextColor, *arrayOf(
                    Pair(helpPhoneNumber, View.OnClickListener {
                        try {
                            // On a device with no dialer, this throws ActivityNotFoundException,
                            // which is logged and otherwise ignored.
                            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$helpPhoneNumber")))
                        } catch (ex: ActivityNotFoundException) {
                            Timber.e(ex)
                        }
                    }),
                )
            )
            txtHelpText.makeLinks(
                highlightTextColor, *arrayOf(
                    Pair(helpCenter, View.OnClickListener {
                        // Opens the remote-config chat URL with ACTION_VIEW.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(brandAiHelp)))
                    }),
                )
            )
        }

        // A prompt that enrolled goes home; a failed or cancelled one offers enrolment again, whose
        // decline goes home.
        biometricViewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                BiometricViewModel.BiometricAuthState.EnrollmentSuccess -> navigateToHome()
                is BiometricViewModel.BiometricAuthState.AuthenticationError -> showBiometricEnrollDialog()
                else -> Unit
            }
        }

        // Launched in the view's lifecycle scope, so collection stops when the view is destroyed.
        // Initial needs no UI change.
        viewLifecycleOwner.lifecycleScope.launch {
            loginViewModel.loginStateFlow.collect {
                when (it) {
                    is LoginState.Initial -> Unit
                    is LoginState.Loading -> {
                        // Shows the spinner and disables resend until a Success or Error arrives.
                        setLoadingState(true)
                    }
                    is LoginState.Success -> {
                        Timber.d("Login success")
                        setLoadingState(false)
                        // Every Success, the code-sent answer included, starts a countdown of
                        // remoteConfig.resendTimeInterval milliseconds with one-second ticks. Each
                        // tick disables the resend button and onFinish enables it again,
                        // overriding the enable done by setLoadingState(false) just above. With
                        // 30000, for example, the button stays off for about thirty seconds.
                        _binding?.btnResendOtp?.let { button ->
                            lifecycleScope.launch {
                                object : CountDownTimer(
                                    remoteConfig.resendTimeInterval,
                                    1000
                                ) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        button.isEnabled = false
                                    }

                                    override fun onFinish() {
                                        button.isEnabled = true
                                    }
                                }.start()
                            }
                        }

                        // msgApi is compared case-sensitively. With a resend pending, this answer
                        // carries the new code, so the flag is cleared and the six fields are
                        // emptied for fresh input.
                        if (it.loginStatus?.msgApi.equals("LOGIN_SUCCESS_OTP_SENT", false) && resendRequested) {
                            resendRequested = false
                            otpAdapter?.clearAll()
                        } else if (it.loginStatus?.msgApi.equals("LOGIN_SUCCESS_OTP_SENT", false) && !resendRequested) {
                            // The same code-sent answer with no resend pending shows the
                            // invalid-device message and leaves the fields untouched.
                            val alertDialog = AlertDialog.Builder(requireContext())
                            alertDialog.setTitle(R.string.err_generic_error)
                            alertDialog.setMessage(R.string.invalid_device)
                            alertDialog.setPositiveButton(R.string.text_ok) { _, _ -> }
                            alertDialog.show()
                        } else {
                            //Check for biometric availability and register with biometric
                            _binding?.tvOtpInvalidMsg?.setVisibility(View.GONE)
                            // This branch takes any other msgApi, a null status included, as a
                            // verified code and shows the verified mark.
                            _binding?.imgOtpVerified?.setVisibility(View.VISIBLE)
                            OnboardingAnalyticsHelper.trackOnboardingAction(
                                action = getString(R.string.log_in),
                                response = getString(R.string.enter_verification_code_section),
                                type = getString(R.string.app_link_internal_click),
                                siteLocation = getString(R.string.squishedpea_screen_otp_verification)
                            )

                            viewLifecycleOwner.lifecycleScope.launch {
                                // The half-second pause keeps the verified mark on screen before a
                                // dialog or navigation replaces it.
                                delay(500L)
                                // Already enabled goes straight home. Otherwise, enrolment is
                                // offered only when weak biometrics can authenticate; without
                                // them, it also goes home.
                                if (biometricViewModel.isBiometricEnabled()) {
                                    navigateToHome()
                                } else {
                                    // With no context once detached, the manager is null, and the
                                    // code goes home rather than offering enrolment.
                                    val manager = context?.let { ctx -> BiometricManager.from(ctx) }
                                    if (manager != null && biometricViewModel.canAuthenticateWeak(manager)) {
                                        showBiometricEnrollDialog()
                                    } else {
                                        navigateToHome()
                                    }
                                }
                            }
                        }
                    }
                    is LoginState.Error -> {
                        setLoadingState(false)
                        // A failed login ends any pending resend, so a later code-sent answer is
                        // not mistaken for the resent code.
                        resendRequested = false
                        // With passwordResetDialogCount at 3, two failed user names show the
                        // inline invalid message; three or more show the login-issue dialog
                        // instead.
                        if (loginViewModel.failedUserNames.size.toLong() < remoteConfig.passwordResetDialogCount) {
                            _binding?.tvOtpInvalidMsg?.visibility = View.VISIBLE
                            _binding?.imgOtpVerified?.visibility = View.GONE
                        } else {
                            val alertDialog = AlertDialog.Builder(requireContext())
                            alertDialog.setTitle(R.string.err_title_login_issue)
                            alertDialog.setMessage(R.string.err_msg_login_issue)
                            // Try again first leaves this screen, then opens password reset with
                            // the username as emailId and fromOrTag "login".
                            alertDialog.setPositiveButton(R.string.try_again) { _, _ ->
                                findNavController().navigateUp()
                                findNavController().navigate(
                                    OtpVerificationFragmentDirections.resetPassword(
                                        fromOrTag = "login",
                                        emailId = args.username
                                    )
                                )
                            }
                            alertDialog.setNegativeButton(R.string.cancel) { dialog, _ ->
                                dialog.dismiss()
                            }
                            alertDialog.show()
                        }
                        // The fields are emptied on every error, whichever message was shown.
                        otpAdapter?.clearAll()
                        OnboardingAnalyticsHelper.trackOnboardingAction(
                            action = getString(R.string.log_in_attempt),
                            response = getString(R.string.enter_verification_code_section),
                            type = getString(R.string.app_link_internal_click),
                            siteLocation = getString(R.string.squishedpea_screen_otp_verification)
                        )
                    }
                }
            }
        }

    }

    /**
     * Always hides the invalid-code message, which is why the Error branch shows it only after
     * calling this.
     */
    private fun setLoadingState(isLoading: Boolean) {
        _binding?.let { mBinding ->
            mBinding.btnResendOtp.isEnabled = !isLoading
            mBinding.tvOtpInvalidMsg.visibility = View.GONE
            mBinding.progressBarOtpVerification.visibility =
                if (isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Every route home passes through here: the spinner is cleared, two results are stored through
     * setPreviousResult, then the home deep link is opened.
     */
    private fun navigateToHome() {
        setLoadingState(false)
        setPreviousResult("LOGIN_SUCCESS", true)
        setPreviousResult("key", "isLoggedIn")
        navigateToUri(DeeplinkConstant.homeUri(), null)
    }


    /**
     * Offered after verification, after a failed or cancelled prompt, and after a non-OK settings
     * result; declining always goes home.
     */
    private fun showBiometricEnrollDialog() {
        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.setTitle(R.string.enable_biometric_login)
        alertDialog.setMessage(R.string.enable_biometric_login_message)
        alertDialog.setPositiveButton(R.string.enable_biometric_login_positive) { _, _ ->
            // The prompt that the enrolment's OK result opens; it saves this sign-in's credentials.
            executor = Dispatchers.IO.asExecutor()
            biometricPrompt = BiometricPrompt(this, executor, biometricViewModel.getBiometricPromptCallback())
            promptInfo = biometricViewModel.buildPromptInfo(
                getString(R.string.enroll_biometric_title),
                getString(R.string.enroll_biometric_subtitle),
                getString(R.string.cancel)
            )
            // These are set before the settings screen opens, so they are already in place when
            // its result leads to authenticateWithBiometric.
            biometricViewModel.enrolling = true
            biometricViewModel.username = args.username
            biometricViewModel.password = args.password
            // API 30 and up opens enrolment for weak biometrics. Older versions open security
            // settings, or general settings when no activity resolves the security-settings
            // intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                resultLauncher.launch(
                    Intent(Settings.ACTION_BIOMETRIC_ENROLL).putExtra(
                        Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                        BiometricManager.Authenticators.BIOMETRIC_WEAK
                    )
                )
            } else {
                val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    resultLauncher.launch(intent)
                } else {
                    resultLauncher.launch(
                        Intent(Settings.ACTION_SETTINGS)
                    )
                }
            }
        }
        alertDialog.setNegativeButton(R.string.enable_biometric_login_negative) { _, _ ->
            navigateToHome()
        }
        alertDialog.show()
    }

    /** The names the shared activity-result callback (CallbackDispatcher case 28) calls. */
    fun authenticateWithBiometrics() = authenticateWithBiometric()

    /**
     * Gives an outside caller the same route home, with the same stored results.
     */
    fun onVerificationComplete() = navigateToHome()
}
