package com.welvozo.squishedpea.orderstatus.view

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController

import com.radiusnetworks.flybuy.sdk.data.room.domain.Customer
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentOrderStatusBinding
import com.welvozo.squishedpea.flybuy.viewmodel.FlyBuyViewModel
import com.welvozo.squishedpea.methodselector.OrtecZipUtility
import com.welvozo.squishedpea.orderstatus.view.adapter.FlyBuyCtaAdapter
import com.welvozo.squishedpea.orderstatus.view.adapter.FlyBuyUserPreferenceAdapter
import com.welvozo.squishedpea.orderstatus.view.adapter.OrderDetailsAdapter
import com.welvozo.squishedpea.orderstatus.view.adapter.PaymentMethodsSectionAdapter
import com.welvozo.squishedpea.orderstatus.view.adapter.StepperItemsAddressTimeSlotAdapter
import com.welvozo.squishedpea.orderstatus.view.adapter.SubstitutionsOutOfStocksListAdapter
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.type.OrderState
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity

import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class OrderStatusFragment : BaseFragment<FragmentOrderStatusBinding>(FragmentOrderStatusBinding::inflate) {

    val args: OrderStatusFragmentArgs by navArgs()

    /** The activity's order status view model, which MainActivity injects. */
    val orderStatusViewModel: OrderStatusViewModel
        get() = (requireActivity() as MainActivity).orderStatusViewModel

    /** The same view model, under the name the screen's handlers use. */
    val viewModel: OrderStatusViewModel
        get() = orderStatusViewModel

    /** The activity's view model factory and remote config, which MainActivity injects. */
    val viewModelFactory: DaggerViewModelFactory
        get() = (requireActivity() as MainActivity).viewModelFactory

    val remoteConfig: RemoteConfig
        get() = (requireActivity() as MainActivity).remoteConfig

    val ortecZipUtility: OrtecZipUtility
        get() = OrtecZipUtility(remoteConfig)

    val flyBuyViewModel: FlyBuyViewModel by viewModels(factoryProducer = { OrderStatusProviders(this, 0)() as DaggerViewModelFactory })

    /** The pickup arrival SDK's customer, once the FlyBuy view model has set the SDK up. */
    val flyBuyCustomer by lazy { OrderStatusProviders(this, 2)() as Customer? }

    val flyBuyUserPreferenceAdapter by lazy { OrderStatusProviders(this, 4)() as FlyBuyUserPreferenceAdapter }

    val paymentMethodsSectionAdapter by lazy { OrderStatusProviders(this, 6)() as PaymentMethodsSectionAdapter }

    val substitutionsOutOfStocksListAdapter = SubstitutionsOutOfStocksListAdapter()

    val orderDetailsAdapter = OrderDetailsAdapter()

    /** Made on first use: its zip utility reads the activity's remote config. */
    val stepperItemsAddressTimeSlotAdapter by lazy { OrderStatusProviders(this, 3)() as StepperItemsAddressTimeSlotAdapter }

    /** Made on first use: it reads the activity's remote config. */
    internal val flyBuyCtaAdapter by lazy { OrderStatusProviders(this, 5)() as FlyBuyCtaAdapter }

    companion object {
        /** The order status stepper animates each change of step. */
        const val STEP_ANIMATION_TYPE = 1

        /** A step of the order status stepper; its value is the step's label. */
        interface OrderStatusState {
            fun getStatusValue(): String
        }

        /** The steps of a pickup order as the status screen names them. */
        enum class PickupOrderStatus(val mValue: String) : OrderStatusState {
            ORDER_RECEIVED("Order received"),
            ORDER_IN_PROGRESS("Order in progress"),
            READY_FOR_PICKUP("Ready for pickup"),
            ORDER_COMPLETE("Order complete");

            override fun getStatusValue(): String = mValue
        }

        /** The steps of a delivery order as the status screen names them. */
        enum class DeliveryOrderStatus(val mValue: String) : OrderStatusState {
            ORDER_RECEIVED("Order received"),
            PACKED_AND_READY("Packed and ready"),
            ON_THE_WAY("On the way"),
            DELIVERED("Delivered");

            override fun getStatusValue(): String = mValue
        }
    }

    /**
     * Sets up the toolbar, the order's sections and the progress bar, which follows the loaded
     * order's state.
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

        // The order's sections, filled by the handler each time the order's details are posted.
        _binding?.rvOrderStatus?.adapter = ConcatAdapter(stepperItemsAddressTimeSlotAdapter, flyBuyCtaAdapter, orderDetailsAdapter, paymentMethodsSectionAdapter, substitutionsOutOfStocksListAdapter)
        viewModel.orderStatusDetails.observe(viewLifecycleOwner, OrderStatusFragmentHandler(this, 1)::invoke)
        // The pickup check-in card, for a packed pickup order: "On my way" asks for the location, then
        // tells the curbside service (handler 4); "I've arrived" tells it the shopper is there (handler 3).
        viewModel.orderStatusDetails.observe(viewLifecycleOwner) { details ->
            val packed = details.pendingOrder?.orderInformation?.orderProgress?.orderState == OrderState.PICKUP_PACKED_AND_READY
            flyBuyCtaAdapter.submitList(if (packed) listOf(details) else emptyList())
        }
        flyBuyCtaAdapter.onMyWayClickListener = OrderStatusFragmentHandler(this, 4)::invoke
        flyBuyCtaAdapter.onArrivedClickListener = OrderStatusFragmentHandler(this, 3)::invoke
        viewModel.loadOrderStatusDetails(args.orderId)

        // A substitute's approve and decline buttons send the answer; its result updates the row.
        viewModel.updateSubstitutionsStatus.observe(viewLifecycleOwner, OrderStatusFragmentHandler(this, 2)::invoke)
        _binding?.let { binding ->
            substitutionsOutOfStocksListAdapter.onProductClick = { SubstituteApproveDeclineHandler(binding, this, 1)(it) }
            substitutionsOutOfStocksListAdapter.onDeclineClick = { SubstituteApproveDeclineHandler(binding, this, 0)(it) }
        }

        // Shows the loaded order's step on the progress bar, the step the stepper section shows.
        viewModel.orderStatusDetails.observe(viewLifecycleOwner) { details ->
            _binding?.orderStatusProgressBar?.setOrderState(when (details.pendingOrder?.orderInformation?.orderProgress?.orderState) {
                OrderState.PICKUP_PICKING_IN_PROGRESS, OrderState.PICKUP_PENDING_CUST_APPROVAL, OrderState.PICKUP_ORDER_STAGED,
                OrderState.DELIVERY_PACKED_AND_READY -> OrderStatusProgressBar.OrderState.PROCESSING_ORDER
                OrderState.PICKUP_PACKED_AND_READY, OrderState.DELIVERY_ON_THE_WAY -> OrderStatusProgressBar.OrderState.READY
                OrderState.PICKUP_COMPLETE, OrderState.DELIVERED -> OrderStatusProgressBar.OrderState.ORDER_COMPLETED
                else -> OrderStatusProgressBar.OrderState.ORDER_PLACED
            })
        }
    }
}
