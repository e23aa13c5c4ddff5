/*
 * Shows the items of an order already placed in a list that can be swiped. Swiping a row reveals a
 * delete button, which asks the view model to remove that item by its id. Dagger fills the factory
 * and adapter in onAttach, before the view model, which is created lazily from that factory, can
 * be touched. Rows come only from the view model's orderItems LiveData, observed for the view's
 * lifetime. The menu's home item is hidden, and the action button hands clicks to a shared
 * listener.
 */
package com.welvozo.squishedpea.deli.order.currentorder.view

import app.ui.listeners2.ActionClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.analytics.LambdaDispatcher
import com.welvozo.squishedpea.cart.view.adapter.CartItemSwipeHelper
import com.welvozo.squishedpea.databinding.FragmentDeliUpdateOrderBinding
import com.welvozo.squishedpea.deli.cart.view.adapters.DeliCartAdapter
import com.welvozo.squishedpea.deli.order.currentorder.viewmodel.DeliUpdateOrderViewModel
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import com.welvozo.squishedpea.utils.extension.navigateToDestination

@ExperimentalCoroutinesApi
class DeliUpdateOrderFragment : BaseFragment<FragmentDeliUpdateOrderBinding>(FragmentDeliUpdateOrderBinding::inflate) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var itemAdapter: DeliCartAdapter

    /**
     * The lazy delegate reads viewModelFactory on first use, so using it before onAttach injects
     * would throw UninitializedPropertyAccessException.
     */
    private val viewModel: DeliUpdateOrderViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection runs after super.onAttach; the cast throws if the application is not a
        // MainApplication.
        super.onAttach(context)
        (activity?.application as MainApplication).component.deliComponent().create().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val listItemBinding = super.onCreateView(inflater, container, savedInstanceState)

        // Without this flag, onPrepareOptionsMenu below would not be called for this fragment.
        setHasOptionsMenu(true)

        return listItemBinding
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The safe call leaves the menu unchanged when it has no home item.
        menu.findItem(R.id.menu_service_home)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        /** Order Summary List*/
        _binding?.rvOrderItems?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
            itemAdapter.onItemClickListener = LambdaDispatcher(10)
            recyclerView.adapter = itemAdapter
            // The placed order's rows, as the server keeps them.
            viewModel.orderItems.observe(viewLifecycleOwner) { itemAdapter.submitList(it) }

            /** Swipe to delete */
            _binding?.rvOrderItems?.let { reservationRecyclerView ->
                ItemTouchHelper(object : CartItemSwipeHelper(
                    reservationRecyclerView,
                    object : CartItemSwipeHelper.SwipeEnableListener {
                        override fun isSwipeEnabled(viewHolder: RecyclerView.ViewHolder): Boolean {
                            // Only DeliCartViewHolder rows can be swiped; rows of any other holder
                            // type stay fixed.
                            return viewHolder is DeliCartAdapter.DeliCartViewHolder
                        }
                    }) {
                    // The button is built for the swiped row's position, which the click handler
                    // below keeps.
                    override fun instantiateUnderlayButtons(position: Int): MutableList<UnderlayButton> {
                        return mutableListOf(
                            UnderlayButton(
                                requireContext(),
                                getString(R.string.delete),
                                object :
                                    UnderlayButtonClickListener {
                                    override fun onClick() {
                                        // Deletion goes through the view model; the adapter is not
                                        // edited here, so the row changes only when orderItems
                                        // emits a new list.
                                        viewModel.deleteItem(itemAdapter.currentList[position].itemId)
                                    }
                                })
                        )
                    }

                }).attachToRecyclerView(reservationRecyclerView)
            }

        }

        // With no binding, the button gets no listener.
        _binding?.actionButton?.let { deliPlaceOrderButton ->
            // The merged dispatcher's branch 17: the store selection.
            deliPlaceOrderButton.setOnClickListener(ActionClickListener(17, this))
        }

    }

}
