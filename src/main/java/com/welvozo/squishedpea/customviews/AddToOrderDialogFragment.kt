/*
 * Shows a bottom sheet that lets the user add one product to one of their current orders, and
 * reports whether they confirmed or backed out. The companion's show packs the product fields into
 * a Parcelable argument bundle, passes the orders through the constructor and attaches the
 * listener. onViewCreated fills the sheet from those inputs. With more than one order it fills a
 * dropdown that sets selectedIndex. Pressing Add asks ProductDetailViewModel to load the product
 * for the chosen order, and the observed ProductCart state ends the flow through
 * finishWithSelection, which hands the cart id to the listener.
 */
package com.welvozo.squishedpea.customviews

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvozo.squishedpea.GetOrderStatusV2Query
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.LayoutAddToOrderBottomSheetBinding
import com.welvozo.squishedpea.listing.viewmodel.ProductDetailViewModel
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.extension.capitalize
import com.welvozo.squishedpea.utils.extension.normalizeWhitespace
import com.welvozo.squishedpea.utils.sanitizeName
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.parcelize.Parcelize

/**
 * Marking the class with this opt-in annotation passes the experimental-API requirement on to any
 * code that uses the class.
 */
@ExperimentalCoroutinesApi
class AddToOrderDialogFragment(orders: List<GetOrderStatusV2Query.CurrentOrder?>? = null) :
    BottomSheetDialogFragment() {

    /** The orders in date order, as the picker lists them, so a picked position indexes this list. */
    val orders = orders?.sortedBy { it?.orderInformation?.date }

    /**
     * Filled by the Dagger injection in onAttach, which runs before onViewCreated reads this field
     * or serviceLocation.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Created lazily, so the factory is first used in onViewCreated, after injection has set
     * viewModelFactory.
     */
    val orderStatusViewModel: OrderStatusViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this, 0))
    private val productDetailViewModel: ProductDetailViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this, 1))

    @Inject
    lateinit var serviceLocation: ServiceLocation

    @Parcelize
    data class AddToCartInputBundle(
        val prodId: String,
        val couponId: String,
        val bmsmId: String,
        val qty: Int,
        val position: Int,
        val updatedQuantity: Int,
        val prodImage: String?,
        val prodTitle: String?,
        val prodSize: String?,
        val prodUnitPrice: Double?,
        val prodUnitMeasure: String?,
        val prodPrice: Double?,
        val isSharedList: Boolean? = null,
        val orderId: String? = null,
        val unifiId: String? = null
    ) : Parcelable

    private var _binding: LayoutAddToOrderBottomSheetBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    val binding: LayoutAddToOrderBottomSheetBinding
        get() = _binding!!
    /**
     * Set in onViewCreated, either from the arguments or from the blank fallback, before any click
     * handler can read it.
     */
    lateinit var inputBundle: AddToCartInputBundle

    /**
     * Set by the companion only after construction, so it is not restored if the system recreates
     * the fragment.
     */
    var listeners: AddToOrderListeners? = null
    /**
     * Stays null until the user picks a dropdown entry; the Add handler treats null as 0.
     */
    var selectedIndex: Int? = null
    /**
     * Guards Add against repeat taps and gates the observer, so results from the load that
     * onViewCreated starts do not end the sheet.
     */
    var isSubmitting: Boolean = false

    /**
     * The cast assumes the application is MainApplication and that the fragment is attached to an
     * activity; otherwise it throws before injection.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity?.application as MainApplication)
            .component.addToOrderComponent()
            .create()
            .inject(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutAddToOrderBottomSheetBinding.inflate(
            LayoutInflater.from(
                context
            ), container, false
        )

        // With this set, the back button and outside taps do not close the sheet, so only Cancel,
        // Close or a finished add dismiss it.
        isCancelable = false

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        orderStatusViewModel.loadOrderStatus()

        // If no bundle was supplied under this key, a blank bundle is used: empty ids, zero
        // quantities and zero prices.
        inputBundle = arguments?.get("addToOrderDialogInputBundle") as AddToCartInputBundle?
            ?: AddToCartInputBundle(
                "",
                "",
                "",
                0,
                0,
                0,
                "",
                "",
                "",
                0.0,
                "",
                0.0
            )

        // After recreation the no-argument constructor leaves orders null, so the sheet reaches
        // the dismiss below.
        if (!orders.isNullOrEmpty()) {

            // With a single order there is nothing to choose, so the picker is hidden and the
            // heading describes that order.
            if (orders.size == 1) {
                binding.layoutCurrentOrders.visibility = View.GONE
                binding.tvModalHeading.text =
                    getString(
                        R.string.add_to_order_modal_desc_1,
                        orderStatusViewModel.getOrdersTabStatus(orders[0]),
                        orderStatusViewModel.getDisplayStoreDetails(orders[0])
                    )

            } else if (orders.size > 1) {
                // One label per order in the same sorted order, so a dropdown position indexes
                // orders directly, e.g. position 1 is the second-earliest order.
                val adapter = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    orders.map {
                        val deliveryDateTime = DateTimeFormatter.formatDateWithTimeRange(
                            it?.orderInformation?.orderStatusInfo?.slotDate,
                            it?.orderInformation?.orderStatusInfo?.slotStartTime,
                            it?.orderInformation?.orderStatusInfo?.slotEndTime
                        )

                        "${capitalize(orderStatusViewModel.getOrdersTabStatus(it))} $deliveryDateTime"

                    })
                binding.dropDown.setAdapter(adapter)
                // Preselects the first label to match the default index 0; false keeps the text
                // change from filtering the list.
                binding.dropDown.setText(adapter.getItem(0), false)
                // The heading is built from orders[0] and is not rebuilt when another order is
                // picked.
                binding.tvModalHeading.text =
                    getString(
                        R.string.add_to_order_modal_desc_1,
                        orderStatusViewModel.getOrdersTabStatus(orders[0]),
                        orderStatusViewModel.getDisplayStoreDetails(orders[0])
                    )
                binding.dropDown.setOnItemClickListener { _, _, position, _ ->
                    selectedIndex = position
                }
                binding.layoutCurrentOrders.visibility = View.VISIBLE

            }

            binding.let {
                context?.let { ctx ->
                    Glide.with(ctx).load(inputBundle.prodImage).placeholder(R.drawable.fallback)
                        .into(it.productImage)
                }
                it.productName.text = inputBundle.prodTitle?.normalizeWhitespace()
                // Fills the min_order template with size, unit price and unit measure, then
                // lowercases the result in the device locale.
                it.productPrice.text =
                    context?.getString(R.string.min_order, inputBundle.prodSize, inputBundle.prodUnitPrice, inputBundle.prodUnitMeasure)
                        ?.lowercase(Locale.getDefault())
                it.productUnitPrice.text =
                    context?.getString(R.string.total_price, inputBundle.prodPrice)

                it.btnAddToOrder.setOnClickListener {
                    if (!isSubmitting) {
                        isSubmitting = true
                        // Stores the default so a later read sees the order actually submitted.
                        selectedIndex = selectedIndex ?: 0

                        val bundle = inputBundle

                        // The spinner stays visible until finishWithSelection hides it.
                        binding.progressBar.root.visibility = View.VISIBLE

                        // A load starts only when the chosen order has an orderId; otherwise
                        // nothing is requested.
                        orders[selectedIndex ?: 0]?.orderInformation?.orderId?.let {
                            productDetailViewModel.loadProductForOrder(
                                bundle.prodId,
                                it
                            )
                        }
                    }
                }
                // Cancel and the close icon behave the same: notify the listener first, then
                // dismiss.
                it.btnCancel.setOnClickListener {
                    listeners?.onAddToOrderDismissed()
                    dismiss()
                }
                it.ivCloseSheet.setOnClickListener {
                    listeners?.onAddToOrderDismissed()
                    dismiss()
                }

            }
        } else {
            // No orders to add to, so the sheet closes itself.
            dismiss()
        }

        // Load the product for the selected order (the first one until the user picks another)
        orders?.getOrNull(selectedIndex ?: 0)?.orderInformation?.orderId?.let {
            productDetailViewModel.loadProductForOrder(inputBundle.prodId, it)
        }

        // Only a ProductCart state after the user's Add completes the flow. Other states are ignored
        // and the sheet stays open. Observing on viewLifecycleOwner stops updates once the view is gone.
        productDetailViewModel.productForOrder.observe(viewLifecycleOwner, Observer { state ->
            if (state is ProductDetailViewModel.ProductCart && isSubmitting) {
                // Logs the add-to-order event before finishing, with the category taken from the
                // order status view model's current tab title.
                AnalyticsHelper.logEcommerce(
                    AnalyticsHelper.Ecommerce(
                        action = getString(R.string.ecomm_add_to_order),
                        category = sanitizeName(orderStatusViewModel.currentTab.title),
                        label = null,
                        cartId = null,
                        value = null,
                        quantity = null,
                        itemId = null,
                        itemName = null,
                        itemBrand = null,
                        itemCategory = null,
                        fulfillment = null,
                        list = getString(R.string.product),
                        transactionId = getString(R.string.control)
                    )
                )

                // The cart id from the ProductCart state becomes the cartKey the listener
                // receives.
                finishWithSelection(inputBundle, state.cartId)
            }
        })

        // Logs a product view each time the view is created, with the fulfillment value taken from
        // the injected service location.
        AnalyticsHelper.logEcommerce(
            AnalyticsHelper.Ecommerce(
                action = getString(R.string.product_view),
                category = sanitizeName(orderStatusViewModel.currentTab.title),
                fulfillment = serviceLocation.serviceType?.rawValue,
                transactionId = getString(R.string.control)
            )
        )
    }

    /**
     * Resets the submit guard and hides the spinner before notifying the listener, then closes the
     * sheet.
     */
    fun finishWithSelection(
        bundle: AddToCartInputBundle,
        cartKey: String,
    ) {
        isSubmitting = false
        binding.progressBar.root.visibility = View.GONE
        listeners?.onAddToOrderConfirmed(bundle, cartKey)
        dismiss()
    }

    /**
     * The host implements this: Confirmed receives the product bundle and cart key after a
     * completed add, and Dismissed fires on Cancel or Close.
     */
    interface AddToOrderListeners {
        fun onAddToOrderConfirmed(bundle: AddToCartInputBundle, cartKey: String)
        fun onAddToOrderDismissed()
    }

    companion object {
        /**
         * The class's simple name passed through sanitizeName; show uses it when logging the
         * screen view.
         */
        val TAG = sanitizeName(AddToOrderDialogFragment::class.simpleName)

        /** A sheet with no orders handed in and no arguments (onViewCreated falls back to an empty bundle). */
        fun newInstance(listeners: AddToOrderListeners?): AddToOrderDialogFragment =
            AddToOrderDialogFragment(null).also { it.listeners = listeners }

        /**
         * Opens the sheet already non-cancelable. The orders go to the constructor and the product
         * fields go into the arguments under the key that onViewCreated reads.
         */
        fun show(
            orders: List<GetOrderStatusV2Query.CurrentOrder?>?,
            prodId: String,
            couponId: String,
            bmsmId: String,
            qty: Int,
            position: Int,
            updatedQuantity: Int,
            prodImage: String?,
            prodTitle: String?,
            prodSize: String?,
            prodUnitPrice: Double?,
            prodUnitMeasure: String?,
            prodPrice: Double?,
            fragmentManager: FragmentManager,
            listener: AddToOrderListeners?
        ) {
            // Because the orders are a constructor argument and are not saved in the arguments,
            // they are lost if the fragment is recreated.
            val fragment = AddToOrderDialogFragment(orders)
            fragment.isCancelable = false
            fragment.arguments = bundleOf(
                "addToOrderDialogInputBundle" to AddToCartInputBundle(
                    prodId,
                    couponId,
                    bmsmId,
                    qty,
                    position,
                    updatedQuantity,
                    prodImage,
                    prodTitle,
                    prodSize,
                    prodUnitPrice,
                    prodUnitMeasure,
                    prodPrice
                )
            )
            // The screen view is logged before the sheet is shown, whether or not it then finds
            // any orders.
            AnalyticsHelper.logScreenView("Add to a current order modal", TAG)
            fragment.listeners = listener
            fragment.show(fragmentManager, "Add to Order Bottom Sheet")
        }
    }

}
