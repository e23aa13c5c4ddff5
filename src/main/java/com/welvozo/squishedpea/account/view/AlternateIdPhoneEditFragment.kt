/*
 * Lets the user edit the phone number used as an alternate ID for a loyalty card, then sends them
 * on to the verify screen. Dagger injection in onAttach supplies the factory that the lazy view
 * model delegate needs. onViewCreated links the view model's LiveData to the text field, formats
 * input as a phone number and enables the button only for focused, non-empty input. The
 * editRequested flag ensures navigation happens only after this screen's own button press.
 */
package com.welvozo.squishedpea.account.view

import app.ui.listeners2.ActionClickListener
import android.content.Context
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.viewmodel.UpdateLoyaltyViewModel
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentAltIdPhoneEditBinding
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class AlternateIdPhoneEditFragment : BaseFragment<FragmentAltIdPhoneEditBinding>(FragmentAltIdPhoneEditBinding::inflate) {

    /**
     * Injection must finish before viewModel is first read, because the lazy viewModels delegate
     * reads the lateinit viewModelFactory and would throw if it were unset.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.userAccountComponent().create().inject(this@AlternateIdPhoneEditFragment)
    }

    private val viewModel: UpdateLoyaltyViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    private val navArgs: AlternateIdPhoneEditFragmentArgs by navArgs()

    /**
     * Set by the button and cleared on success, so a Success value that LiveData delivers again to
     * a new observer cannot navigate without a fresh press.
     */
    private var editRequested = false

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another screen view.
        AnalyticsHelper.trackScreenView(
            AnalyticsHelper.logScreenView(
                ScreenName.MyAccount,
                Category.LoyaltyCardNumberAltId,
                component = Component.AltId,
            ),
            fragmentName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.toolbar?.closeButton?.setOnClickListener(ActionClickListener(4, this))
        _binding?.toolbar?.titleText?.text = getString(R.string.alternate_id_title)

        _binding?.apply {
            // Observers bound to viewLifecycleOwner are removed with the view, so a recreated view
            // does not stack duplicate observers.
            viewModel.alternateIdStatus.observe(viewLifecycleOwner) { altId ->
                editText.setText(altId?.toString())
            }
            viewModel.loyaltyCardStatus.observe(viewLifecycleOwner, AlternateIdPhoneEditObserver(this, 0)::invoke)
            // The profile's phone fills the field.
            viewModel.loyaltyProfile.observe(viewLifecycleOwner, AlternateIdPhoneEditObserver(this, 1)::invoke)
            // Inserts separators as digits are typed, and that formatted text is what is later
            // passed on as the phone.
            val phoneTextWatcher = object : PhoneNumberFormattingTextWatcher() {}
            editText.addTextChangedListener(phoneTextWatcher)
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Text set by the observers while the field lacks focus leaves the button
                    // disabled, so a prefilled value stays unsubmittable until the user focuses
                    // the field and edits it.
                    button.isEnabled = !editable.isNullOrEmpty() && editText.hasFocus()
                }
            })

            button.setOnClickListener {
                editRequested = true
                // Falls back to an empty card number while the profile, or its loyaltyProfile, is
                // still null.
                viewModel.editAltLoyalty(
                    loyaltyCard = viewModel.loyaltyProfile.value?.loyaltyProfile?.cardNumber ?: "",
                    altId = navArgs.altId,
                )
            }

            // A successful edit after the button press navigates to the verify screen, passing
            // the field's current formatted text as the phone and the same altId.
            viewModel.updateAlternateIdStatus.observe(viewLifecycleOwner) {
                // Ignores every non-Success status, and any Success that arrives while no press is
                // pending.
                if (!editRequested || it != UpdateLoyaltyViewModel.UpdateAlternateIdStatus.Success) return@observe
                // Cleared before navigating so that a repeated Success emission cannot navigate
                // twice.
                editRequested = false
                findNavController().navigate(
                    AlternateIdPhoneEditFragmentDirections.actionAltIdPhoneEditFragmentToAlternateIdPhoneVerifyFragment(
                        phone = editText.text.toString(),
                        altId = navArgs.altId,
                    )
                )
            }
        }

        // The loaded value reaches the field through the alternateIdStatus observer registered
        // above.
        viewModel.loadAlternateId(altId = navArgs.altId)

        // Builds the message by inserting the phone_number string into the
        // alternate_id_phone_message template.
        _binding?.messageText?.text = getString(R.string.alternate_id_phone_message, getString(R.string.phone_number))

    }

    companion object {
        const val unsetValue = 0
    }
}
