/*
 * Shows the products of one pod group named by the navigation arguments. onViewCreated sets the
 * header text and wires the adapter callbacks, then asks BmsmDetailViewModel to fetch products and
 * passes each emitted list to the adapter. Cart contents flow from the view model's cart state
 * into the adapter. Add-to-cart results from the activity-scoped ProductViewModel come back
 * through handleCartItemUpdate, which refreshes only the affected row. The toolbar navigation icon
 * and system back both go through showBmsmBottomSheet. Injection in onAttach must finish before
 * any view model delegate is read, because every delegate uses the injected factory.
 */
package com.welvozo.squishedpea.listing.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.epsilon.viewmodel.EpsilonViewModel
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.checkout.view.AddToCartDispatchHandler
import com.welvozo.squishedpea.checkout.view.ProductAddToCartCallback
import com.welvozo.squishedpea.databinding.FragmentBmsmDetailBinding
import com.welvozo.squishedpea.listing.view.adapter.BmsmDetailProductAdapter
import com.welvozo.squishedpea.listing.viewmodel.BmsmDetailViewModel
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.utils.extension.isValidIndex
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.observeOn
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

/**
 * Buy More Save More Detail Screen
 *
 * @see BaseFragment
 *
 */
@ExperimentalCoroutinesApi
class BmsmDetailFragment :
    BaseFragment<FragmentBmsmDetailBinding>(FragmentBmsmDetailBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var bmsmDetailProductAdapter: BmsmDetailProductAdapter

    internal val bmsmDetailViewModel: BmsmDetailViewModel by viewModels { viewModelFactory }
    private val epsilonViewModel: EpsilonViewModel by viewModels { viewModelFactory }
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels { viewModelFactory }
    private val orderStatusViewModel: OrderStatusViewModel by viewModels { viewModelFactory }
    /**
     * Exposed as a Lazy so other code can hold the delegate itself. Because it is activity-scoped,
     * any fragment of the same activity that requests it gets the same ProductViewModel and the
     * same addToCartResult.
     */
    val productViewModelLazy: Lazy<ProductViewModel> = activityViewModels { viewModelFactory }
    val productViewModel: ProductViewModel by productViewModelLazy
    private val args: BmsmDetailFragmentArgs by navArgs()


    /**
     * Injection happens here, before onViewCreated reads viewModelFactory and the adapter; reading
     * them earlier would hit uninitialized lateinit fields.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.productListingComponent().create().inject(this)
    }

    companion object {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Configuring toolbar
        run {
            (activity as MainActivity).appBarConfiguration.let { appBarConfiguration ->
                _binding?.toolbarLayout?.toolbar?.let { toolbar ->
                    toolbar.setupWithNavController(findNavController(), appBarConfiguration)
                    toolbar.title = getString(R.string.fragment_label_bmsm_detail_page)
                    // The navigation icon does not navigate up directly; it runs the same exit
                    // check as system back.
                    toolbar.setNavigationOnClickListener { showBmsmBottomSheet() }
                }
            }
        }
        val navArgs = args
        _binding?.cardBmsmHeader?.tvBmsmDescription?.text = navArgs.bmsmPodGroupDescription
        // Observers
        run {
            bmsmDetailProductAdapter.apply {
                // Keeps the adapter in sync with the items currently in the cart
                viewLifecycleOwner.lifecycleScope.launch {
                    // Each emission replaces clippedCouponsList with a fresh ArrayList copy, so
                    // later changes to the emitted list do not reach the adapter. Collection stops
                    // with the view lifecycle.
                    bmsmDetailViewModel.cartStateFlow.cartItemList.collect {
                        clippedCouponsList = ArrayList(it)
                    }
                }
            }
            // Any fetch-status emission hides the progress bar, whatever its value;
            // showBmsmBottomSheet reads the same status to decide how to leave.
            bmsmDetailViewModel.bmsmProductFetchStatusLiveData.observe(viewLifecycleOwner) {
                hideProgressBar()
            }
            // Passes the group id and max quantity from the navigation arguments to the view model
            // before the fetch below starts.
            bmsmDetailViewModel.setBmsmPodGroup(navArgs.bmsmPodGroupId, navArgs.bmsmPodMaxQuantity)
        }


        // Actions
        run {

            bmsmDetailProductAdapter.onHeaderAction = { prodId: String, _ ->
                navigateToProductDetail(prodId)
            }
            // A row's body opens its product, as the header action does.
            bmsmDetailProductAdapter.onProductResultClick = { _, _, _, prodId, _ -> navigateToProductDetail(prodId) }

            // Quantity selections are dispatched through AddToCartDispatchHandler, which gets this
            // adapter and fragment; weight changes go through ProductAddToCartCallback instead.
            bmsmDetailProductAdapter.onProductSelected =
                AddToCartDispatchHandler(1, bmsmDetailProductAdapter, this@BmsmDetailFragment)

            bmsmDetailProductAdapter.onWeightChanged = ProductAddToCartCallback(this@BmsmDetailFragment, 1)

        }

        //Fragment Loading.
        run {
            _binding?.rvBmsmProducts?.let { recyclerView ->
                recyclerView.adapter = bmsmDetailProductAdapter
                recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            }
            // The fetch starts after the adapter is attached. Results arrive through
            // bmsmDetailLiveData, and each list replaces the adapter content via submitList.
            bmsmDetailViewModel.fetchBmsmProducts(navArgs.bmsmPodGroupId)
            bmsmDetailViewModel.bmsmDetailLiveData.observe(viewLifecycleOwner) { products ->
                hideProgressBar()
                bmsmDetailProductAdapter.submitList(products)
            }

            // An emission here is treated as a load failure: the spinner hides and the coupon
            // error box appears. The emitted value itself is ignored.
            bmsmDetailViewModel.addToCartMutableLiveData.observe(viewLifecycleOwner) {
                hideProgressBar()
                showCouponLoadError()
            }

            orderStatusViewModel.getOrderStatus()
            // The add-to-order dialog's dismiss path calls handleCartItemUpdate directly with the
            // same kind of data, bypassing this stream.
            productViewModel.addToCartResult.observeOn(viewLifecycleOwner) { addToCartData: CartItemUpdateData ->
                handleCartItemUpdate(
                    cartItemUpdateData = addToCartData
                )
            }
        }

        // System Callbacks.
        run {
            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
            // While it is active, back never pops directly.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                showBmsmBottomSheet()
            }
        }
    }

    internal fun navigateToProductDetail(prodId: String) {
        // Only prodId varies; every other direction argument is a fixed empty string or false.
        navigateWithDirections(
            BmsmDetailFragmentDirections.actionProductBmsmDetailFragmentToProductDetailFragment(
                prodId, "", false, false, "", false, "", false, "", ""
            )
        )
    }

    fun showBmsmBottomSheet() {
        // The status is a pair whose first value decides the exit. True pops straight back. Null
        // or false shows the bottom sheet, which pops only when its callback runs. Example: before
        // any fetch status arrives, value is null, so the sheet is shown.
        val value = bmsmDetailViewModel.bmsmProductFetchStatusLiveData.value
        if (value != null && value.first) {
            popBackStackToDefault()
        } else {
            val dialogFragment = BmsmBottomSheetDialogFragment()
            dialogFragment.show(
                parentFragmentManager,
                "BmsmDetailFragment"
            )
            // The callback is assigned right after show; when it fires is decided by the dialog's
            // own code.
            dialogFragment.callback = {
                popBackStackToDefault()
            }
        }


    }

    /**
     * Several observers call this; hiding an already hidden bar changes nothing, and the call does
     * nothing when the binding is null.
     */
    fun hideProgressBar() {
        _binding?.layoutProgressBar?.progressBar?.run {
            visibility = View.GONE
        }
    }



    /**
     * Refreshes the product row whose cart quantity was updated, when the update came from this screen's adapter.
     *
     * @param cartItemUpdateData  contains the position of the product to refresh
     **/
    internal fun handleCartItemUpdate(
        cartItemUpdateData: CartItemUpdateData
    ) {
        // Only updates tagged AllCouponsShopSalesProductAdapter refresh a row; other sources are
        // ignored. A position that isValidIndex rejects for currentList is skipped, so a stale
        // position from a longer earlier list does nothing.
        when (cartItemUpdateData.addToCartSourceType) {
            AddToCartSourceType.AllCouponsShopSalesProductAdapter -> {
                val adapter = bmsmDetailProductAdapter
                if (cartItemUpdateData.position.isValidIndex(adapter.currentList)) {
                    adapter.notifyItemChanged(cartItemUpdateData.position)
                }
            }
            else -> {}
        }
    }

    /**
     * This function shows Coupon Failure UI.
     */
    fun showCouponLoadError() {
        // Does nothing once the binding is gone. Nothing in this class hides the error box again
        // after it is shown.
        _binding?.layoutCouponError?.apply {
            layoutCouponTechnicalIssueBox.visibility = View.VISIBLE
            imgCouponError.setImageResource(R.drawable.oops_something_wrong)
            // Setting Coupon Failure Error message.
            tvCouponErrorMessage.setText(R.string.bmsm_pod_load_error)
        }
    }


}
