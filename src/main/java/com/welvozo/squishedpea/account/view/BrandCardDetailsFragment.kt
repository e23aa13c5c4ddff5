package com.welvozo.squishedpea.account.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.welvozo.squishedpea.account.viewmodel.UpdateLoyaltyViewModel
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentBrandCardDetailsBinding
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The loyalty card's details: its number, alternate id, name, e-mail and mailing address.
 */
@ExperimentalCoroutinesApi
class BrandCardDetailsFragment :
    BaseFragment<FragmentBrandCardDetailsBinding>(FragmentBrandCardDetailsBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    val args: BrandCardDetailsFragmentArgs by navArgs()

    private val loyaltyViewModel: UpdateLoyaltyViewModel by viewModels { viewModelFactory }

    fun getViewModel(): UpdateLoyaltyViewModel = loyaltyViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.userAccountComponent().create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.let { binding ->
            loyaltyViewModel.loyaltyProfile.observe(viewLifecycleOwner, ObserverDispatcher(2, binding, this)::invoke)
            // the edit links: card number, e-mail, mailing address (the alternate id's screen goes on at
            // once to a verify step that the graph doesn't hold, so its links (type 1) are not set)
            binding.tvRewardsCardNumber.setOnClickListener(BrandCardDetailsClickListener(this, binding, 0))
            binding.tvEmailAddress.setOnClickListener(BrandCardDetailsClickListener(this, binding, 2))
            binding.tvMailingAddress.setOnClickListener(BrandCardDetailsClickListener(this, binding, 3))
        }
        loyaltyViewModel.loadProfile(args.cardNumber)
    }
}
