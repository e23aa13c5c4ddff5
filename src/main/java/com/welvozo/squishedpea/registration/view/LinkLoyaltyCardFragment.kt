/*
 * Shows a dialog where the user enters a last name and card number to link a loyalty card, sends
 * them to LoyaltyCardViewModel and reacts to the status events it emits. onAttach injects
 * viewModelFactory, and this must happen before viewModel is first read in onViewCreated. The
 * header texts depend on the comingFrom argument, and the number field is prefilled from
 * phoneNumber. Status events go to LambdaDispatcher along with this fragment, and the view model's
 * event and state are reset on cancel and whenever this screen's back stack entry resumes.
 */
package com.welvozo.squishedpea.registration.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentLinkLoyaltyBinding
import com.welvozo.squishedpea.payment.view.LambdaDispatcher
import com.welvozo.squishedpea.registration.viewmodel.LoyaltyCardViewModel
import com.welvozo.squishedpea.view.BaseDialogFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class LinkLoyaltyCardFragment :
    BaseDialogFragment<FragmentLinkLoyaltyBinding>(FragmentLinkLoyaltyBinding::inflate) {

    private val navArgs: LinkLoyaltyCardFragmentArgs by navArgs()

    /** The screen's arguments, as the link status handler reads them. */
    val args: LinkLoyaltyCardFragmentArgs
        get() = navArgs
    /**
     * Set only by inject in onAttach; reading viewModel before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: DaggerViewModelFactory
    /**
     * Created lazily on first access, using the injected factory.
     */
    private val viewModel by viewModels<LoyaltyCardViewModel> { viewModelFactory }

    /**
     * Injection runs here so that the factory is in place before onViewCreated first touches
     * viewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.registrationComponent().create()
            .inject(this)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHelper.logScreenView("Link Rewards Card", fragmentName)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeToolbar.ivClose.setOnClickListener {
            // Passing false keeps myStoreFragment on the stack and removes everything above it.
            view.findNavController().popBackStack(R.id.myStoreFragment, false)
        }
        binding.includeToolbar.tvTitle.text = getString(R.string.add_card_toolbar_title)
        val navController = findNavController()
        // Throws IllegalArgumentException if link_loyalty_card is not on the back stack.
        val backStackEntry = navController.getBackStackEntry(R.id.link_loyalty_card)

        // Any other value leaves the header texts as the layout defines them.
        when (navArgs.comingFrom) {
            "SignUp" -> {
                val text = getString(
                    R.string.rewards_signup_title,
                    getString(R.string.app_name)
                )
                binding.tvHeader.text = text
                val subtitle = getString(R.string.rewards_signup_subtitle)
                binding.tvSubHeader.text = subtitle
            }

            "CreateLoyaltyAccount" -> {
                val text = getString(R.string.add_loyalty_card_title)
                binding.tvHeader.text = text
                val subtitle = getString(R.string.add_loyalty_card_subtitle)
                binding.tvSubHeader.text = subtitle
            }
        }
        val phoneNumber: String = navArgs.phoneNumber
        binding.etNumber.setText(phoneNumber)

        binding.layoutNumber.setEndIconOnClickListener {
            binding.etNumber.text?.clear()
        }
        // Clears the required error once the field has text; an empty field keeps the error.
        binding.etLastName.addTextChangedListener(afterTextChanged = {
            if (!binding.etLastName.editableText.isNullOrEmpty() && binding.layoutLastName.error != null) binding.layoutLastName.error =
                null
        })
        binding.etNumber.addTextChangedListener(afterTextChanged = {
            if (!binding.etNumber.editableText.isNullOrEmpty() && binding.layoutNumber.error != null) binding.layoutNumber.error =
                null
        })
        // Added after setText, so the prefilled number does not fire this watcher, and the button
        // starts in its layout-defined enabled state.
        binding.etNumber.addTextChangedListener(SetupUiWatcher())
        viewModel.viewEvent.observe(viewLifecycleOwner) { event -> handleSignInViewEvent(event) }

        // ON_RESUME also fires when a screen pushed on top is popped, so a stale status is cleared
        // instead of being handled again.
        backStackEntry.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) viewModel.resetEventAndState()
        })
        // The reset comes before the pop so that the next visit starts with no leftover event.
        binding.btnCancel.setOnClickListener {
            viewModel.resetEventAndState()
            navController.popBackStack()
        }
        binding.btnLinkCard.setOnClickListener { setDoneAction() }
    }

    /**
     * Links the card once both fields are filled; an empty field shows its required message.
     */
    private fun setDoneAction() {
        val lastName = binding.etLastName.editableText?.toString().orEmpty()
        val number = binding.etNumber.editableText?.toString().orEmpty()
        // Both checks run, so both errors can show at once; with last name "" and number "123",
        // only the last-name error is set and linkCard is not called.
        if (lastName.isEmpty()) binding.layoutLastName.error = getString(R.string.error_message_required)
        if (number.isEmpty()) binding.layoutNumber.error = getString(R.string.error_message_required)
        if (lastName.isNotEmpty() && number.isNotEmpty()) {
            viewModel.linkCard(lastName, number)
        }
    }

    /** The link request's progress, success or failure; a reset (null) shows nothing. */
    private fun handleSignInViewEvent(event: LoyaltyCardViewModel.LinkCardStatus?) {
        // A null comes from resetEventAndState and is skipped.
        if (event != null) LambdaDispatcher(1, this).invoke(event)
    }

    /** Enables linking while a card number is entered. */
    inner class SetupUiWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // _binding is null after the view is destroyed, so a late callback does nothing.
            _binding?.btnLinkCard?.isEnabled = !s.isNullOrEmpty()
        }
    }
}
