/*
 * The deli order confirmation screen. On attach it injects its preferences from a new deli
 * subcomponent. Once its view exists, it observes the stored "UserSelectedStore" string and passes
 * each value, with the binding and this fragment, to ObserverDispatcher case 22.
 */
package com.welvozo.squishedpea.deli.order.orderconfirmation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.welvozo.squishedpea.account.view.ObserverDispatcher
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.databinding.FragmentDeliOrderConfirmationBinding
import com.welvozo.squishedpea.deli.order.orderconfirmation.viewmodel.DeliOrderConfirmationViewModel
import com.welvozo.squishedpea.utils.sharedpreference.LiveSharedPreferences
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject

/**
 * The deli order's confirmation: the store it is picked up at. The shared observer
 * (account.view.ObserverDispatcher, 22) fills the store's address from "UserSelectedStore".
 */
class DeliOrderConfirmationFragment :
    BaseFragment<FragmentDeliOrderConfirmationBinding>(FragmentDeliOrderConfirmationBinding::inflate) {

    @Inject
    lateinit var liveSharedPreferences: LiveSharedPreferences

    /** Read as a Lazy by the shared click listener. */
    val viewModel: Lazy<DeliOrderConfirmationViewModel> = viewModels()

    /**
     * Injection runs here, before onViewCreated, so liveSharedPreferences is set by the time the
     * observer below reads it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.deliComponent().create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is gone, no observer is registered.
        val binding = _binding ?: return
        // Observing with viewLifecycleOwner ends updates once the fragment's view is destroyed.
        // Each new view registers again.
        liveSharedPreferences.observeString("UserSelectedStore", null)
            .observe(viewLifecycleOwner) { ObserverDispatcher(22, binding, this).invoke(it) }
    }
}
