package com.welvozo.squishedpea.orderstatus.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.welvozo.squishedpea.account.view.adapter.OrderHistoryListAdapter
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentCurrentOrdersBinding
import com.welvozo.squishedpea.login.view.ViewClickHandler
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import javax.inject.Inject

/**
 * The list of the user's current orders (deep link "CurrentOrdersFragment"). Its toolbar's back
 * button returns to the default screen through [ViewClickHandler] 5.
 */
class CurrentOrdersFragment :
    BaseFragment<FragmentCurrentOrdersBinding>(FragmentCurrentOrdersBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var orderHistoryListAdapter: OrderHistoryListAdapter

    /** Injection runs here so both injected fields are set before onViewCreated reads them. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.homeComponent()
            .create()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appBarConfiguration = (activity as MainActivity).appBarConfiguration

        _binding?.toolbarBasic?.toolbar?.let {
            it.setupWithNavController(findNavController(), appBarConfiguration)
            it.setNavigationOnClickListener(ViewClickHandler(5, this))
        }
        _binding?.currentOrdersList?.adapter = orderHistoryListAdapter
    }
}
