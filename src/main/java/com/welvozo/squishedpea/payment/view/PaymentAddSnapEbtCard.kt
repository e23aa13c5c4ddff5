/*
 * Builds the screen for adding a SNAP EBT card: after Dagger injection in onAttach, the view gets
 * window-inset or soft-keyboard handling, then text watchers on the card number and name fields.
 * Each watcher pushes a validation result into the shared PaymentAddNewCardViewModel and then
 * recomputes the add button's enabled state. The view model's error and UI-state LiveData are
 * observed with the view lifecycle and routed to the observer classes. Toolbar and button clicks
 * all go through SnapEbtClickListener, told apart by an integer code.
 */
package com.welvozo.squishedpea.payment.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.checkout.view.WindowInsetsPaddingListener
import com.welvozo.squishedpea.databinding.FragmentAddSnapEbtCardBinding
import com.welvozo.squishedpea.payment.viewmodel.PaymentAddNewCardViewModel
import com.welvozo.squishedpea.utils.TextFieldValidationService
import com.welvozo.squishedpea.utils.textValue
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class PaymentAddSnapEbtCard :
    BaseFragment<FragmentAddSnapEbtCardBinding>(FragmentAddSnapEbtCardBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var remoteConfig: RemoteConfig

    val viewModel: PaymentAddNewCardViewModel by viewModels { viewModelFactory }

    companion object {
        const val baseValue = 0

        /**
         * Takes the fragment as an argument so the watchers can call it, and does nothing once
         * _binding is null. It reads the error fields of the two name layouts rather than view
         * model state, so the button follows whatever last set those errors. Example: a
         * 15-character number keeps the button off, 19 characters with both names filled and no
         * errors turns it on, and 20 turns it off.
         */
        fun updateSaveButtonState(paymentAddSnapEbtCard: PaymentAddSnapEbtCard) {
            paymentAddSnapEbtCard.apply {
                _binding?.apply {
                    val cardNumber = etCardNumber.text.textValue
                    // Card number must be 16 to 19 characters and both names filled in without errors
                    btnAddCard.isEnabled = cardNumber.isNotEmpty() &&
                        cardNumber.length in 16..19 &&
                        tilFirstName.error == null &&
                        tilLastName.error == null &&
                        etFirstName.text.textValue.isNotEmpty() &&
                        etLastName.text.textValue.isNotEmpty()
                }
            }
        }
    }

    /**
     * Injection must finish before viewModel is first read, because the viewModels delegate reads
     * the lateinit viewModelFactory lazily and would throw if it were unset. The non-null cast
     * expects the host application to be a MainApplication.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.paymentMethodsComponent()
            .create().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // On API 30 and above, insets are handled by a listener on the binding root. Older
        // versions instead set the window's soft input mode to resize and show the keyboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            _binding?.root?.setOnApplyWindowInsetsListener(
                WindowInsetsPaddingListener(this@PaymentAddSnapEbtCard, 2)
            )
        } else {
            activity?.window.let { window ->
                window?.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                )
            }
        }
        return view
    }

    /**
     * Runs on every resume, so coming back to this screen from another one logs the screen view
     * again.
     */
    override fun onResume() {
        super.onResume()

        // Analytics Event
        AnalyticsHelper.logScreenView(
            "New SNAP EBT Card",
            fragmentName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appBarConfiguration = (activity as MainActivity).appBarConfiguration
        _binding?.toolbar?.toolbar?.apply {
            setupWithNavController(this@PaymentAddSnapEbtCard.findNavController(), appBarConfiguration)
            title = getString(R.string.snapcard_add_title)
            // The toolbar's navigation click uses code 0, and the buttons further down use codes 1
            // to 3 with the same listener class.
            setNavigationOnClickListener(SnapEbtClickListener(this@PaymentAddSnapEbtCard, 0))
        }
        _binding?.apply {
            etCardNumber.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Card number validity is computed here with the same 16 to 19 rule used for
                    // the button, and the view model only stores the result.
                    val cardNumber = editable.textValue
                    viewModel.cardNumberValid.value =
                        cardNumber.isNotEmpty() && cardNumber.length in 16..19
                    // This runs after the view model value is set, so the button check sees the
                    // current text on each edit.
                    updateSaveButtonState(this@PaymentAddSnapEbtCard)
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }
            })
            etFirstName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // The first name is checked through TextFieldValidationService and assigned
                    // here. The last name watcher below delegates to viewModel.validateLastName
                    // instead.
                    viewModel.firstNameValidation.value =
                        TextFieldValidationService.validateName(editable.textValue)
                    updateSaveButtonState(this@PaymentAddSnapEbtCard)
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }
            })
            etLastName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    viewModel.validateLastName(editable.textValue)
                    updateSaveButtonState(this@PaymentAddSnapEbtCard)
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }
            })
            imageButton.setOnClickListener(SnapEbtClickListener(this@PaymentAddSnapEbtCard, 1))
            btnAddCard.setOnClickListener(SnapEbtClickListener(this@PaymentAddSnapEbtCard, 2))
            button.setOnClickListener(SnapEbtClickListener(this@PaymentAddSnapEbtCard, 3))
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not stacked again when the view is recreated. Each receives the binding and an index
        // selecting the card number, first name or last name field.
        _binding?.apply {
            viewModel.cardNumberErrors.observe(
                viewLifecycleOwner,
                Observer(PaymentAddSnapEbtCardErrorObserver(this@PaymentAddSnapEbtCard, this, 0))
            )
            viewModel.firstNameErrors.observe(
                viewLifecycleOwner,
                Observer(PaymentAddSnapEbtCardErrorObserver(this@PaymentAddSnapEbtCard, this, 1))
            )
            viewModel.lastNameErrors.observe(
                viewLifecycleOwner,
                Observer(PaymentAddSnapEbtCardErrorObserver(this@PaymentAddSnapEbtCard, this, 2))
            )
        }

        // LiveData hands its latest value to a newly active observer, so uiState still reaches the
        // observer even though loadData is called first.
        viewModel.loadData()
        viewModel.uiState.observe(
            viewLifecycleOwner,
            Observer(SnapEbtCardUiStateObserver(this@PaymentAddSnapEbtCard))
        )
    }
}
