/*
 * Shows a saved SNAP EBT card and wires its controls. Dagger fills viewModelFactory and
 * remoteConfig in onAttach. The viewModel delegate needs that factory the first time it is read.
 * onViewCreated then sets up the toolbar, shows the card's last digits from the nav args, attaches
 * the click listeners and observes paymentMethodsEvent, the removal state published by
 * PaymentMethodViewModel.
 */
package com.welvozo.squishedpea.payment.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentPaymentSnapInformationBinding
import com.welvozo.squishedpea.orderstatus.view.adapter.DispatchingClickListener
import com.welvozo.squishedpea.payment.viewmodel.PaymentMethodViewModel
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * A saved SNAP EBT card: its number, the SNAP information sheet and FAQ link, and removing the
 * card (after a confirmation) or leaving the screen.
 */
@ExperimentalCoroutinesApi
class PaymentSnapInformationFragment :
    BaseFragment<FragmentPaymentSnapInformationBinding>(FragmentPaymentSnapInformationBinding::inflate) {

    /**
     * This field is read by the viewModels delegate, so viewModel must not be accessed before
     * onAttach has injected it.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * The view model is created lazily, scoped to this fragment, on first access.
     */
    val viewModel: PaymentMethodViewModel by viewModels { viewModelFactory }

    /**
     * The arguments are parsed on first access through PaymentSnapInformationFragmentArgs. Parsing
     * throws if "paymentMethod" is missing or null.
     */
    val args: PaymentSnapInformationFragmentArgs by navArgs()

    /**
     * Injection happens here, before any view callback, so the factory is ready when onViewCreated
     * first reads viewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.paymentMethodsComponent().create()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar shares the activity's app bar configuration, so the up button follows the
        // same top-level destinations.
        val appBarConfiguration = (activity as MainActivity).appBarConfiguration
        // _binding is null once the view is destroyed; the block is then skipped.
        _binding?.apply {
            toolbar.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
            toolbar.toolbar.title = getString(R.string.payment_snap_information_title)

            // For example, "XXXXXXXX1234" shows as "1234". A number shorter than four characters
            // is shown whole.
            tvCardNumber.text = args.paymentMethod.number.takeLast(4)
            // Each of the three views gets its own listener, built from this fragment and a
            // different index. The listener class decides what each click does.
            ivSnapInfo.setOnClickListener(PaymentSnapInformationClickListener(this@PaymentSnapInformationFragment, 0))
            tvSnapFaq.setOnClickListener(PaymentSnapInformationClickListener(this@PaymentSnapInformationFragment, 1))
            btnCancel.setOnClickListener(PaymentSnapInformationClickListener(this@PaymentSnapInformationFragment, 2))
            // The card is passed along, so the dispatched action knows which payment method to
            // remove.
            btnRemoveCard.setOnClickListener(DispatchingClickListener(5, this@PaymentSnapInformationFragment, args.paymentMethod))
        }

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, even if the
        // fragment itself is kept.
        viewModel.paymentMethodsEvent.observe(viewLifecycleOwner, LambdaDispatcher(0, this)::invoke)
    }
}
