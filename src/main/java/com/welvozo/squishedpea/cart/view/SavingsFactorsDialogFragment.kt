/*
 * Shows the savings policy dialog with its toolbar linked to the navigation controller, so the
 * back arrow pops this destination under the activity's shared app bar configuration.
 */
package com.welvozo.squishedpea.cart.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentSavingsFactorsDialogBinding
import com.welvozo.squishedpea.view.BaseDialogFragment
import com.welvozo.squishedpea.view.MainActivity
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Savings Policy Fragment
 *
 */
@ExperimentalCoroutinesApi
class SavingsFactorsDialogFragment :
    BaseDialogFragment<FragmentSavingsFactorsDialogBinding>(
        FragmentSavingsFactorsDialogBinding::inflate
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the dialog is hosted by any activity other than
        // MainActivity.
        val mainActivity = (activity as MainActivity)
        val appBarConfiguration = mainActivity.appBarConfiguration
        binding.toolbarLayout.toolbar.let {
            it.setupWithNavController(
                findNavController(), appBarConfiguration
            )
            // Title and icon are set after setupWithNavController, which can otherwise fill both
            // from the destination label and the configuration.
            it.title = getString(R.string.lbl_savings_policy)
            it.setNavigationIcon(R.drawable.ic_arrow_back_button)
        }
    }

}
