/*
 * Runs the sign-up screen: it either resolves a lookup code passed in the navigation arguments, or
 * builds the registration form and checks each field as the user types. Text listeners write each
 * field's validity into CreateAccountViewModel and call updateFormState after every change.
 * LiveData observers push field errors, password rule state, account creation state and biometric
 * state back into the binding. continueSignUp either goes to email verification, when the remote
 * flag is on, or starts an email lookup. prepareBiometrics must run before biometricPrompt or
 * promptInfo are read, and an OK activity result sends the user to the guest home page or back to
 * scanning.
 */
package com.welvozo.squishedpea.registration.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricPrompt
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentSignUpBinding
import com.welvozo.squishedpea.listing.view.ObserverCallback
import com.welvozo.squishedpea.login.viewmodel.BiometricViewModel
import com.welvozo.squishedpea.onboarding.util.OnboardingUtil
import com.welvozo.squishedpea.orderstatus.view.adapter.DispatchingClickListener
import com.welvozo.squishedpea.registration.model.PasswordRules
import com.welvozo.squishedpea.registration.viewmodel.CreateAccountViewModel
import com.welvozo.squishedpea.registration.viewmodel.LookupViewModel
import com.welvozo.squishedpea.utils.CustomSnackbar
import com.welvozo.squishedpea.utils.TextFieldValidationService
import com.welvozo.squishedpea.utils.extension.navigateToHomePageAsGuest
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.toPlainString
import com.welvozo.squishedpea.utils.makeLinks
import com.welvozo.squishedpea.utils.sharedpreference.LiveSharedPreferences
import com.welvozo.squishedpea.utils.extension.stringOf
import com.welvozo.squishedpea.view.BaseFragment
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.asExecutor

/**
 * The opt-in is needed because prepareBiometrics calls Dispatchers.IO.asExecutor(), which is
 * marked experimental in kotlinx.coroutines.
 */
@ExperimentalCoroutinesApi
class CreateAccountFragment : BaseFragment<FragmentSignUpBinding>(FragmentSignUpBinding::inflate) {

    /**
     * The viewModels delegate is lazy, so the factory lambda reads viewModelFactory only on first
     * access. That access must come after onAttach has injected the field, or the lateinit read
     * throws.
     */
    val createAccountViewModel by viewModels<CreateAccountViewModel> {
        viewModelFactory
    }
    val biometricViewModel by viewModels<BiometricViewModel> { viewModelFactory }
    private val lookupViewModel by viewModels<LookupViewModel> {
        viewModelFactory
    }

    /**
     * navArgs reads the fragment's arguments bundle lazily. lookupCode, showGuestCart,
     * userBannerStatus, id and storeName all come from here.
     */
    val args: CreateAccountFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var onboardingUtil: OnboardingUtil

    @Inject
    lateinit var preferences: LiveSharedPreferences

    /**
     * This field, biometricPrompt and promptInfo are set only by prepareBiometrics. Reading any of
     * them before that call throws UninitializedPropertyAccessException.
     */
    lateinit var executor: Executor

    lateinit var biometricPrompt: BiometricPrompt

    lateinit var promptInfo: BiometricPrompt.PromptInfo

    /**
     * Injection happens here because onAttach runs before onViewCreated, where the view models and
     * injected fields are first used.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.registrationComponent().create()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A lookup code counts as real only when it is neither the literal "none" nor empty. On
        // that path only the progress bar and lookup observer are set up, and none of the form
        // listeners in the else branch are registered.
        if (args.lookupCode != "none" && args.lookupCode.isNotEmpty()) {
            _binding?.let { binding ->
                binding.progressBar.progressBar.visibility = View.VISIBLE
                lookupViewModel.lookup(args.lookupCode)
                lookupViewModel.lookupResult.observe(
                    viewLifecycleOwner,
                    CreateAccountObserver(
                        binding,
                        this,
                        5
                    )::invoke
                )
            }
        } else {
            // The toolbar wiring is done only on the form path; the lookup path leaves the toolbar
            // untouched.
            _binding?.toolbar?.let { toolbar ->
                toolbar.closeButton.setOnClickListener(CreateAccountClickListener(this, 0))
                toolbar.toolbarTitle.text = getString(R.string.create_account)
            }

            _binding?.let { binding ->
                binding.rootContainer.visibility = View.VISIBLE
                binding.progressBar.progressBar.visibility = View.GONE
                binding.toolbar.dialogToolbar.visibility = View.VISIBLE
                binding.tvHeader.text = getString(R.string.hello_guest, getString(R.string.guest))
                // The link color is resolved from the activity and passed to makeLinks, together
                // with two pairs of link text and click listener for the disclaimer text.
                val clr = requireActivity().getColor(R.color.color_link)
                binding.tvDisclaimer.makeLinks(
                    clr,
                    Pair(
                        getString(R.string.txt_terms_1),
                        CreateAccountClickListener(this, 1)
                    ),
                    Pair(
                        getString(R.string.txt_name_privacy_policy),
                        CreateAccountClickListener(this, 2)
                    )
                )
                binding.secondaryButton.setOnClickListener(CreateAccountClickListener(this, 3))
                // Whenever the password field gains focus, the root container scrolls to its
                // bottom edge; losing focus does nothing.
                binding.etPassword.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus)
                        binding.rootContainer.smoothScrollTo(0, binding.rootContainer.bottom)
                }
                val navController = findNavController()
                // This observes a Boolean stored under "key" in the current back stack entry's
                // savedStateHandle. That is how another destination can hand a result back to this
                // one after popping. If the entry or handle is null, nothing is observed.
                navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("key")
                    ?.observe(
                        viewLifecycleOwner,
                        ObserverCallback(12, navController, this)::invoke
                    )
            }

            _binding?.let { binding ->
                val onClickListener = DispatchingClickListener(6, this, binding)
                binding.signUpButton.setOnClickListener(onClickListener)

                createAccountViewModel.createAccountState.observe(
                    viewLifecycleOwner,
                    CreateAccountObserver(
                        binding,
                        this,
                        3
                    )::invoke
                )
                // After this block, each field's text listener writes both a LiveData flag and a
                // plain boolean on the view model, then calls updateFormState so the form state is
                // recomputed from the latest flags.
                biometricViewModel.state.observe(viewLifecycleOwner, CreateAccountObserver(this, binding, 4)::invoke)
            }

            // Observing EditText
            _binding?.let { binding ->
                // handle FirstName EditText
                binding.etFirstName.addTextChangedListener(afterTextChanged = { text ->
                    createAccountViewModel.firstNameValid.value =
                        TextFieldValidationService.isValidName(text.stringOf())
                    createAccountViewModel.isFirstNameValid =
                        TextFieldValidationService.isValidName(text.stringOf())
                    createAccountViewModel.updateFormState()
                })
                // handle LastName EditText
                binding.etLastName.addTextChangedListener(afterTextChanged = { text ->
                    createAccountViewModel.lastNameStatus.value = when {
                        // Length is checked before content, so a one-letter name such as "A" is
                        // TooShort even if isValidName would accept it. Only Valid sets
                        // isLastNameValid to true.
                        text.stringOf().length < 2 -> CreateAccountViewModel.LastNameStatus.TooShort
                        TextFieldValidationService.isValidName(text.stringOf()) ->
                            CreateAccountViewModel.LastNameStatus.Valid

                        else -> CreateAccountViewModel.LastNameStatus.Invalid
                    }
                    createAccountViewModel.isLastNameValid =
                        createAccountViewModel.lastNameStatus.value is CreateAccountViewModel.LastNameStatus.Valid
                    createAccountViewModel.updateFormState()
                })
                // handle Email EditText
                binding.etEmail.addTextChangedListener(afterTextChanged = { text ->
                    createAccountViewModel.emailValid.value =
                        TextFieldValidationService.isValidEmail(text.stringOf())
                    createAccountViewModel.isEmailValid =
                        TextFieldValidationService.isValidEmail(text.stringOf())
                    createAccountViewModel.updateFormState()
                })

                // handle Password EditText
                binding.etPassword.addTextChangedListener(afterTextChanged = { text ->
                    if (!text.isNullOrEmpty()) {
                        // This listener only clears an existing password error once text is
                        // present. Rule checks happen in the second listener registered on the
                        // same field below.
                        if (binding.layoutPassword.error != null) {
                            binding.layoutPassword.error = null
                        }
                    }
                })

                // Observing Password Error
                createAccountViewModel.passwordError.observe(
                    viewLifecycleOwner,
                    SignUpFormObserver(binding, 1)::invoke
                )

                // Observe livedata
                createAccountViewModel.firstNameError.observe(
                    viewLifecycleOwner,
                    CreateAccountObserver(this, binding, 0)::invoke
                )
                // The last name and email error observers use the same observer type as the first
                // name observer, each with a different mode number.
                createAccountViewModel.lastNameError.observe(
                    viewLifecycleOwner,
                    CreateAccountObserver(this, binding, 1)::invoke
                )
                createAccountViewModel.emailError.observe(
                    viewLifecycleOwner,
                    CreateAccountObserver(this, binding, 2)::invoke
                )
            }
            // A second afterTextChanged listener on etPassword; both listeners run on every
            // change.
            _binding?.let { binding ->
                binding.etPassword.addTextChangedListener(afterTextChanged = { text ->
                    createAccountViewModel.passwordRules.value = when {
                        // Each of the four assignments to passwordRules.value replaces the
                        // previous one. After the listener runs, the stored value is always the
                        // number rule, and the other three are visible only to observers that
                        // catch each assignment.
                        text.stringOf().length >= 8 -> PasswordRules.HasMinChar
                        else -> PasswordRules.NoMinChar
                    }

                    // Count upper case, lower case and digit characters for the remaining rules.
                    var upper = 0
                    var lower = 0
                    var num = 0
                    text.stringOf().forEach { char ->
                        if (char.isDigit()) num++ else if (char.isUpperCase()) upper++ else if (char.isLowerCase()) lower++
                    }
                    createAccountViewModel.passwordRules.value = when {
                        // Characters are classified in order digit, uppercase, lowercase, so each
                        // counts once and symbols count nowhere. For "Abc12345": upper 1, lower 2,
                        // num 5.
                        upper >= 1 -> PasswordRules.HasUppercase
                        else -> PasswordRules.NoUppercase
                    }

                    // Lowercase password criteria
                    createAccountViewModel.passwordRules.value = when {
                        lower >= 1 -> PasswordRules.HasLowercase
                        else -> PasswordRules.NoLowercase
                    }

                    // Number password criteria
                    createAccountViewModel.passwordRules.value = when {
                        // For "Abc12345" the length is 8 and all counts are at least 1, so
                        // isPasswordValid is true. "abcdefg1" has no uppercase letter and gives
                        // false.
                        num >= 1 -> PasswordRules.HasNumber
                        else -> PasswordRules.NoNumber
                    }

                    createAccountViewModel.isPasswordValid =
                        text.stringOf().length >= 8 && upper >= 1 && lower >= 1 && num >= 1
                    createAccountViewModel.updateFormState()
                })
                // Password rule display is driven by passwordRulesState from the view model, not
                // by passwordRules directly.
                createAccountViewModel.passwordRulesState.observe(
                    viewLifecycleOwner,
                    SignUpFormObserver(
                        binding,
                        0
                    )::invoke
                )
            }
        }
    }

    /**
     * Builds the biometric prompt that enrolment offers after a successful sign-up.
     */
    fun prepareBiometrics() {
        // BiometricPrompt invokes its callback on this executor, so the view model's callback runs
        // on IO threads, not the main thread.
        executor = Dispatchers.IO.asExecutor()
        biometricPrompt = BiometricPrompt(this, executor, biometricViewModel.getBiometricPromptCallback())
        promptInfo = biometricViewModel.buildPromptInfo(
            getString(R.string.enroll_biometric_title),
            getString(R.string.enroll_biometric_subtitle),
            getString(R.string.cancel)
        )
    }

    /**
     * Does nothing when the view is gone, because everything runs inside _binding?.let.
     */
    fun continueSignUp() {
        _binding?.let { binding ->
            if (remoteConfig.featureEmailVerification) {
                createAccountViewModel.signUpStatus.value = CreateAccountViewModel.SignUpStatus.ResetStatus
                val email = binding.etEmail.editableText.toPlainString()
                val deviceId = preferences.sharedPreferences.getString("registrationAttemptId", "").orEmpty()
                val fcmToken = ""
                val fName = ""
                val lName = ""
                val password= ""
                val dateOfBirth= ""
                val action = CreateAccountFragmentDirections.actionCreateAccountFragmentToVerifyEmailFragment(true, email, deviceId, fcmToken, fName, lName, password, dateOfBirth)
                navigateWithDirections(action)
                return@let
            }
            binding.progressBar.progressBar.visibility = View.VISIBLE
            // The lookup is keyed on the email text; its result reaches the observer registered
            // just below.
            lookupViewModel.lookup(binding.etEmail.editableText.stringOf()) // for signup form
            // The guard stops repeated calls from adding a new observer each time, which would
            // make every later lookup result get handled once per earlier call.
            if (!lookupViewModel.lookupResult.hasObservers()) {
                lookupViewModel.lookupResult.observe(
                    viewLifecycleOwner,
                    CreateAccountObserver(binding, this, 6)::invoke
                )
            }
        }
    }

    // Launcher destination onActivityResult
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> handleActivityResult(result) }

    /** The launcher's result, also handed here by the shared activity-result dispatcher. */
    fun handleActivityResult(result: ActivityResult) {
        // Any result code other than RESULT_OK is ignored, and the user stays on this screen.
        if (result.resultCode == Activity.RESULT_OK) {
            when {
                // With showGuestCart set, userBannerStatus chooses between the guest home page and
                // going back. The back path starts scanning first, then pops this fragment.
                args.showGuestCart -> {
                    when {
                        args.userBannerStatus -> findNavController().navigateToHomePageAsGuest(
                            args.id,
                            args.storeName
                        )

                        else -> {
                            onboardingUtil.startScanning()
                            findNavController().popBackStack()
                            return
                        }
                    }
                }

                else -> findNavController().navigateToHomePageAsGuest(
                    args.id,
                    args.storeName
                )
            }
        }
    }

    /**
     * Returns the binding the snackbar was shown on, or null with nothing shown once the view has
     * been destroyed.
     */
    fun showSnackbar(message: String, showRetryButton: Boolean): FragmentSignUpBinding? =
        _binding?.also { binding ->
            val snackbar = CustomSnackbar(
                binding.root, Snackbar.LENGTH_SHORT,
                message
            )
            // The retry action is added only on request; its click is handled by the shared click
            // listener with mode 4.
            if (showRetryButton) {
                snackbar.setAction(
                    getString(R.string.retry),
                    CreateAccountClickListener(this, 4)
                )
            }
            snackbar.show()
        }
}
