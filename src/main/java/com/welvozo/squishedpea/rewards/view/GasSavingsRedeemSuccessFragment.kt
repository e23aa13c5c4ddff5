package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.FragmentGasSavingsReedeemSuccessBinding
import com.welvozo.squishedpea.orderstatus.view.adapter.DispatchingClickListener
import com.welvozo.squishedpea.view.BaseDialogFragment
import javax.inject.Inject

/**
 * Shown after gas savings were redeemed: what was redeemed, a link to the store locator (where the
 * savings are used), and a way back.
 */
class GasSavingsRedeemSuccessFragment :
    BaseDialogFragment<FragmentGasSavingsReedeemSuccessBinding>(FragmentGasSavingsReedeemSuccessBinding::inflate) {

    @Inject
    lateinit var remoteConfig: RemoteConfig

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.rewardsComponent().create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.let {
            it.tvDescription.text = arguments?.getString("description").orEmpty()
            it.storeLocatorView.setOnClickListener(DispatchingClickListener(13, it, this))
            it.btnDone.setOnClickListener(RedeemSuccessClickListener(this, 0))
        }
    }

    /** Leaves the success screen, back to where the redemption started. */
    fun close() {
        findNavController().popBackStack()
    }
}
