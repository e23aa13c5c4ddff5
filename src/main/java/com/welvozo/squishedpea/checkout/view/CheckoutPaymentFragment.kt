/*
 * Hosts checkout's payment step across three lifecycle calls. onAttach injects the view-model
 * factory from a new checkout subcomponent, onCreate listens for the payment methods screen's
 * result, and onViewCreated ties the toolbar to the navigation controller.
 */
package com.welvozo.squishedpea.checkout.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.welvozo.squishedpea.account.view.FragmentLambdaDispatcher
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.checkout.viewmodel.CheckoutViewModel
import com.welvozo.squishedpea.databinding.FragmentCheckoutPaymentBinding
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import javax.inject.Inject

/**
 * The checkout's payment step. The payment method chosen on the payment methods screen comes back
 * as a fragment result and is handed to [paymentViewModel] (FragmentLambdaDispatcher case 1).
 */
class CheckoutPaymentFragment :
    BaseFragment<FragmentCheckoutPaymentBinding>(FragmentCheckoutPaymentBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    val paymentViewModel: CheckoutViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Injection must finish before paymentViewModel is first read, because its lazy delegate reads
     * viewModelFactory, and reading that before it is set throws an uninitialized-property error.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.checkoutComponent().create()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the listener exists before the fragment is started again,
        // which is when a result stored under this key is delivered.
        setFragmentResultListener("PAYMENT_METHOD_REQUEST_KEY", FragmentLambdaDispatcher(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the host activity is not MainActivity; its shared app bar
        // configuration decides whether the toolbar shows an up arrow.
        val appBarConfig = (activity as MainActivity).appBarConfiguration
        _binding?.toolbarLayout?.toolbar?.setupWithNavController(findNavController(), appBarConfig)
    }
}
