/*
 * Displays the pay-by-bank intercept layout with its first section made visible and routes its
 * three buttons to SetupPayByBankClickHandler, each handler built with this fragment and its own
 * index. Dependencies are injected in onAttach through the application's rewards component, which
 * must happen before rewardsViewModel is first read, since that view model is built lazily from
 * the injected factory.
 */
package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.PayByBankInterceptLayoutBinding
import com.welvozo.squishedpea.rewards.viewmodel.RewardsCardViewModel
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class SetupPayByBankFragment : BaseFragment<PayByBankInterceptLayoutBinding>(
    PayByBankInterceptLayoutBinding::inflate
) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Created lazily on first access, so reading it before onAttach has injected viewModelFactory
     * would throw on the uninitialized lateinit property.
     */
    val rewardsViewModel by viewModels<RewardsCardViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.rewardsComponent().create().inject(this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is null, the section stays as laid out and no button gets a click
        // listener.
        _binding?.let { binding ->
            binding.payByBankFirstSection.visibility = View.VISIBLE

            // The index selects which action the shared handler performs.
            binding.imageButton.setOnClickListener(SetupPayByBankClickHandler(this, 0))
            binding.secondButton.setOnClickListener(SetupPayByBankClickHandler(this, 1))
            binding.firstButton.setOnClickListener(SetupPayByBankClickHandler(this, 2))
        }
    }
}
