/*
 * Shows the unattended delivery terms screen. On attach it injects its dependencies through the
 * application's checkout component. Once the view exists, it links the toolbar to navigation and
 * sets the toolbar's title.
 */
package com.welvozo.squishedpea.checkout.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.databinding.FragmentUnattendedTermsBinding
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class UnattendedTermsConditionsFragment: BaseFragment<FragmentUnattendedTermsBinding>(FragmentUnattendedTermsBinding::inflate) {
    override fun onAttach(context: Context) {
        // Injection runs here, before any view is created, and assumes the host application is
        // MainApplication.
        super.onAttach(context)
        (activity?.application as MainApplication).component
            .checkoutComponent()
            .create()
            .inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the host activity is MainActivity, whose app bar configuration decides which
        // destinations count as top level.
        val appBarConfiguration = (activity as MainActivity).getAppBarConfiguration()
        // If the binding or its toolbar is null, no navigation setup or title is applied.
        _binding?.toolbar?.toolbar?.let {
            it.setupWithNavController(findNavController(), appBarConfiguration)
            // Runs after setupWithNavController, which may already have set a title from the
            // current destination, so this title replaces it.
            it.setTitle(getString(R.string.unattended_delivery))
        }

    }
}
