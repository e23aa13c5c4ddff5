/*
 * Shows a dialog for editing the delivery address. It fills the fields from the user profile that
 * the shared time slot view model builds, and validates the address lines as the user types. Each
 * edit to address line one or two writes a validation result into a view model state and then
 * recomputes whether the save button is enabled. Observers tied to the view lifecycle pass the
 * view model's state back to the binding through helper classes built from this fragment and its
 * binding. Injection in onAttach has to run before the view model is first read, because the view
 * model delegate reads the injected factory.
 */
package com.welvozo.squishedpea.timeslot.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.content.Context

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentDeliveryAddressConfirmationBinding
import com.welvozo.squishedpea.payment.view.LambdaDispatcher
import com.welvozo.squishedpea.timeslot.viewmodal.TimeSlotSelectorViewModel
import com.welvozo.squishedpea.utils.TextFieldValidationService
import com.welvozo.squishedpea.utils.asText
import com.welvozo.squishedpea.view.BaseDialogFragment

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Dialog that lets the user confirm or edit the delivery address.
 */
@ExperimentalCoroutinesApi
class DeliveryAddressConfirmationFragment :
    BaseDialogFragment<FragmentDeliveryAddressConfirmationBinding>(
        FragmentDeliveryAddressConfirmationBinding::inflate
    ) {

    /**
     * Scoped to the activity, so this dialog shares one TimeSlotSelectorViewModel instance with
     * other fragments of that activity; the factory is read only on first access.
     */
    val viewModel: TimeSlotSelectorViewModel by activityViewModels { viewModelFactory }

    private val args: DeliveryAddressConfirmationFragmentArgs by navArgs()

    /** The arguments as the time slot result handler reads them. */
    val navArgsLazy: Lazy<DeliveryAddressConfirmationFragmentArgs> = navArgs()

    /** The screen class its screen views are logged with. */
    val analyticsScreenClass: String
        get() = fragmentName

    companion object {
        /**
         * Enables the save button when address line one and the ZIP code are filled
         * and neither input layout shows an error.
         */
        fun updateConfirmButton(fragment: DeliveryAddressConfirmationFragment) {
            // Only call this once the view exists, because binding is read directly.
            val binding = fragment.binding
            val hasAddressLine = binding.etAddressLineOne.text.asText().length > 0
            val hasZipCode = binding.etZipCode.text.asText().length > 0
            // Example: address line one "12 Main St" with an empty ZIP code makes hasZipCode
            // false, so the button stays disabled whatever the error state is.
            binding.btnSave.isEnabled = hasAddressLine && hasZipCode &&
                binding.tilAddressLineOne.error == null && binding.tilAddressLineTwo.error == null
        }
    }

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Injects viewModelFactory once the fragment is attached; onViewCreated reads viewModel later,
     * and resolving the delegate before this injection would throw on the uninitialized lateinit
     * factory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.timeSlotSelectorComponent().create().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Adjust-pan shifts the dialog window so the focused field stays above the soft keyboard
        // instead of resizing the layout; the safe calls skip this when there is no dialog or
        // window.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return view

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.apply {
                closeButton.setOnClickListener(
                    ClickHandler(
                        this@DeliveryAddressConfirmationFragment,
                        2
                    )
                )
                title.text = getString(R.string.edit_delivery_address)
            }


            // Runs before the text watchers are attached, so filling the fields here neither
            // triggers validation nor writes to the view model states.
            populateFields()

            etAddressLineOne.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(
                    editable: Editable?,
                ) {
                    // Stores the validation result for address line one in slotsState, then
                    // recomputes the save button from the new text.
                    viewModel.slotsState.value = TextFieldValidationService.validateAddressLine(editable.asText())
                    updateConfirmButton(this@DeliveryAddressConfirmationFragment)
                }
            })

            etAddressLineTwo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(
                    editable: Editable?,
                ) {
                    // Line two is checked against the shared address pattern, and the boolean
                    // match result goes into reserveState.
                    viewModel.reserveState.value = TextFieldValidationService.addressLinePattern.matcher(editable.asText()).matches()
                    updateConfirmButton(this@DeliveryAddressConfirmationFragment)
                }
            })

            btnSave.setOnClickListener(SaveClickListener(this@DeliveryAddressConfirmationFragment, binding))
            btnSaveAddress.setOnClickListener(SaveClickListener(binding, this@DeliveryAddressConfirmationFragment))
            btnCancel.setOnClickListener(ClickHandler(this@DeliveryAddressConfirmationFragment, 0))
            btnBack.setOnClickListener(ClickHandler(this@DeliveryAddressConfirmationFragment, 1));

            // Observed with viewLifecycleOwner, so these observers are removed when the view is
            // destroyed and stop touching the binding after that.
            viewModel.slotsStateView.observe(
                viewLifecycleOwner,
                Observer(DeliveryAddressConfirmationObserver(this@DeliveryAddressConfirmationFragment, binding, 0)))

            viewModel.reserveStateView.observe(
                viewLifecycleOwner,
                Observer(DeliveryAddressConfirmationObserver(this@DeliveryAddressConfirmationFragment, binding, 1)))

            viewModel.stateLiveDataAlias.observe(viewLifecycleOwner, LambdaDispatcher(19, this@DeliveryAddressConfirmationFragment)::invoke)

            viewModel.validationStateView.observe(viewLifecycleOwner, Observer(DeliveryAddressConfirmationObserver(binding, this@DeliveryAddressConfirmationFragment)))

            viewModel.buildUserProfile()

            // Logged on every view creation, so recreating the view logs another screen view.
            AnalyticsHelper.logScreenView("delivery address - confirm", "")
        }

    }

    fun populateFields() {
        binding.apply {
            // A null profile leaves every field, every group's visibility and the save button as
            // inflated.
            val profile = viewModel.buildUserProfile()
            profile?.let {
                etZipCode.setText(it.zipCode)

                // Only a signed-in user gets the address lines prefilled, and line two is set only
                // together with a non-empty line one, so a stored line two on its own is not
                // shown.
                if (viewModel.user.isSignedIn) {
                    groupLayoutSignIn.visibility = View.GONE
                    groupLayoutEditTexts.visibility = View.VISIBLE
                    buttonLayoutBottom.visibility = View.VISIBLE
                    layoutButtonSwitchPickup.visibility = View.GONE

                    val addressLine1 = it.addressLine1
                    if (!addressLine1.isNullOrEmpty()) {
                        etAddressLineOne.setText(addressLine1)
                        etAddressLineTwo.setText(it.addressLine2)
                    }
                } else {
                    // Signed-out users see the sign-in group next to the edit fields, while the
                    // ZIP code is still filled from the profile above.
                    groupLayoutSignIn.visibility = View.VISIBLE
                    groupLayoutEditTexts.visibility = View.VISIBLE
                    buttonLayoutBottom.visibility = View.VISIBLE
                    layoutButtonSwitchPickup.visibility = View.GONE
                }

                // Sets the initial state from the prefilled text only; after that,
                // updateConfirmButton also takes the input layout errors into account on each
                // edit.
                btnSave.isEnabled =
                    !etAddressLineOne.text.isNullOrEmpty() &&
                    !etZipCode.text.isNullOrEmpty()
            }
        }
    }
}
