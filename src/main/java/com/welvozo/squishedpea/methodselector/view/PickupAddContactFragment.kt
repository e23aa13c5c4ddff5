/*
 * Collects a pickup contact's first name, last name and phone number, checks each field as it is
 * typed, and passes the entered values to the contact view model. Text watchers write field
 * statuses into the contact view model, whose LiveData feeds name validation observers, and every
 * edit re-runs updateSubmitButton to decide whether submitting is allowed. The save outcome
 * arrives through addStatus, which drives the progress bar and hands each result to
 * PickupAddContactObserver. Sign-in results read from the back stack entry's saved state, and
 * later secured-login status changes, go to the same observer type.
 */
package com.welvozo.squishedpea.methodselector.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentPickupContactInfoBinding
import com.welvozo.squishedpea.methodselector.viewmodel.PickupAddContactInfoViewModel
import com.welvozo.squishedpea.utils.TextFieldValidationService
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.getTextString
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.textOf
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.viewmodel.SecuredLoginStatus
import com.welvozo.squishedpea.view.viewmodel.UserViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Every helper reads _binding and returns early when it is null, so calls that arrive without a
 * view do nothing.
 */
@ExperimentalCoroutinesApi
class PickupAddContactFragment : BaseFragment<FragmentPickupContactInfoBinding>(
        inflate = FragmentPickupContactInfoBinding::inflate
) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * viewModels is lazy, so the factory lambda first runs on access, after onAttach has injected
     * viewModelFactory.
     */
    internal val contactViewModel: PickupAddContactInfoViewModel by viewModels { viewModelFactory }
    internal val userViewModel: UserViewModel by viewModels { viewModelFactory }

    private val args: PickupAddContactFragmentArgs by navArgs()


    override fun onAttach(context: Context) {
        // Injection follows super.onAttach so both injected fields are set before any later
        // callback can create a view model.
        super.onAttach(context)
        (activity?.application as MainApplication).component.methodSelectorComponent()
            .create().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The result is read from this entry's saved state, where another destination can leave it
        // under LOGIN_SUCCESS; observing with the entry as owner ties delivery to the entry's
        // lifecycle.
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<Boolean>("LOGIN_SUCCESS").observe(entry) {
                if (it != null) {
                    // The result becomes userViewModel's secured-login state (PickupAddContactObserver).
                    PickupAddContactObserver(this, 1)(it)
                    // Removing the key after handling stops the same result from being handled
                    // again.
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("LOGIN_SUCCESS")
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // From API 30 the keyboard's bottom inset is applied as padding by hand; older versions
        // use the window's adjust-resize mode instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            _binding?.root?.let { rootLayout ->
                // Keep the form above the keyboard
                rootLayout.setOnApplyWindowInsetsListener { _, insets ->
                    rootLayout.setPadding(0, 0, 0, insets.getInsets(WindowInsets.Type.ime()).bottom)
                    // Returning the insets unchanged lets child views still receive them.
                    insets
                }
            }
        } else {
            // STATE_VISIBLE also asks for the keyboard to show when the window takes focus.
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs the view again.
        AnalyticsHelper.logScreenView(
                getString(R.string.your_contact), fragmentName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The state the form opens with is not a sign-in it asked for: later changes (the login result
        // above) go on through PickupAddContactObserver.
        var openingState = userViewModel.securedLoginStatus.value != null
        // LiveData replays its current value to a new observer, so when a value exists the first
        // call only clears openingState; with no value every call is forwarded.
        userViewModel.securedLoginStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                // A required login hides the spinner, since no save continues until sign-in.
                SecuredLoginStatus.REQUIRE_LOGIN -> setProgressVisible(false)
                else -> Unit
            }
            if (openingState) openingState = false else PickupAddContactObserver(this, 2)(status)
        }

        setupToolbar()

        val binding = _binding

        if (binding != null) {
            binding.etFirstName.addTextChangedListener(afterTextChanged = { s ->
                contactViewModel.mutableFirstNameStatus.value = TextFieldValidationService.validate(s.textOf())

                updateSubmitButton()
            })

            binding.etLastName.addTextChangedListener(afterTextChanged = { s ->
                val text = s.textOf()
                contactViewModel.mutableLastNameStatus.value = when {
                    // Each branch is tested on its own, in order, so an empty or one-character
                    // name gives TooShort.
                    (text.length < 2) -> PickupAddContactInfoViewModel.LastNameStatus.TooShort
                    // Only names of two or more characters reach the shared validator: "A" is
                    // TooShort, and "Al" is Valid only if the validator accepts it.
                    TextFieldValidationService.validate(text) -> PickupAddContactInfoViewModel.LastNameStatus.Valid
                    else -> PickupAddContactInfoViewModel.LastNameStatus.Invalid
                }

                updateSubmitButton()
            })

            // TextView calls watchers in the order they were added, so formatting runs before the
            // emptiness check below on each edit.
            binding.etPhoneNumber.addTextChangedListener(
                    object : PhoneNumberFormattingTextWatcher() {
                    }
            )

            // An empty phone shows the mandatory message and hides progress; any text clears an
            // existing error, whatever set it, and the check avoids resetting the error on each
            // keystroke.
            binding.etPhoneNumber.addTextChangedListener(afterTextChanged = { s ->
                if (s.isNullOrEmpty()) {
                    val message = getString(R.string.phone_number_mandatory)
                    setProgressVisible(false)
                    binding.layoutPhoneNumber.error = message
                } else if (binding.layoutPhoneNumber.error != null) {
                    binding.layoutPhoneNumber.error = null
                }

                updateSubmitButton()
            })


            // The same observer type serves both names, with 0 passed for first name and 1 for
            // last name.
            contactViewModel.firstNameStatus.observe(viewLifecycleOwner, PickupNameValidationObserver(this, binding, 0)::invoke)

            contactViewModel.lastNameStatus.observe(viewLifecycleOwner, PickupNameValidationObserver(this, binding, 1)::invoke)

            // setText fires the watchers above, so the prefilled values get their statuses and
            // submit state computed at once; a missing telephone falls back to the delivery
            // address phone.
            contactViewModel.user.profile?.customerAddress?.also {

                binding.etFirstName.setText(it.firstName ?: "")
                binding.etLastName.setText(it.lastName ?: "")

                binding.etPhoneNumber.setText(
                    it.telephone ?: contactViewModel.user.userProfile?.deliveryAddress?.phone
                )
            }
        }

        // Only with this remote flag on does a successful add-card result also close this screen.
        if (remoteConfig.featureRemoveCardMandate) {
            setFragmentResultListener("ADD_NEW_CARD_STATUS") { _, bundle ->
                if (bundle.getBoolean("ADD_NEW_CARD_STATUS_SUCCESS")) {
                    findNavController().popBackStack()
                }
            }
        }

        // Progress is hidden for every status and shown again only for InProgress, so every other
        // status leaves it hidden.
        contactViewModel.addStatus.observe(viewLifecycleOwner) {
            setProgressVisible(false)
            when (it) {

                PickupAddContactInfoViewModel.AddPickupContactInfoStatus.InProgress -> {
                    setProgressVisible(true)
                }

                // Saved: on to payment; a failure names the phone as invalid (PickupAddContactObserver).
                is PickupAddContactInfoViewModel.AddPickupContactInfoStatus.Success -> {
                    PickupAddContactObserver(this, 0)(it)
                }

                else -> {
                    PickupAddContactObserver(this, 0)(it)
                }
            }
        }
    }

    private fun setupToolbar() {
        // The cast throws if the host activity is not MainActivity.
        val appBarConfiguration = (activity as MainActivity).appBarConfiguration

        val binding = _binding ?: return

        binding.toolbar.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        binding.toolbar.toolbar.title = getString(R.string.your_contact)
        // Replaces the click handler set by setupWithNavController, so the toolbar's navigation
        // button simply pops the back stack.
        binding.toolbar.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun updateSubmitButton() {

        val binding = _binding ?: return

        // Only enabled when the entered contact differs from the saved loyalty address
        val customerAddress = contactViewModel.user.profile?.customerAddress
        // With no saved customer address this is always true, so any complete entry can be submitted. The phone
        // is normalized before comparison, so "(555) 123-4567" matches a stored "5551234567".
        val isProfileChanged = customerAddress == null || (
                getTextString(binding.etFirstName) != (customerAddress.firstName
                        ?: "") || getTextString(binding.etLastName) != (customerAddress.lastName
                        ?: "") || PhoneNumberUtils.normalizeNumber(
                        getTextString(binding.etPhoneNumber)
                ) != (customerAddress.telephone ?: ""))

        // Submit needs all three fields non-empty, no error on any layout, a change from the saved
        // address and a phone passing isValid; prefilled, unedited values therefore leave it
        // disabled.
        val isEnabled = binding.etFirstName.editableText.isNotEmpty() && binding.etLastName.editableText.isNotEmpty() && binding.etPhoneNumber.editableText.isNotEmpty()
                && binding.layoutFirstName.error == null && binding.layoutLastName.error == null && binding.layoutPhoneNumber.error == null && isProfileChanged
                && binding.etPhoneNumber.isValid()

        binding.submitButton.isEnabled = isEnabled

        // Re-set on every call, but the fields are read at click time; the phone is saved in
        // normalized form, the same form compared against the stored telephone above.
        binding.submitButton.setOnClickListener {
            contactViewModel.saveContactInfo(
                getTextString(binding.etFirstName),
                getTextString(binding.etLastName),
                PhoneNumberUtils.normalizeNumber(getTextString(binding.etPhoneNumber))
            )
        }
    }

    /** Asks again for the secured sign-in that failed: the sign-in screen, as a secured login. */
    fun promptSecuredLogin() {
        navigateToUri(DeeplinkConstant.loginUri(true), null)
    }

    fun setProgressVisible(isVisible: Boolean) {

        val binding = _binding ?: return

        when (isVisible) {
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            true -> binding.progress.progressBar.visibility = View.VISIBLE
            else -> binding.progress.progressBar.visibility = View.GONE
        }
    }
}
