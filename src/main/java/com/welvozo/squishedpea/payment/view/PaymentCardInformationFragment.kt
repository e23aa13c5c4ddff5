/*
 * Shows one saved payment card passed in through navigation arguments, and lets the user give it a
 * nickname, make it the default, or remove it. onAttach injects the view-model factory and remote
 * config, then onViewCreated fills the views from args.paymentCard and wires the listeners. Each
 * edit re-runs updateSaveButton, which compares the form with the stored card. Saving and removing
 * go through PaymentMethodViewModel, and the fragment navigates back when the update or remove
 * state emits.
 */
package com.welvozo.squishedpea.payment.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.view.adapter.toEditable
import com.welvozo.squishedpea.databinding.FragmentPaymentCardInformationBinding
import com.welvozo.squishedpea.payment.viewmodel.PaymentMethodViewModel
import com.welvozo.squishedpea.utils.extension.textValue
import com.welvozo.squishedpea.utils.normalize
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class PaymentCardInformationFragment : BaseFragment<FragmentPaymentCardInformationBinding>(FragmentPaymentCardInformationBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var remoteConfig : RemoteConfig

    /**
     * The view model is created lazily on first access, so viewModelFactory must already be
     * injected by then; onAttach does that before onViewCreated first reads it.
     */
    internal val viewModel: PaymentMethodViewModel by viewModels { viewModelFactory }

    internal val args: PaymentCardInformationFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val application = activity?.application as MainApplication

        // Injection runs in onAttach so the lateinit fields are set before any view code reads
        // them; a null activity or an application that is not MainApplication makes the cast above
        // throw.
        application.component.paymentMethodsComponent().create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appBarConfiguration = (activity as MainActivity).appBarConfiguration
        fun FragmentPaymentCardInformationBinding.setToolbar() {
            toolbar.toolbar.apply {
                setupWithNavController(findNavController(), appBarConfiguration)
                title = getString(R.string.payment_card_information_view_title)
                setNavigationIcon(R.drawable.ic_close)
            }
        }

        fun FragmentPaymentCardInformationBinding.setView() {
            val paymentCard = args.paymentCard

            // A card number shorter than five characters yields the whole number; for
            // "4111111111111111" this gives "11111". The same value is reused in the removal
            // prompt.
            val last5 = paymentCard.number.takeLast(5)
            tvCardNumber.text = getString(R.string.payment_card_view_summary_add_card_replacement, paymentCard.cardType, last5)
            tvCardHolderName.text = paymentCard.cardHolder
            tvCardExpiration.text = paymentCard.expirationMonthDate

            // Any other card type leaves the logo as the layout defines it.
            when (paymentCard.cardType) {
                "VISA" -> ivCardLogo.setImageResource(R.drawable.ic_visa)
                "DISC" -> ivCardLogo.setImageResource(R.drawable.ic_discover)
                "AMEX" -> ivCardLogo.setImageResource(R.drawable.ic_amex)
                "MC" -> ivCardLogo.setImageResource(R.drawable.ic_mastercard)
            }

            val expiredCard = paymentCard.isExpired
            val expiringCard = paymentCard.isExpiring

            // The colour is only ever set to the error colour here; a card that is neither expired
            // nor expiring keeps the layout colour.
            if (expiredCard || expiringCard) {
                tvCardHolderName.setTextColor(resources.getColor(R.color.error_text, null))
            }

            tvCardExpirationWarning.isVisible = expiredCard || expiringCard
            // When both flags are true, the expired message wins because its branch is checked
            // first.
            tvCardExpirationWarning.text = when {
                expiredCard -> getString(R.string.payment_card_view_summary_warn_card_expired)
                expiringCard -> getString(R.string.payment_card_view_summary_warn_card_will_expire)
                else -> ""
            }

            // Set the card nickname
            etCardNickName.setText(paymentCard.nickName.toEditable())

            // Set the billing address
            paymentCard.billingAddress?.let {
                // With a null billing address this is skipped, and the field keeps its layout
                // text.
                tvBillingAddress.text = getString(
                    R.string.payment_card_view_summary_address_template,
                    it.addressLine1,
                    it.addressLine2,
                    it.city,
                    it.state,
                    it.zipCode,
                    it.country)
            }

            // The only card left, when it is the primary one, cannot be removed
            if (paymentCard.isDefault && args.paymentCardsListInfoSize == 1) {
                // In every other case the button keeps its layout state, so a non-default card, or
                // one default card among several, stays removable.
                removeCardButton.isEnabled = false

                tvPrimaryCardMsg.isVisible = true
            }

            setDefaultCheckbox.apply {
                isChecked = paymentCard.isDefault
                // A default card cannot be un-defaulted from here, so the box is locked and
                // dimmed. A non-default card can be ticked to become the default.
                isEnabled = !paymentCard.isDefault
                if (paymentCard.isDefault) {
                    setAlpha(0.4f)
                }
            }

            val isDefault = paymentCard.isDefault
            // Removing asks first; the dialog's remove button is PaymentCardRemoveConfirmListener.
            removeCardButton.setOnClickListener {
                // The positive button gets a null listener and is replaced after show(), because
                // getButton only returns the button once the dialog is shown. Setting the button's
                // own click listener also stops the automatic dismiss, so the dialog is handed to
                // PaymentCardRemoveConfirmListener.
                val dialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.remove_card)
                    .setMessage(getString(R.string.msg_remove_card_confirm, last5))
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.remove_card, null)
                    .show()
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setOnClickListener(PaymentCardRemoveConfirmListener(dialog, isDefault, this@PaymentCardInformationFragment, paymentCard))
            }

            // Re-check the save button whenever the nickname changes
            etCardNickName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateSaveButton()
                }
            })

            // Toggling the box changes the default-flag half of the comparison in
            // updateSaveButton.
            setDefaultCheckbox.setOnCheckedChangeListener { _, _ -> updateSaveButton() }

            updateCardButton.setOnClickListener {
                // The result arrives through updateSelectedCardState, whose observer below
                // navigates back.
                viewModel.updateSelectedCard(paymentCard, etCardNickName.textValue(), setDefaultCheckbox.isChecked)
            }

            // Force a state check
            updateSaveButton()
        }

        // Each block is skipped if the binding is already null.
        _binding?.apply {
            setToolbar()
        }

        _binding?.apply {
            setView()
        }

        _binding?.apply {
            // The note group is shown only while the edit-card-on-file feature flag is off.
            groupCardNote.isVisible = !remoteConfig.featureEditCardOnFile
        }

        viewModel.removeCardState.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        // One observer class serves both streams; the second argument, 0 or 1, tells it which
        // stream it is handling.
        viewModel.paymentMethodsEvent.observe(viewLifecycleOwner, PaymentCardInformationStateObserver(this, 0)::invoke)
        viewModel.addPaymentStatus.observe(viewLifecycleOwner, PaymentCardInformationStateObserver(this, 1)::invoke)
        viewModel.updateSelectedCardState.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }

    // The save button is enabled only when the nickname or the default flag differs from the stored card
    fun updateSaveButton() = _binding?.apply {
        // The typed text is compared with the stored nickname after trim and normalize. Example:
        // if the nickname is left as it is and the box is ticked on a non-default card, the second
        // test is true and the button turns on. Unticking the box turns it off again.
        updateCardButton.isEnabled = etCardNickName.textValue() != normalize(args.paymentCard.nickName.trim())
                || setDefaultCheckbox.isChecked != args.paymentCard.isDefault
    }
}
