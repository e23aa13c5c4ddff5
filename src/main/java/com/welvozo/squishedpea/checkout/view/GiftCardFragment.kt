/*
 * Lets the user check a gift card's balance and redeem all or part of it, either during checkout
 * or from elsewhere, depending on the navigation argument origin. onViewCreated configures the
 * views for that mode, asks CheckoutViewModel to clear gift card state and load applied cards,
 * then observes its LiveData for the lifetime of the view. The balance check and redeem buttons
 * call into the view model, and its results come back through those observers. The applied amount
 * shown and sent is the balance capped by the cart subtotal for the full option, or the typed
 * amount capped by the balance for the partial option.
 */
package com.welvozo.squishedpea.checkout.view

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.checkout.view.adapter.AppliedGiftCardsAdapter
import com.welvozo.squishedpea.checkout.viewmodel.CheckoutViewModel
import com.welvozo.squishedpea.databinding.FragmentGiftCardBinding
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.showKeyboard
import com.welvozo.squishedpea.utils.formatCurrency
import com.welvozo.squishedpea.utils.toAmountString
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import javax.inject.Inject

@ExperimentalCoroutinesApi
class GiftCardFragment : BaseFragment<FragmentGiftCardBinding>(FragmentGiftCardBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * The factory is lateinit and is injected in onAttach, so this lazy delegate must not be read
     * before the fragment is attached.
     */
    internal val checkoutViewModel: CheckoutViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Starts out with an empty list in onViewCreated; it is internal, so code outside this class
     * can reach it.
     */
    internal lateinit var appliedGiftCardsAdapter: AppliedGiftCardsAdapter

    /** Whether the next redeem success shows its message (GiftCardFragmentCallback's redeem case). */
    internal var showRedeemSuccess = false

    /**
     * Set by the giftCardAmount getter when the balance does not exceed the subtotal; nothing in
     * this class reads it.
     */
    private var partialAmountApplied = false

    internal val args by navArgs<GiftCardFragmentArgs>()

    companion object {
        // Its string form "0" is compared with the partial amount text to disable the apply
        // button.
        const val ZERO_VALUE = 0
        const val GIFT_CARD_SERVICE_ERROR = "GIFT_CARD_SERVICE_ERROR"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.checkoutComponent().create()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appBarConfig = (activity as MainActivity).appBarConfiguration

        _binding?.toolbar?.toolbar?.apply {
            val navController = findNavController()
            setupWithNavController(navController, appBarConfig)
            title = getString(R.string.gift_card)
        }

        _binding?.let { binding ->
            binding.etGiftCard.apply {
                // Clearing the text also leaves the check-balance button in its default state
                // until the first edit.
                setText("")
                //reset the value and reset button state
                addTextChangedListener(afterTextChanged = { editable ->
                    if (editable != null) {
                        // A card number needs at least two characters before the balance check is
                        // enabled; a null editable leaves the button unchanged.
                        binding.btnCheckBalance.isEnabled = editable.length >= 2
                    }
                })
            }
        }

        _binding?.apply {
            // In checkout mode the balance, description, applied-cards and purchase views are
            // shown and the plain title is hidden; any other origin does the reverse and focuses
            // the card field.
            val isCheckOut: Boolean = (args.origin == 1)
            tvTitle.isVisible = !isCheckOut
            tvBalanceTitle.isVisible = isCheckOut
            tvGiftDescription.isVisible = isCheckOut
            layoutAppliedGiftCards.isVisible = isCheckOut
            tvGiftPurchaseDescription.isVisible = isCheckOut
            btnGiftPurchase.isVisible = isCheckOut


            title.text = if (isCheckOut) {
                getString(R.string.uncaptured_amount)
            } else {
                //show keyboard on fragment open
                etGiftCard.apply {
                    requestFocus()
                    showKeyboard(this)
                }
                getString(R.string.enter_new_gift_card_number)
            }
        }

        // The gift card's purchase page, the site's (remote config's brand_gift_card_purchase_link).
        _binding?.btnGiftPurchase?.setOnClickListener {
            navigateToUri(DeeplinkConstant.globalWebViewUri(remoteConfig.brandGiftCardPurchaseLink, getString(R.string.gift_card_purchase)))
        }

        _binding?.let { binding ->
            binding.rvAppliedGiftCards.layoutManager = LinearLayoutManager(requireContext())
            appliedGiftCardsAdapter = AppliedGiftCardsAdapter(arrayListOf())

            binding.rvAppliedGiftCards.adapter = appliedGiftCardsAdapter
        }


        // These calls run before the observers below are registered, and LiveData delivers each
        // one's current value as soon as it is observed.
        with(checkoutViewModel) {
            clearGiftCardState()
            fetchAppliedGiftCards()
        }

        _binding?.let { binding ->
            with(checkoutViewModel) {

                // Inside this block, this is the view's lifecycle owner, so each observer stops
                // when the view is destroyed rather than the fragment.
                viewLifecycleOwner.apply {

                    giftCardLoading.observe(this) { isLoading ->
                        binding.progressBar.isVisible = isLoading == true
                    }

                    appliedGiftCards.observe(this) { giftCards ->
                        binding.layoutAppliedGiftCards.isVisible =
                            args.origin == 1 && !giftCards.isNullOrEmpty()
                    }
                    appliedGiftCardsState.observe(this, GiftCardFragmentCallback(binding, this@GiftCardFragment, 0)::invoke)

                    giftCardBalance.observe(this) { balance ->
                        binding.layoutGiftCardBalance.isVisible = balance != null
                        balance?.let { binding.tvGiftCardBalance.text = it.formatCurrency() }
                        // Refreshes the applied-amount text for the new balance, passing the
                        // full-amount button whatever its checked state is.
                        updateAppliedAmount(binding.fullAmount, binding.fullAmount.isChecked)
                    }

                    giftCardApplied.observe(this) { isApplied ->
                        binding.progressBar.isVisible = false
                        if (isApplied == true) {
                            // Only a true value leaves the screen; false or null just hides the
                            // progress bar.
                            findNavController().navigateUp()
                        }
                    }

                    giftCardError.observe(this) { error ->
                        // The service itself unreachable: the retry dialog (GiftCardFragmentCallback case 2).
                        if (error == GIFT_CARD_SERVICE_ERROR) return@observe GiftCardFragmentCallback(this@GiftCardFragment, binding)(error)
                        // Any other error is shown inline, and a null or empty error hides the
                        // label.
                        binding.tvGiftCardError.isVisible = !error.isNullOrEmpty()
                        binding.tvGiftCardError.text = error
                    }

                }
            }
        }

        setBindingCallbacks()
    }

    private val giftCardAmount: Double
        get() {
            // Falls back to 0.0 when no balance has been loaded. Example: with a balance of 50 and
            // a subtotal of 30 it returns 30, and with a balance of 20 it returns 20.
            var giftCardAmount = 0.0
            checkoutViewModel.giftCardBalance.value?.let { it ->
                when {
                    it > args.cartSubtotal.toDouble() -> {
                        giftCardAmount = args.cartSubtotal.toDouble()
                    }

                    it <= args.cartSubtotal.toDouble() -> {
                        giftCardAmount = it
                        partialAmountApplied = true
                    }
                }
            }
            return giftCardAmount
        }

    private val partialAmount: Double
        get() {
            // An empty field counts as 0.0. A missing binding makes the whole getter return 0.0.
            val partialAmountEntered = _binding?.etPartialAmount?.run {
                if (text?.isEmpty() == true) {
                    0.0
                } else {
                    text.toAmountString().toDouble()
                }
            } ?: return 0.0

            // The typed amount is capped by the balance. Example: typing 40 with a balance of 25
            // gives 25, and with no balance loaded the result is 0.0.
            return checkoutViewModel.giftCardBalance.value?.run {
                when {
                    this >= partialAmountEntered -> {
                        partialAmountEntered
                    }

                    else -> {
                        this
                    }
                }
            } ?: 0.0
        }

    /**
     * Both radio buttons call this for checking and unchecking alike. Only the checked call
     * changes the button state, the partial-amount field and the fonts, while the amount text is
     * refreshed every time.
     */
    internal fun updateAppliedAmount(buttonView: CompoundButton?, isChecked: Boolean) {

        _binding?.apply {
            if (isChecked) {
                // Choosing the full amount enables apply at once, while choosing partial disables
                // it until a non-zero amount is typed.
                btnApplyAmount.isEnabled =
                    buttonView?.id == R.id.fullAmount

                layoutPartialAmount.visibility =
                    if (buttonView?.id == R.id.partialAmount) View.VISIBLE else View.GONE
                (buttonView as RadioButton).also { radioButton ->

                    _binding?.apply {
                        // Both options are reset to normal weight before the checked one is
                        // bolded, so only one appears bold.
                        fullAmount.setTypeface(radioButton.typeface, Typeface.NORMAL)
                        partialAmount.setTypeface(radioButton.typeface, Typeface.NORMAL)
                    }
                    radioButton.setTypeface(
                        radioButton.typeface,
                        Typeface.BOLD
                    )
                }
            }
            tvAppliedAmount.visibility = View.VISIBLE

            tvAppliedAmount.text =
                getString(
                    R.string.amount_to_be_applied,
                    if (fullAmount.isChecked) {
                        // The amount text follows whichever option is checked at the moment, not
                        // just the button that triggered this call.
                        giftCardAmount
                    } else {
                        this@GiftCardFragment.partialAmount
                    }.formatCurrency()
                )
        }
    }

    private fun setBindingCallbacks() {
        _binding?.let { binding ->
            //Setting Listeners on Views

            with(binding) {

                btnCheckBalance.setOnClickListener {
                    // The balance result arrives through the giftCardBalance observer and any
                    // failure through giftCardError.
                    checkoutViewModel.getGiftCardBalance(binding.etGiftCard.text.toString())
                }
                fullAmount.setOnCheckedChangeListener { buttonView, isChecked ->
                    updateAppliedAmount(buttonView, isChecked)
                }
                partialAmount.setOnCheckedChangeListener { buttonView, isChecked ->
                    updateAppliedAmount(buttonView, isChecked)
                }


                etPartialAmount.addTextChangedListener(afterTextChanged = {

                    btnApplyAmount.isEnabled =
                        it != null && it.isNotEmpty() && it.toAmountString() != ZERO_VALUE.toString()

                    tvAppliedAmount.text =
                        getString(
                            R.string.amount_to_be_applied,
                            this@GiftCardFragment.partialAmount.formatCurrency()
                        )
                })

                btnApplyAmount.setOnClickListener {
                    // Sends the same capped amount that the label shows, and success leads back
                    // through the giftCardApplied observer.
                    checkoutViewModel.redeemGiftCardBalance(
                        binding.etGiftCard.text.toString(),
                        if (binding.fullAmount.isChecked) giftCardAmount else this@GiftCardFragment.partialAmount
                    )
                }

                btnCancel.setOnClickListener {
                    findNavController().navigateUp()
                }
            }
        }
    }

}
