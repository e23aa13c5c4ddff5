/*
 * Runs a form for adding a bank account. Dependencies are injected in onAttach. onViewCreated
 * fills the fields from the navigation args when present, then wires text, focus and checkbox
 * listeners that all lead back to updateSubmitButton, so the submit button is enabled only while
 * every check passes. View-model LiveData drives the error text, a progress view's visibility and
 * the final add status. The click handler passes the entered text to submitBankAccount.
 */
package com.welvozo.squishedpea.payment.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.view.adapter.formatDisplayText
import com.welvozo.squishedpea.databinding.FragmentPaymentAddNewBankAccountBinding
import com.welvozo.squishedpea.payment.viewmodel.PaymentMethodViewModel
import com.welvozo.squishedpea.utils.makeLinks
import com.welvozo.squishedpea.utils.textOrEmpty
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class PaymentAddNewBankAccountFragment :
    BaseFragment<FragmentPaymentAddNewBankAccountBinding>(FragmentPaymentAddNewBankAccountBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Created lazily on first access with the injected factory, so reading it before onAttach has
     * run the injection throws UninitializedPropertyAccessException.
     */
    val viewModel by viewModels<PaymentMethodViewModel> { viewModelFactory }
    private val args: PaymentAddNewBankAccountFragmentArgs by navArgs()

    /**
     * Update the submit button based on the state of the form
     */
    internal fun updateSubmitButton() {
        val bankName = viewModel.textOrEmpty(_binding?.e?.text)
        val hasBankNameOrCanUseDefault = bankName.isNotEmpty()

        val routingNumber = viewModel.textOrEmpty(_binding?.g?.text)
        // Only exactly nine characters count: "123456789" passes, while an eight-character entry
        // leaves the button disabled.
        val hasRoutingNumber = routingNumber.isNotEmpty() && routingNumber.length == 9

        val accountNumber = _binding?.d?.text.textOrEmpty()
        val retypeAccountNumber = _binding?.f?.text.textOrEmpty()
        val hasMatchingAccountNumbers =
            viewModel.accountNumbersMatch(accountNumber, retypeAccountNumber)

        // All four conditions must hold. Comparing isChecked with true makes a missing binding
        // count as unchecked rather than failing.
        _binding?.b?.let {
            it.isEnabled = hasBankNameOrCanUseDefault &&
                hasRoutingNumber &&
                hasMatchingAccountNumbers &&
                _binding?.c?.isChecked == true
        }
    }

    /**
     * Injection runs here, ahead of onViewCreated, because viewModelFactory and remoteConfig are
     * lateinit and must be set before viewModel is first read. The cast assumes the application is
     * a MainApplication.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.paymentMethodsComponent().create()
            .inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another one logs a fresh screen
        // view.
        AnalyticsHelper.logScreenView(
            screenName = AnalyticsHelper.buildLocation(
                ScreenName.MyAccount,
                Category.CheckingAccount
            ),
            screenClass = this.getFragmentName()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup toolbar
        val appBarConfig = (activity as MainActivity).appBarConfiguration
        _binding?.h?.b?.let {
            it.setupWithNavController(findNavController(), appBarConfig)
            it.title = getString(R.string.add_new_bank_account_btn)
            it.setNavigationIcon(R.drawable.ic_left_arrow_large)
            // This click listener is set after setupWithNavController, so it replaces the one that
            // call installed and routes the back press through the view model instead.
            it.setNavigationOnClickListener { viewModel.onBackPress(requireActivity()) }
        }

        /**
         * Init view state with supplied payment method fields from args bundle
         */
        args.paymentMethodDetails?.let { details ->
            val bankName = details.accountName
            // The fields are filled only when the args carry details. The account number goes into
            // both d and f, so the two entries start out identical.
            _binding?.e?.setText(formatDisplayText(bankName))

            val accountNumber = details.accountNumber
            _binding?.d?.setText(formatDisplayText(accountNumber))
            _binding?.f?.setText(formatDisplayText(accountNumber))

            val routingNumber = details.routingNumber
            // A null routing number is passed to setText as null, which leaves the field empty.
            _binding?.g?.setText(routingNumber?.let { formatDisplayText(it) })

            // Called explicitly because the text watchers are attached further down, so the
            // setText calls above do not trigger them.
            updateSubmitButton()
        }

        // Each watcher re-evaluates the whole form after every edit, so the button state tracks
        // each keystroke.
        _binding?.e?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                updateSubmitButton()
            }
        })

        _binding?.g?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                updateSubmitButton()
            }
        })

        _binding?.d?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                updateSubmitButton()
            }
        })

        _binding?.f?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Edits to f also send both account-number strings to the view model, with d's
                // current text first and the new text second.
                viewModel.onAccountNumberChanged(
                    _binding?.d?.text.textOrEmpty(),
                    p0.textOrEmpty()
                )
                updateSubmitButton()
            }
        })

        // The isChecked value is ignored because updateSubmitButton reads the checkbox state
        // itself.
        _binding?.c?.setOnCheckedChangeListener { _, isChecked -> updateSubmitButton() }

        // Whatever stateLiveData emits is written straight to j's error. The observer is tied to
        // the view lifecycle, so it stops when the view is destroyed.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { routingNumberError ->
            _binding?.j?.error = routingNumberError
        }

        // The routing number is checked only when focus leaves g, not on each keystroke.
        _binding?.g?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.onRoutingNumberEntered(_binding?.g?.text.textOrEmpty())
            }
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) { accountNumberError ->
            _binding?.i?.error = accountNumberError
        }

        // Repeats the account-number check from the f watcher when f loses focus.
        _binding?.f?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.onAccountNumberChanged(
                    _binding?.d?.text.textOrEmpty(),
                    _binding?.f?.text.textOrEmpty()
                )
            }
        }

        // Sends the text of e, g and d in that order. The retyped text in f is not passed.
        _binding?.b?.setOnClickListener {
            viewModel.submitBankAccount(
                _binding?.e?.text.textOrEmpty(),
                _binding?.g?.text.textOrEmpty(),
                _binding?.d?.text.textOrEmpty()
            )
        }

        /**
         * Style links for the T&C checkbox
         */
        _binding?.c?.let { checkbox ->
            checkbox.makeLinks(
                requireActivity().getColor(R.color.blue_0098D4),
                getString(R.string.terms_and_conditions) to View.OnClickListener {
                    // requireActivity is called at click time, when the fragment is expected to be
                    // attached.
                    viewModel.onTermsAndConditionsClick(requireActivity())
                }
            )
        }

        // A null emission hides k, because only an exact true makes it visible.
        viewModel.submitLiveData.observe(viewLifecycleOwner) { isSubmitting ->
            _binding?.k?.isVisible = isSubmitting == true
        }
        // The server's answer: kept (message, back to the list) or refused (its message in a dialog).
        viewModel.addPaymentStatus.observe(viewLifecycleOwner, Observer(BankAccountStateObserver(this, 0)))
    }
}
