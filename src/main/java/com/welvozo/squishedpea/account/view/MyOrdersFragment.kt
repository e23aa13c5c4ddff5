/*
 * Shows the user's order history in a list and opens the order status screen for current orders.
 * onAttach injects the view model factory and list adapter, and this has to happen before
 * onViewCreated uses the adapter or first reads the view model. onViewCreated links the toolbar to
 * navigation, attaches the adapter and its callbacks, then observes the view model's data for as
 * long as the view exists.
 */
package com.welvozo.squishedpea.account.view

import app.ui.listeners2.ActionClickListener
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.model.data.OrderHistoryData
import com.welvozo.squishedpea.account.view.adapter.OrderHistoryListAdapter
import com.welvozo.squishedpea.account.viewmodel.OrderHistoryViewModel
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentMyOrdersBinding
import com.welvozo.squishedpea.orderstatus.view.OrderStatusFragmentArgs
import com.welvozo.squishedpea.utils.extension.navigateSafe
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class MyOrdersFragment :
    BaseFragment<FragmentMyOrdersBinding>(FragmentMyOrdersBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var orderHistoryListAdapter: OrderHistoryListAdapter

    /**
     * viewModels is lazy, so the factory lambda reads viewModelFactory only when model is first
     * accessed; reading model before onAttach injects would throw
     * UninitializedPropertyAccessException.
     */
    val viewModelLazy = viewModels<OrderHistoryViewModel> { viewModelFactory }

    private val model: OrderHistoryViewModel by viewModelLazy

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.userAccountComponent()
            .create()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity's shared configuration decides which destinations count as top level
        // for the toolbar's up button.
        val appBarConfiguration = (activity as MainActivity).appBarConfiguration

        _binding?.toolbarBasic?.toolbar?.let {
            it.setupWithNavController(findNavController(), appBarConfiguration)
            // The title is set after setupWithNavController so it replaces the destination label
            // that navigation applies.
            it.title = getString(R.string.title_my_orders)
        }

        _binding?.let {
            it.orderHistoryList.adapter = orderHistoryListAdapter
            orderHistoryListAdapter.onSortChanged = FragmentLambdaDispatcher(this, 0)
            // A current order's row or its details button opens its status, as on the current orders screen.
            val openStatus: (OrderHistoryData) -> Unit = { item ->
                (item as? OrderHistoryData.CurrentOrders)?.orderId?.let {
                    // Items that are not CurrentOrders, or that have a null orderId, fall through
                    // without navigating.
                    navigateSafe(R.id.orderStatusFragment, OrderStatusFragmentArgs(orderId = it, sourceScreen = "MyOrdersFragment").toBundle())
                }
            }
            orderHistoryListAdapter.onOrderClick = openStatus
            orderHistoryListAdapter.onOrderStatusClick = openStatus
        }

        _binding?.let {

            model.screenState.observe(viewLifecycleOwner) { }
            // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed,
            // so the captured binding is not used after teardown.
            model.orderHistory.observe(viewLifecycleOwner, ObserverDispatcher(5, it, this)::invoke)


        }
        // The empty state's tap starts shopping: the merged dispatcher's branch 7 opens the product search.
        _binding?.layoutEmptyOrders?.emptyOrdersContainer?.setOnClickListener(ActionClickListener(7, this))

    }
}
