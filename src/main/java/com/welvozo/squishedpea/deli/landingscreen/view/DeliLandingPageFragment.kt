package com.welvozo.squishedpea.deli.landingscreen.view

import androidx.fragment.app.viewModels
import com.welvozo.squishedpea.databinding.FragmentDeliLandingPageBinding
import com.welvozo.squishedpea.deli.landingscreen.viewmodel.DeliLandingPageViewModel
import com.welvozo.squishedpea.view.BaseFragment

/**
 * The deli landing page: the current order, the specials and the past orders of the picked store.
 * Its status handling lives in the shared observer (account.view.ObserverDispatcher, 20).
 */
class DeliLandingPageFragment :
    BaseFragment<FragmentDeliLandingPageBinding>(FragmentDeliLandingPageBinding::inflate) {

    val viewModel: DeliLandingPageViewModel by viewModels()
}
