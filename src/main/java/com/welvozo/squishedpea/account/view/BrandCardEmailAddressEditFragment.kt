/*
 * Shows a screen where the user enters an email address for a loyalty card and submits it. Text
 * typed into etBrandEmail passes through EmailFieldTextWatcher, which stores the validated result
 * in viewModel.validatedEmail. The submit button sends that stored value to updateEmailAddress.
 * Injection in onAttach must finish before viewModel is first read, because the lazy viewModels
 * delegate calls viewModelFactory. Loading, error and success LiveData are observed with
 * viewLifecycleOwner, so the observers stop when the view is destroyed. On success the card info
 * is reloaded and the screen is popped off the back stack.
 */
package com.welvozo.squishedpea.account.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.viewmodel.UpdateLoyaltyViewModel
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentEmailAddressEditBinding
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class BrandCardEmailAddressEditFragment :
    BaseFragment<FragmentEmailAddressEditBinding>(BrandCardEmailAddressEditFragmentInflater) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    val viewModel: UpdateLoyaltyViewModel by viewModels { viewModelFactory }

    val args: BrandCardEmailAddressEditFragmentArgs by navArgs()

    /**
     * Sets up @Inject items
     */
    override fun onAttach(context: Context) {
        // super.onAttach runs before injection. The cast throws if the activity is null or its
        // application is not MainApplication.
        super.onAttach(context)
        (activity?.application as MainApplication).component.userAccountComponent().create().inject(this)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back to this screen from another one logs the
        // screen view again.
        AnalyticsHelper.trackScreen(
            AnalyticsHelper.logScreenView(ScreenName.MyAccount, Category.LoyaltyCardEmailAddress),
            fragmentName
        )
    }

    @ExperimentalCoroutinesApi
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // If _binding is null, none of the listeners or observers in this block are set.
        _binding?.let {
            it.toolbar.apply {
                backButton.setOnClickListener(BrandCardEmailAddressEditClickListener(this@BrandCardEmailAddressEditFragment, 1))
                title.text = getString(R.string.add_your_email_address)
            }

            it.etBrandEmail.addTextChangedListener(EmailFieldTextWatcher(this))

            viewModel.loyaltyProfile.observe(viewLifecycleOwner, BrandCardEmailAddressEditObserver(it, 1)::invoke)
        }

        // This call sits outside both null checks, so the view model receives the card number even
        // when _binding is null.
        viewModel.setCardNumber(args.cardNumber)

        /**
         *  Initialize all UI buttons that correspond to API requests here
         * */
        _binding?.let {
            /*
                Email Address
             */
            it.submitButton.setOnClickListener {
                // This sends the value last written by EmailFieldTextWatcher, not a fresh read of
                // the text field.
                viewModel.updateEmailAddress(viewModel.validatedEmail.value)
            }
            /**
             *  Show progress spinner if the view model communicates that the API request has started. Stop it otherwise
             * */
            viewModel.isLoading.observe(viewLifecycleOwner, BrandCardEmailAddressEditObserver(it, 0)::invoke)

            /**
             *  Respond to results that come from the API request
             * */
            viewModel.error.observe(viewLifecycleOwner, Observer { errorMessage ->
                it.tvErrorMessage.text = errorMessage
            })

            // Only a true value acts. The card info is reloaded first, and then this screen is
            // popped off the back stack.
            viewModel.updateSuccess.observe(viewLifecycleOwner, Observer { isSuccess ->
                if (isSuccess) {
                    viewModel.retrieveLoyaltyCardInfo()
                    findNavController().popBackStack()
                }
            })
        }
    }
}
