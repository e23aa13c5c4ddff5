package com.welvozo.squishedpea.orderstatus.view

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentOrderStatusBinding
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity

import kotlin.random.Random

import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class OrderStatusFragment : BaseFragment<FragmentOrderStatusBinding>(FragmentOrderStatusBinding::inflate) {

    /**
     * Sets up the toolbar and the progress bar. Random.nextInt(0, 4) returns 0 to 3, so OrderState
     * must have at least four values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast throws unless the hosting activity is MainActivity.
        val configuration = (activity as MainActivity).getAppBarConfiguration()
        // When the binding is null, toolbar setup is skipped.
        _binding?.includeToolbar?.toolBar?.run {
            setupWithNavController(findNavController(), configuration)
            title = getString(R.string.order_status)
        }

        // Shows a randomly chosen order state on the progress bar.
        _binding?.orderStatusProgressBar?.setOrderState(OrderStatusProgressBar.OrderState.values()[Random.nextInt(0, 4)])
    }
}
