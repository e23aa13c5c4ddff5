/*
 * Shows a checkout screen where the user enters how much of a SNAP balance to apply, validating
 * the typed amount against the balance passed in navigation arguments. Dependencies are injected
 * in onAttach, and onViewCreated then sets up the toolbar, the cart's SNAP-eligible items, the
 * balance header and the amount field. It reshapes the layout for the default-payment,
 * prefilled-update and new-card cases, and wires view-model LiveData, a back-stack result and
 * button clicks to the ApplySnapBenefitResultHandler and ButtonClickListener objects, each built
 * with this fragment and an index. Two dialog helpers and a scroll helper are public so those
 * objects can call back into the fragment.
 */
package com.welvozo.squishedpea.payment.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentApplySnapBenefitBinding
import com.welvozo.squishedpea.payment.viewmodel.PaymentAddNewCardViewModel
import com.welvozo.squishedpea.utils.extension.globalLayoutListenerKeyboard
import com.welvozo.squishedpea.utils.extension.observeBackStackResult
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

/**
 * Lets the user apply an amount of the SNAP benefit to the order.
 */
@ExperimentalCoroutinesApi
class ApplySnapBenefitFragment :
    BaseFragment<FragmentApplySnapBenefitBinding>(FragmentApplySnapBenefitBinding::inflate) {

    /**
     * Set by the injection in onAttach, and it must be set before either view-model delegate is
     * first read, which happens in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Read and cleared in onResume, so each time it is raised the recycler view is made visible on
     * only the next resume.
     */
    var needsLayoutRefresh = false

    val viewModel: PaymentAddNewCardViewModel by viewModels { viewModelFactory }

    var isSnapDialogShown: Boolean = false

    val mainViewModel: MainActivityViewModel by activityViewModels { viewModelFactory }

    val args: ApplySnapBenefitFragmentArgs by navArgs()

    var snapBalanceAmount: Double = 0.0

    /**
     * The colour span starts at the header's length and runs to the end, so only the appended
     * amount is green; with a 9-character header the span covers from index 9 onward. With
     * SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the amount's start takes the colour and text
     * appended after it does not.
     */
    fun setSnapBalanceText(headerText: String, snapBenefit: String) {
        // The amount after the header is highlighted
        val textColor = ContextCompat.getColor(requireContext(), R.color.peapod_green)

        val spannableText = SpannableStringBuilder()

        spannableText.append(headerText)

        val colorSpan = ForegroundColorSpan(textColor)
        val amountStart = spannableText.length
        spannableText.append(getString(R.string.dollar_txt_with_value, snapBenefit))
        spannableText.setSpan(colorSpan, amountStart, spannableText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        _binding?.tvSnapBalanceHeader?.text = spannableText
    }

    /**
     * The injection runs after super.onAttach, so the activity and its application are available
     * to reach the DI component.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.paymentMethodsComponent().create().inject(this)
    }

    override fun onResume() {
        super.onResume()

        if (needsLayoutRefresh) {
            _binding?.recyclerView?.visibility = View.VISIBLE

            needsLayoutRefresh = false
        }
        // Logged on every resume, including returns from screens stacked on top, not only the
        // first display.
        AnalyticsHelper.logScreenView(getString(R.string.apply_snap_benefit_page_title), getFragmentName())
    }


    /**
     * On view created, attach observers for Live data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Config top app bar
        val activity = (activity as MainActivity)
        val appBarConfiguration = activity.appBarConfiguration
        _binding?.toolbarLayout?.apply {
            toolbar.apply {
                setupWithNavController(findNavController(), appBarConfiguration)
                title = getString(R.string.seven_snap_benefit_title)
                // This replaces the click handling installed by setupWithNavController, so the
                // back tap can log the analytics event before it performs the same navigate-up.
                setNavigationOnClickListener {
                    //Analytics call for Click Event for Back button
                    AnalyticsHelper.logClick(
                        "Checkout",
                        "Back",
                        "Apply SNAP Benefits",
                        "order"
                    )
                    NavigationUI.navigateUp(findNavController(), appBarConfiguration)
                }
            }
        }

        // Only the SNAP eligible items of the cart
        val cartDetails = viewModel.cartRepository.cartDetails
        if (cartDetails != null) {
            // Items whose wrapper or cartItem is null are dropped, and a null cartItems list
            // leaves a null value in snapCheckEligibleItemsCount.
            val snapEligibleItemsList = cartDetails.cartItems?.filter { it?.cartItem?.isSnapEligible == true }
            viewModel.snapCheckEligibleItemsCount.value = (snapEligibleItemsList)
        }

        // Requested before the observers below are attached; because LiveData hands its latest
        // value to a new observer, a result stored earlier is still delivered.
        viewModel.getSnapCheckBalance()
        val snapBenefit = args.snapBenefit

        _binding?.apply {
            setSnapBalanceText(getString(R.string.seven_snap_benefit_section_header), snapBenefit)

            // Setting the text here already fires the watcher below, so btnApply's initial enabled
            // state comes from validating the full balance; later branches that disable the button
            // must run after their own setText.
            etSnapAmount.setText(getString(R.string.dollar_txt_with_value, snapBenefit))

            btnPrimaryAction.setOnClickListener(ButtonClickListener(this@ApplySnapBenefitFragment, 0))

            // React to the soft keyboard showing or hiding
            _binding?.root?.globalLayoutListenerKeyboard(ApplySnapBenefitResultHandler(this@ApplySnapBenefitFragment, 0))

            etSnapAmount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // The amount (after the leading dollar sign) must be above zero and within the balance
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    _binding?.apply {
                        val amountLength = etSnapAmount.length()
                        val exceedsBalance: Boolean
                        // drop(1) strips the leading currency character before parsing. With a
                        // balance of 25.00, "$30" parses to 30.0, shows the exceeds error and
                        // disables Apply, while "$20" passes this check. args.snapBenefit must
                        // itself parse as a Double or this line throws.
                        if (amountLength > 1 &&
                            (etSnapAmount.text.toString().drop(1).toDoubleOrNull() ?: 0.0) > args.snapBenefit.toDouble()
                        ) {
                            layoutSnapAmount.error = getString(R.string.snap_amount_exceeds_balance_error)
                            btnApply.isEnabled = false
                            exceedsBalance = true
                        } else {
                            exceedsBalance = false
                        }
                        // Text that does not parse counts as 0.0, so "$", "$0" and "$abc" all show
                        // the zero error. Apply is re-enabled and the error cleared only when
                        // neither this nor the balance check failed.
                        if (etSnapAmount.length() > 1 && (etSnapAmount.text.toString().drop(1).toDoubleOrNull() ?: 0.0) == 0.0 ||
                            etSnapAmount.length() == 1
                        ) {
                            layoutSnapAmount.error = getString(R.string.snap_amount_zero_error)
                            btnApply.isEnabled = false
                        } else if (!exceedsBalance) {
                            if (layoutSnapAmount.error != null) {
                                layoutSnapAmount.error = null
                            }
                            btnApply.isEnabled = true
                        }
                    }
                }

                // Keep the leading dollar sign when the field is cleared
                override fun afterTextChanged(s: Editable?) {
                    // The setText call fires the watcher again, and the reset does not repeat
                    // because the field is then no longer empty, as long as the restored string is
                    // not empty.
                    if (etSnapAmount.length() == 0) {
                        etSnapAmount.setText(R.string.initial_dollar)
                        etSnapAmount.setSelection(s.toString().length + 1)
                    }
                }
            })
        }
        // In the default-payment case the header, labels and primary button are switched to the
        // remove-payment-method wording, and the applied amount comes from args.snapAmount rather
        // than the balance.
        if (args.isSnapDefaultPaymentMethod) {
            setSnapBalanceText(getString(R.string.snap_payment_method_section_header), snapBenefit)
            _binding?.apply {
                tvPaymentMethodAction.text = getString(R.string.remove_as_payment_method)
                appliedSnapLayout.visibility = View.VISIBLE
                tvSelectionHeader.text = getString(R.string.seven_snap_benefit_selection_header)
                btnPrimaryAction.text = getString(R.string.seven_snap_benefit_remove_payment_method_button)

                tvAppliedSnapAmount.text = getString(R.string.dollar_txt_with_value, args.snapAmount)
            }

        }

        // The "don't use" button is shown only for an update with a prefilled amount where SNAP is
        // not already the default method.
        if (args.isPrefilledUpdateAmountCase && args.isSnapDefaultPaymentMethod.not()) {
            _binding?.btnDontUseSnap?.visibility = View.VISIBLE
        }

        // This branch runs after the one above, so if both flags hold the button ends up GONE. The
        // field is disabled after setText, because setText runs the watcher, which could otherwise
        // leave Apply enabled.
        if (args.addNewCard  && args.isSnapDefaultPaymentMethod.not()) {

            _binding?.apply {
                etSnapAmount.setText(getString(R.string.dollar_txt_with_value, args.snapAmount))

                appliedSnapLayout.visibility = View.VISIBLE
                etSnapAmount.isEnabled = false
                btnApply.isEnabled = false

                btnDontUseSnap.visibility = View.GONE

                tvAppliedSnapAmount.text = getString(R.string.dollar_txt_with_value, args.snapAmount)

                setSnapBalanceText(getString(R.string.seven_snap_benefit_section_header), snapBenefit)
            }
        }

        // This is an exact string match, so a balance written as "0" or "0.0" does not lock the
        // field here.
        if (args.snapBenefit == "0.00") {
            _binding?.etSnapAmount?.isEnabled = false
            _binding?.btnApply?.isEnabled = false
        }


        // The result stored under "PIN_PAD_KEY" on the back stack goes to handler index 1; indices
        // 2 to 6 below each receive one view-model LiveData.
        observeBackStackResult("PIN_PAD_KEY", ApplySnapBenefitResultHandler(this, 1))
        viewModel.snapBenefit.observe(viewLifecycleOwner, ApplySnapBenefitResultHandler(this, 2)::invoke)

        _binding?.tvSnapAction?.setOnClickListener(ButtonClickListener(this, 1))

        viewModel.ebtPinpad.observe(viewLifecycleOwner, ApplySnapBenefitResultHandler(this, 3)::invoke)

        viewModel.ebtDeleteAccountStatus.observe(viewLifecycleOwner, ApplySnapBenefitResultHandler(this, 4)::invoke)

        viewModel.ebtAccountStatus.observe(viewLifecycleOwner, ApplySnapBenefitResultHandler(this, 5)::invoke)

        viewModel.ebtEligibleItems.observe(viewLifecycleOwner, ApplySnapBenefitResultHandler(this, 6)::invoke)

        _binding?.btnDontUseSnap?.setOnClickListener(ButtonClickListener(this, 2))

    }

    /**
     * The scroll is relative: it moves by the field's y within its parent plus 200 pixels, so a
     * field at y = 600 scrolls the view by 800. It is launched on lifecycleScope and does nothing
     * once the binding is gone.
     */
    fun scrollUpToElement() {
        lifecycleScope.launch {
            _binding?.scrollView?.let { scrollView ->
                val scrollUpPos = _binding?.etSnapAmount?.y?.toInt()
                if (scrollUpPos != null) {
                    scrollView.smoothScrollBy(0, scrollUpPos + 200)
                }
            }
        }
    }

    /**
     * Both callbacks ignore the dialog and button index, so each button runs its callback and then
     * the dialog is dismissed.
     */
    fun showConfirmDialog(
        title: String,
        message: String,
        positiveText: String? = null,
        negativeText: String,
        positiveCallback: () -> Unit = {},
        negativeCallback: () -> Unit = {}
    ) {
        val cancel: (DialogInterface?, Int) -> Unit = {
                dialog,
                which -> negativeCallback()
        }
        val ok: (DialogInterface?, Int) -> Unit = {
                dialog,
                which -> positiveCallback()
        }

        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(negativeText, cancel)
            .setPositiveButton(positiveText, ok)
            .show()
    }

    /**
     * The confirm dialog as the SNAP result handler shows it: an optional cancel (negative)
     * label, a positive label whose action runs on tap, and a neutral action that runs when the
     * dialog's single button closes it.
     */
    @JvmName("showSnapConfirmDialog")
    fun showConfirmDialog(
        title: String,
        message: String,
        negativeButtonLabel: String? = null,
        positiveButtonLabel: String? = null,
        positiveAction: (() -> Any)? = null,
        neutralAction: (() -> Any)? = null
    ) {
        // The @JvmName is required because this overload and the one above erase to the same JVM
        // parameter types, both Strings and Function0s. Kotlin callers still choose between them
        // by parameter names and types.
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
        // Without a label no negative button is added, and the negative button only dismisses the
        // dialog.
        if (negativeButtonLabel != null) {
            builder.setNegativeButton(negativeButtonLabel) { _, _ -> }
        }
        // One tap runs positiveAction and then neutralAction, in that order, and either may be
        // null and skipped.
        builder.setPositiveButton(positiveButtonLabel) { _, _ ->
            positiveAction?.invoke()
            neutralAction?.invoke()
        }
        builder.show()
    }

    companion object {
        /** Read by IndexedValueProvider to load this class. */
        const val initialIndex = 0
    }
}
