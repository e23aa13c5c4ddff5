/*
 * Shows an editing screen for a brand loyalty card number and forwards the entered number to
 * UpdateLoyaltyViewModel, either to link it or to replace the card. Dagger injection in onAttach
 * has to run before anything reads viewModel, because the viewModels factory lambda reads the
 * injected factory. onViewCreated first initializes the view model with the customerId navigation
 * argument. It then limits the input length using the validation rules and ties button enablement
 * and error clearing to text changes. Status, profile, barcode-request and UI-state LiveData are
 * each handed to separate observer objects, all scoped to the view lifecycle.
 */
package com.welvozo.squishedpea.account.view

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.viewmodel.UpdateLoyaltyViewModel
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentBrandCardEditBinding
import com.welvozo.squishedpea.databinding.LayoutReplaceCardSuccessBinding
import com.welvozo.squishedpea.utils.extension.editableToString
import com.welvozo.squishedpea.utils.textOf
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class BrandCardAndAltIdFragment : BaseFragment<FragmentBrandCardEditBinding>(FragmentBrandCardEditBinding::inflate) {

    val args: BrandCardAndAltIdFragmentArgs by navArgs()

    /**
     * The factory lambda reads the lateinit viewModelFactory, so the first access must come after
     * the injection in onAttach.
     */
    private val viewModel: UpdateLoyaltyViewModel by viewModels { viewModelFactory }

    private var successBinding: LayoutReplaceCardSuccessBinding? = null

    /**
     * The rules are fetched once, on first access. They may be null, so every use here checks for
     * null first.
     */
    private val brandCardValidationMatrix by lazy {
        UpdateLoyaltyViewModel.getCardNumberValidationRules()
    }

    /**
     *Dagger ViewModelProvider factory
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Inject dependencies into the fragment
     */
    override fun onAttach(context: Context) {
        // Injection follows super.onAttach and comes before onViewCreated, which is the first
        // place viewModel is read.
        super.onAttach(context)
        (activity?.application as MainApplication).component.userAccountComponent().create().inject(this)
    }

    override fun onResume() {
        // The screen view is logged on every resume, including when the user returns from another
        // destination.
        super.onResume()
        AnalyticsHelper.logScreenView(
            AnalyticsHelper.buildScreenName(ScreenName.MyAccount, Category.LoyaltyCardNumberAltId),
            fragmentName
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.apply {

            headerTopToolbar.tvTopBarTitle.text =
                getString(R.string.text_label_brand_card_and_alternate_id)

            headerTopToolbar.cancelAction.setOnClickListener(BrandCardAndAltIdClickListener(this@BrandCardAndAltIdFragment, 2))
        }

        // The view model is initialized before any of its LiveData is observed below.
        viewModel.initialize(args.customerId)

        _binding?.apply {
            val rules = brandCardValidationMatrix

            if (rules != null) {
                // This caps typed or pasted input at maxLen characters. With null rules there is
                // no cap.
                etNumber.filters = arrayOf(InputFilter.LengthFilter(rules.maxLen))
            }

            tvSecondaryMsg.text = getString(R.string.text_edit_brand_card_msg)

            viewModel.statusLiveData.observe(viewLifecycleOwner, BrandCardEditObserver(this, 0)::invoke)
            viewModel.profileData.observe(viewLifecycleOwner, BrandCardEditObserver(this, 1)::invoke)

            // Done is enabled only when the text is non-empty and differs from the profile's card
            // number; for example, with a profile card of "123" and a typed "123", Done stays
            // disabled. Update only needs non-empty text. An error is cleared once the text
            // becomes valid.
            etNumber.addTextChangedListener(afterTextChanged = {

                btnDone.isEnabled = !it.isNullOrEmpty() &&
                    it.editableToString() != (viewModel.profileData.value?.loyaltyProfile?.cardNumber ?: "")

                btnUpdate.isEnabled = (it?.isNotEmpty() == true)

                if (viewModel.isValidCardNumber(etNumber.editableText.textOf()) && layoutNumber.error != null) {
                    layoutNumber.error = null
                }
            })

            layoutNumber.apply {

                // The end icon starts hidden. When shown, clicking it clears the field.
                isEndIconVisible = false
                setEndIconOnClickListener {
                    _binding?.etNumber?.text?.clear()
                }
            }

            val navBackStackEntry = findNavController().getBackStackEntry(R.id.brand_card_and_altid_fragment)
            // The field is cleared when the back stack entry resumes while this fragment is the
            // current destination, for example when the user navigates back to it.
            val observer = LifecycleEventObserver { _, event ->

                if (event == Lifecycle.Event.ON_RESUME &&
                    findNavController().currentDestination?.id == R.id.brand_card_and_altid_fragment
                ) {
                    etNumber.text = null
                }
            }
            navBackStackEntry.lifecycle.addObserver(observer)
            // The back stack entry can outlive this view, so the observer is removed when the view
            // is destroyed. Otherwise it would keep a reference to a stale binding.
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    navBackStackEntry.lifecycle.removeObserver(observer)
                }
            })

            btnUpdate.setOnClickListener {
                updateCardNumber(replaceCard = false)
            }

            btnDone.setOnClickListener(BrandCardAndAltIdClickListener(this@BrandCardAndAltIdFragment, 1))

            viewModel.scanBarcodeRequest.observe(
                viewLifecycleOwner,
                ObserverDispatcher(1, this, this@BrandCardAndAltIdFragment)::invoke
            )
        }

        viewModel.uiState.observe(viewLifecycleOwner, UiStateObserver(0, this)::invoke)
    }

    fun updateCardNumber(replaceCard: Boolean) {
        _binding?.apply {
            // Invalid input shows an error naming maxLen and returns without calling the view
            // model. If the rules are null, it returns silently.
            if (!viewModel.isValidCardNumber(etNumber.editableText.textOf()) ||
                !viewModel.isValidCardNumber(etNumber.editableText.textOf())
            ) {

                val rules = brandCardValidationMatrix

                rules?.apply {
                    layoutNumber.error = getString(
                        R.string.text_error_msg_enter_card_number,
                        maxLen.textOf()
                    )
                }

                return
            }

            // A stale error is cleared before the request is sent.
            if (layoutNumber.error != null) {
                layoutNumber.error = null
            }

            if (replaceCard) {

                // The zip code comes from the profile's address. An empty string is sent when the
                // profile or the address is absent.
                viewModel.replaceCard(
                    etNumber.editableText.textOf(),
                    viewModel.profileData.value?.loyaltyProfile?.address?.zip ?: ""
                )
            } else {

                // The progress bar is shown only on the link path, not on the replace path.
                _binding?.progressLayout?.progressBar?.visibility = View.VISIBLE

                viewModel.linkCard(etNumber.editableText.textOf())
            }
        }
    }

    /**
     * Initialize constants.
     */
    companion object {

        const val DEFAULT_INDEX = 0
    }

    /** The screen's view model, as the view model supplier reads it. */
    @JvmName("updateLoyaltyViewModel")
    fun getViewModel(): UpdateLoyaltyViewModel = viewModel
}
