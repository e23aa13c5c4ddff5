package com.welvozo.squishedpea.deli.order.orderconfirmation.view

import androidx.fragment.app.viewModels
import com.welvozo.squishedpea.databinding.FragmentDeliOrderConfirmationBinding
import com.welvozo.squishedpea.deli.order.orderconfirmation.viewmodel.DeliOrderConfirmationViewModel
import com.welvozo.squishedpea.view.BaseFragment

/**
 * The deli order's confirmation: the store it is picked up at. The shared observer
 * (account.view.ObserverDispatcher, 22) fills the store's address from "UserSelectedStore".
 */
class DeliOrderConfirmationFragment :
    BaseFragment<FragmentDeliOrderConfirmationBinding>(FragmentDeliOrderConfirmationBinding::inflate) {

    /** Read as a Lazy by the shared click listener. */
    val viewModel: Lazy<DeliOrderConfirmationViewModel> = viewModels()
}
