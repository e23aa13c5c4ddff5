package com.welvozo.squishedpea.orderstatus.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.model.data.OrderHistoryData
import com.welvozo.squishedpea.account.view.adapter.OrderHistoryListAdapter
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentCurrentOrdersBinding
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.login.view.ViewClickHandler
import com.welvozo.squishedpea.orderstatus.viewmodel.CurrentOrdersViewModel
import com.welvozo.squishedpea.utils.extension.navigateSafe
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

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

    /** The app's order helper, which the current orders are loaded into before the list is made. */
    @Inject
    lateinit var order: Order

    lateinit var viewModel: CurrentOrdersViewModel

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
        // An order's details button (before its cutoff) or the row itself opens its status.
        val openStatus: (OrderHistoryData) -> Unit = { item ->
            (item as? OrderHistoryData.CurrentOrders)?.orderId?.let {
                navigateSafe(R.id.orderStatusFragment, OrderStatusFragmentArgs(orderId = it, sourceScreen = "CurrentOrdersFragment").toBundle())
            }
        }
        orderHistoryListAdapter.onOrderStatusClick = openStatus
        orderHistoryListAdapter.onOrderClick = openStatus

        // The view model reads the orders the helper holds, so they are loaded first.
        viewLifecycleOwner.lifecycleScope.launch {
            order.fetchOrders()
            viewModel = ViewModelProvider(this@CurrentOrdersFragment, viewModelFactory)[CurrentOrdersViewModel::class.java]
            viewModel.currentOrdersLiveData.observe(viewLifecycleOwner) {
                orderHistoryListAdapter.submitList(it.toList())
            }
        }
    }
}
