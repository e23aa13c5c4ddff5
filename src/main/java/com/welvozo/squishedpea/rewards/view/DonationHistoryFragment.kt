/*
 * Shows the donation history screen, injecting its dependencies on attach and then, on view
 * creation, wiring the toolbar, the history observer and a bottom button. The view model is
 * created lazily through the injected factory, so injection in onAttach must finish before the
 * first viewModel access in onViewCreated.
 */
package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentDonationHistoryBinding
import com.welvozo.squishedpea.listing.view.ObserverCallback
import com.welvozo.squishedpea.rewards.view.adapter.DonationHistoryAdapter
import com.welvozo.squishedpea.rewards.viewmodel.DonationHistoryViewModel
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class DonationHistoryFragment :
    BaseFragment<FragmentDonationHistoryBinding>(FragmentDonationHistoryBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    private val viewModel: DonationHistoryViewModel by viewModels { viewModelFactory }
    val donationHistoryAdapter = DonationHistoryAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication)
            .component.rewardsComponent().create()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.toolbar?.let {
            // The close button and the bottom button share DonationHistoryClickListener and differ
            // only by index, 1 here and 0 below.
            it.btnClose.setOnClickListener(DonationHistoryClickListener(this, 1))
            it.tvTitle.text = getString(R.string.donation_history)
        }
        _binding?.let{
            // The observer is tied to viewLifecycleOwner, so it is dropped when the view is
            // destroyed even while the fragment lives on; ObserverCallback receives index 14, the
            // binding and this fragment.
            viewModel.donationHistory.observe(
                viewLifecycleOwner,
                Observer(ObserverCallback(14, it, this))
            )
        }
        _binding?.button?.setOnClickListener(DonationHistoryClickListener(this, 0))
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
