/*
 * Shows the user's saved payment methods in a list, with its toolbar, adapter and buttons
 * configured from navigation arguments and remote feature flags. Dependencies are injected when
 * the fragment attaches, and the view model is built lazily through the injected factory. When the
 * view is created, the adapter is built first, then observers for the view model's list, message
 * and event streams are attached, and only then is the fetch started.
 */
package com.welvozo.squishedpea.payment.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.common.cms.helper.CMS
import com.welvozo.squishedpea.databinding.FragmentPaymentMethodsBinding
import com.welvozo.squishedpea.payment.view.adapter.PaymentMethodsAdapter
import com.welvozo.squishedpea.payment.viewmodel.PaymentMethodViewModel
import com.welvozo.squishedpea.utils.fromHtml
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class PaymentMethodsFragment : BaseFragment<FragmentPaymentMethodsBinding>(FragmentPaymentMethodsBinding::inflate) {

    val args: PaymentMethodsFragmentArgs by navArgs()
    /**
     * The factory producer reads viewModelFactory lazily, so the view model must not be touched
     * before onAttach has injected it.
     */
    val viewModel: PaymentMethodViewModel by viewModels(factoryProducer = { viewModelFactory })
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    lateinit var adapter: PaymentMethodsAdapter
    @Inject lateinit var remoteConfig: RemoteConfig
    @Inject lateinit var cmsHelper: CMS

    /**
     * Injection runs here, before onViewCreated, because viewModel, remoteConfig and cmsHelper are
     * all used there; the cast assumes the host application is MainApplication.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.paymentMethodsComponent().create().inject(
            this
        )
    }

    override fun onResume() {
        super.onResume()

            AnalyticsHelper.logScreenView(
                AnalyticsHelper.buildPageName(
                ScreenName.MyAccount, Category.PaymentInformation
            ), fragmentName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assumes the host activity is MainActivity, otherwise this throws ClassCastException.
        val appBarConfiguration = (activity as MainActivity).appBarConfiguration
        _binding?.toolbar?.toolbar?.also {
            it.setupWithNavController(findNavController(), appBarConfiguration)
            it.title = getString(R.string.title_payment_types)
            it.setNavigationOnClickListener(
                PaymentMethodsClickListener(this, 2)
            )
        }
        // Must run before the digital wallet block below, because it initialises the lateinit
        // adapter that block writes to.
        setupAdapter(args.preferredPaymentId)

        setFragmentResultListener("ADD_CARD_STATUS", PaymentMethodsFragmentCallback(this, 0))

        _binding?.let { binding ->
            viewModel.paymentMethods.observe(viewLifecycleOwner, Observer(PaymentMethodsStateObserver(binding, this, 0)))
            viewModel.paymentMethodsMessage.observe(viewLifecycleOwner, Observer(PaymentMethodsObserver(this, 0)))

            if (remoteConfig.featureDigitalWallet) {
                // The Apple Pay text falls back to the Google Pay text when the CMS Apple Pay
                // value is empty.
                adapter.applePay = if (cmsHelper.digitalWallet.getApplePayText().isEmpty()) fromHtml(cmsHelper.digitalWallet.getGooglePayText()) else fromHtml(cmsHelper.digitalWallet.getApplePayText())
                adapter.googlePay = fromHtml(cmsHelper.digitalWallet.getGooglePayText())
            }

            viewModel.paymentMethodsEvent.observe(viewLifecycleOwner,
                Observer(PaymentMethodsStateObserver(binding, this, 1))
            )
            // Runs after all three observers are attached, so they receive the first result.
            viewModel.fetchPaymentMethods()
            binding.continueButton.also {
                // Shown only for origin 1; every other origin hides the button.
                it.visibility = if (args.origin == 1) View.VISIBLE else View.GONE
                it.setOnClickListener(PaymentMethodsClickListener(this, 0))
            }
        }
    }

    /**
     * Builds the adapter from the preferred id, string resources and flags derived from origin,
     * then wires its delete, nothing-selected and PayPal listeners and the add button.
     */
    fun setupAdapter(preferredPaymentId: Int) {
        _binding?.also { binding ->
            binding.recyclerView.also { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                // Origin 0 gives (false, true), origin 3 gives (true, false), and any other origin
                // gives (true, true).
                val (isLimitedView, isTotalAmountZero) = Pair(args.origin != DEFAULT_VALUE, args.origin != 3)
                adapter = PaymentMethodsAdapter(preferredPaymentId, getString(R.string.your_payment_types_can_be_added_and_changed_any_time),
                        if (remoteConfig.featureDigitalWallet){getString(R.string.select_payment_method)}
                        else{ getString(R.string.select_card_payment) },
                        getString(R.string.pay_with_multiple_card_will_be_applied_in_order_from_top_to_bottom),
                        getString(R.string.dont_have_any_payment_methods),
                    if (remoteConfig.featureDigitalWallet){
                        // With the digital wallet flag on, both the header and the prompt use
                        // payment-method wording instead of card wording.
                        getString(R.string.please_select_payment_method)
                    } else{ getString(R.string.please_add_payment_method) },
                        getString(R.string.payment_skipped_credit_cards), isLimitedView,
                        isTotalAmountZero,args.origin,remoteConfig)
                recyclerView.adapter = adapter
                adapter.run {
                    onDeletePaymentMethodListener =
                        PaymentMethodsFragmentCallback(this@PaymentMethodsFragment, 1)
                    onNoPaymentMethodsSelectedListener =
                        PaymentMethodsObserver(this@PaymentMethodsFragment, 1)
                    onPayPalButtonTappedListener =
                        PaymentMethodsObserver(this@PaymentMethodsFragment, 2)
                }
                _binding?.addPaymentMethodButton?.setOnClickListener(PaymentMethodsClickListener(this, 1))
            }
        }
    }

    /**
     * The position goes unchecked to the Remove button's listener.
     */
    fun showAlertDialog(position: Int, title: String, message: String) {
        AlertDialog.Builder(requireActivity()).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(R.string.remove, PaymentMethodRemoveListener(this@PaymentMethodsFragment, position))
            setNegativeButton(R.string.cancel, DialogButtonListener(0))
        }.create().show()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
