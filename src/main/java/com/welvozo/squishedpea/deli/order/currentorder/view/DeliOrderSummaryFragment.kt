/*
 * Shows the deli order summary screen: once the view exists it asks the view model to load the
 * summary and the cart items, binds the cart list to an injected adapter, and fills in the pickup
 * store and time. The view model's orderSummary LiveData drives the cart rows and the total. Its
 * orderState LiveData drives the phone check and a separate observer object. Tip checkboxes, phone
 * edits and both LiveData streams all rerun updatePhoneErrorVisibility, which controls whether the
 * place-order button is enabled. Injection in onAttach must finish before viewModel is first read,
 * because the lazy delegate reads the injected factory.
 */
package com.welvozo.squishedpea.deli.order.currentorder.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentDeliOrderSummaryBinding
import com.welvozo.squishedpea.deli.cart.view.adapters.DeliCartAdapter
import com.welvozo.squishedpea.deli.order.currentorder.viewmodel.DeliOrderSummaryViewModel
import com.welvozo.squishedpea.view.BaseFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi
import javax.inject.Inject

@ExperimentalCoroutinesApi
class DeliOrderSummaryFragment : BaseFragment<FragmentDeliOrderSummaryBinding>(FragmentDeliOrderSummaryBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var cartAdapter:DeliCartAdapter

    /**
     * Created on first access, when the factory lambda reads viewModelFactory; reading viewModel
     * before inject runs would throw UninitializedPropertyAccessException.
     */
    val viewModel:DeliOrderSummaryViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Both lateinit fields are set here, before onViewCreated reads the view model or the
        // adapter.
        super.onAttach(context)
        (activity?.application as MainApplication)
            .component
            .deliComponent().create().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Without this the fragment takes no part in the options menu, so onPrepareOptionsMenu
        // below is never called.
        setHasOptionsMenu(true)
        return view
    }

    override fun onPrepareOptionsMenu(menu: Menu) {

        // findItem returns null when the menu has no such item, so the safe call just skips hiding
        // it.
        menu.findItem(R.id.action_clear)?.isVisible = false

        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view :View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.pickupAddressTime?.name?.setOnClickListener { }
        // Started before any observer is attached; LiveData gives its current value to each
        // observer once it becomes active, so nothing published early is lost.
        viewModel.loadOrderSummary()

        with(_binding) {
            this?.let {
                it.cbLiveOrderTip.setOnCheckedChangeListener { _, _ ->
                    updatePhoneErrorVisibility()
                }

                // Phone number
                it.etPhone.setValidNumberListener {
                    updatePhoneErrorVisibility()
                }

                it.cbDriverTip.setOnCheckedChangeListener { _, _ ->
                    updatePhoneErrorVisibility()
                }

                // orderSummary also has a second observer further down; both run on every new
                // summary.
                viewModel.orderSummary.observe(viewLifecycleOwner, Observer {
                    updatePhoneErrorVisibility()
                })
            }
        }

        // Inside this block, bare layoutManager, adapter and addItemDecoration refer to the
        // RecyclerView, while getString and requireContext still refer to the fragment.
        _binding?.rvCartItems?.run {

            _binding?.tvLiveOrderTip?.setText(
                getString(R.string.deliOrderDetails_liveOrderTip, getString(R.string.symbol_dollar)))

            // Recycler View
            layoutManager = LinearLayoutManager(requireContext())

            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

            adapter = cartAdapter


            with( _binding?.cardTotalPrice?.btnPlaceOrder ) {
                this?.text = getString(R.string.deliOrderDetails_Confirm_Review)

                // The phone is read at click time, so it is whatever the field holds at that
                // moment, or null if the binding is already gone.
                this?.setOnClickListener { viewModel.placeOrder(_binding?.etPhone?.phone) }
            }

            viewModel.loadCartItems()
        }

        // orderState has two observers: this one refreshes the button state, and the one below
        // reacts to the result of the order.
        viewModel.orderState.observe(viewLifecycleOwner, Observer {
            updatePhoneErrorVisibility()
        })
        viewModel.orderSummary.observe(viewLifecycleOwner, Observer {
            setUpOrderDetails()
            cartAdapter.notifyDataSetChanged()
        })
        // Placing the order: a placed order opens the confirmation, a refusal or an error its dialog.
        viewModel.orderState.observe(viewLifecycleOwner, DeliOrderSummaryObserver(this, 0)::invoke)

        // Where and when the order is picked up.
        val store = viewModel.selectedStore
        val time = viewModel.pickupTime
        // time.first and time.second fill the placeholders after the store name; if either value
        // is null, the label keeps its text from the layout.
        if (store != null && time != null) {
            _binding?.pickupAddressTime?.name?.text =
                getString(R.string.deli_pickup_store_time, store.name, time.first, time.second)
        }

    }

    /** Shows the order's details as the summary last published them: the cart rows and the total. */
    fun setUpOrderDetails() {
        // Reads the latest value directly rather than using the observer's argument; any other
        // UIState subtype leaves the list and the total unchanged.
        val summary = viewModel.orderSummary.value
        if (summary is DeliOrderSummaryViewModel.UIState.UpdateCartListAndTotalInfo) {
            cartAdapter.submitList(summary.cartItems)
            _binding?.cardTotalPrice?.tvTotalPrice?.text = summary.totalPrice
        }
    }

    // When the view model requires a phone number, the order button needs a valid one
    fun updatePhoneErrorVisibility() {
        _binding?.run {

            val isValidPhoneNumber = etPhone.isValidNumber
            etPhone.phone

            val phoneErrorVisibility = viewModel.isPhoneNumberRequired
            // The error shows only when a phone number is required and invalid. For example,
            // required with an invalid number shows the error and disables the button.
            tvPhoneError.visibility = if(phoneErrorVisibility && !isValidPhoneNumber) View.VISIBLE else View.GONE
            // When no phone number is required, the button stays enabled whatever the field holds.
            cardTotalPrice.btnPlaceOrder.isEnabled = if(phoneErrorVisibility) isValidPhoneNumber else true
        }
    }

    fun showCancelOrderDialog() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.deliOrderDetails_CancelDialog_Title))
            setMessage(getString(R.string.deliOrderDetails_CancelDialog_Message))
            // The only button cancels the dialog; no cancel listener is set, so this just closes
            // it.
            setNegativeButton(getString(R.string.label_general_ok)) { dialog, _ ->
                dialog.cancel()
            }
        }.create().show()
    }

    /** The order could not be sent (no connection): the app's error message. */
    fun showErrorState() {
        // Hides the spinner before handing the message to the one-argument showErrorState
        // overload.
        _binding?.progressBar?.visibility = View.GONE
        showErrorState(getString(R.string.error_msg_something_went_wrong))
    }

    /** The server refused the order: the order failure dialog. */
    fun showFailureState() {
        _binding?.progressBar?.visibility = View.GONE
        showOrderErrorDialog()
    }

    fun showOrderErrorDialog() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.deliOrderDetails_FailureDialog_Title))
            setMessage(getString(R.string.deliOrderDetails_FailureDialog_Message))
            setNegativeButton(getString(R.string.label_general_ok)) { dialog, _ ->
                dialog.dismiss()
            }
        }.create().show()
    }
}
