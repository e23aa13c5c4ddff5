/*
 * Shows one weekly ad item chosen on the storefront or a shopping list, with the qualifying
 * products its deal applies to. Dagger fills the adapters and the view model factory in onAttach,
 * before any view model is built from that factory. onViewCreated observes the selected item on
 * the opener's StorefrontViewModel. Each item it emits fills the card, wires the adapter's
 * handlers and starts the qualifying-product query, and that query's result state drives the
 * spinner and the rows. Cart results return through updateCartItem, which redraws only the
 * affected row.
 */
package com.welvozo.squishedpea.save.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.epsilon.viewmodel.EpsilonViewModel
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.GetWeeklyAdItemsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.view.IndexedValueProvider
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.databinding.FragmentWeeklyAdDetailBinding
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.view.adapter.ClipCardAdapter
import com.welvozo.squishedpea.orderstatus.view.adapter.DispatchingClickListener
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.save.utils.WeeklyAdsUtils
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdDetailsAdapter
import com.welvozo.squishedpea.save.viewmodel.ClippedCouponsViewModel
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel
import com.welvozo.squishedpea.save.viewmodel.WeeklyAdDetailViewModel
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.AlertDialogHelper
import com.welvozo.squishedpea.utils.extension.containsIndex
import com.welvozo.squishedpea.utils.extension.observeNonNull
import com.welvozo.squishedpea.utils.extension.resolveString
import com.welvozo.squishedpea.utils.formatCategory
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

/**
 * The binding is reached as the nullable _binding, so each view access uses ?. and does nothing
 * once the view is destroyed.
 */
@ExperimentalCoroutinesApi
class WeeklyAdDetailFragment :
    BaseFragment<FragmentWeeklyAdDetailBinding>(FragmentWeeklyAdDetailBinding::inflate) {

    var isLoaded = false

    /** Whether the item shown is on the shopping list. */
    var isFavorite = false

    var isFirstLoad = true

    /** False while the screen is back from coupon or product details ("isFromCDPorPDP" result). */
    var isReady = true

    /**
     * This is field injection, so reading it before the inject call in onAttach throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var clipCardAdapter: ClipCardAdapter

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Injection runs after super.onAttach, when the activity exists. It must come before any view
     * model delegate is read, because each delegate uses viewModelFactory on first access.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity?.application as MainApplication).component.saveComponent().create()
            .inject(this)
    }

    @Inject
    lateinit var weeklyAdsDetailsAdapter: WeeklyAdDetailsAdapter

    /**
     * This model is scoped to the activity, so cart changes made here reach the same
     * ProductViewModel that other screens use.
     */
    val productViewModel by activityViewModels<ProductViewModel> { viewModelFactory }

    /**
     * This model is scoped to the fragment, so the query and its state end when the fragment does.
     */
    val weeklyAdDetailViewModel by viewModels<WeeklyAdDetailViewModel> { viewModelFactory }

    /** The screen's view model, as the observers name it. */
    val viewModel: WeeklyAdDetailViewModel
        get() = weeklyAdDetailViewModel
    private val epsilonViewModel by viewModels<EpsilonViewModel> { viewModelFactory }

    private val clippedCouponsViewModel by viewModels<ClippedCouponsViewModel> { viewModelFactory }

    val mainActivityViewModel by activityViewModels<MainActivityViewModel> { viewModelFactory }
    val orderStatusViewModel by viewModels<OrderStatusViewModel> { viewModelFactory }
    /**
     * Its opener's, which holds the chosen item: the shopping list's (scoped to nav_graph) when a list's weekly ad
     * row opened this screen, else the storefront's own, shared through its storefront_nav_graph.
     */
    val storefrontViewModel by lazy {
        val nav = findNavController()
        // Opened from nav_lists, the previous destination is nav_lists, so the model comes from
        // the nav_graph entry; from anywhere else it comes from storefront_nav_graph.
        // getBackStackEntry throws if that graph is not on the back stack.
        val graph = if (nav.previousBackStackEntry?.destination?.id == R.id.nav_lists) R.id.nav_graph else R.id.storefront_nav_graph
        ViewModelProvider(nav.getBackStackEntry(graph), viewModelFactory)[StorefrontViewModel::class.java]
    }


    companion object {

        /**
         * Being lazy, the value is computed once on first access and then shared by every layout
         * manager instance.
         */
        val screenWidth = lazy(IndexedValueProvider(13))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar follows the activity's app bar configuration, so the up button and back
        // navigation go through the nav controller.
        val appBarConfiguration = (activity as MainActivity).appBarConfiguration
        _binding?.toolbarBasic?.toolbar?.apply {
            this.setupWithNavController(findNavController(), appBarConfiguration)
            this.title =
                resolveString(R.string.weekly_ad_details_title, this)
        }

        (requireActivity() as MainActivity).bottomNavigationView.menu.findItem(R.id.navigation_save).isChecked =
            true
        isFirstLoad = true

        _binding?.cardWeeklyAdDetailsInfo?.apply {
            this.spinner5.setOnClickListener(
                DispatchingClickListener(19, this, this@WeeklyAdDetailFragment)
            )
        }

        // Results sent under this key, including the return from coupon or product details, are
        // handled by WeeklyAdDetailResultHandler.
        setFragmentResultListener(
            "key_back_to_weekly_ad_details",
            WeeklyAdDetailResultHandler(this, 0)
        )

        // The observer is tied to viewLifecycleOwner, so it is removed with the view and added
        // again when the view is recreated.
        productViewModel.cartItemUpdates.observeNonNull(
            viewLifecycleOwner,
            WeeklyAdDetailObserver(this, 4)
        )

        weeklyAdsDetailsAdapter.isCouponHelperDisabled = true

        // The new tag is shown for every service type except D.
        weeklyAdsDetailsAdapter.isNewTagEnabled =
            weeklyAdDetailViewModel.storeLocation.serviceType != ServiceType.D

        orderStatusViewModel.fetchOrderStatus()
        storefrontViewModel.storeFrontParseStatus.observe(viewLifecycleOwner, WeeklyAdDetailObserver(this, 0))

        // Each retry tap builds a fresh WeeklyAdDetailCallback and runs it.
        weeklyAdsDetailsAdapter.onRetry = { WeeklyAdDetailCallback(this, 7).invoke() }

        // The item the storefront opened: the card shows it, the list the products its deal applies to.
        storefrontViewModel.getSelectedWeeklyAd().observe(viewLifecycleOwner, WeeklyAdDetailObserver(this, 5))

    }

    /**
     * Shows the weekly ad item in the card and loads its qualifying products; a row's cart stepper goes
     * to [WeeklyAdCartActionHandler], a tap on a row to [WeeklyAdProductSelectHandler].
     */
    fun showWeeklyAdItem(product: GetWeeklyAdItemsQuery.Product) {
        // Glide ties the load to the activity and shows the default image until the product image
        // arrives.
        _binding?.cardWeeklyAdDetailsInfo?.run {
            Glide.with(requireActivity()).load(product.imageUrl)
                .placeholder(R.drawable.default_product_image)
                .into(ivWeeklyAdDetailsImage)
            tvWeeklyAdDetailsName.text = product.itemName
            tvWeeklyAdDetailsPrice.text = WeeklyAdsUtils.getPriceText(product, requireContext())
            tvWeeklyAdDetailsDescription.text = product.itemDescription
            // The description is hidden when its text is null or empty, so the card leaves no
            // blank gap.
            tvWeeklyAdDetailsDescription.visibility =
                if (product.itemDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // The handlers are set before the adapter is attached, so the first rows already send
        // their cart and tap events here.
        weeklyAdsDetailsAdapter.onCartAction = WeeklyAdCartActionHandler(weeklyAdsDetailsAdapter, this)
        // A row's tap reaches the adapter's onHeaderAction with the product's id and position (SearchResultClickListener).
        weeklyAdsDetailsAdapter.onHeaderAction = WeeklyAdProductSelectHandler(weeklyAdDetailViewModel, this)
        _binding?.rvQualifyingProducts?.run {
            adapter = weeklyAdsDetailsAdapter
            layoutManager = LinearLayoutManager(requireActivity())
        }
        weeklyAdDetailViewModel.productResultState.observe(viewLifecycleOwner, WeeklyAdDetailObserver(this, 6))
        // The item's deal: the coupon the ad carries, else the product's own code (its UPC, which the product search matches).
        weeklyAdDetailViewModel.getQualifyingProducts((product.itemCouponsId ?: product.externalSku).orEmpty(), null, isReady)
    }

    /** The qualifying products' state: the loading spinner, the rows, or the server's message. */
    fun showQualifyingProducts(state: WeeklyAdDetailViewModel.ProductResultState) {
        // Only the Loading state shows the spinner. Success replaces the rows, and Errors shows
        // the message while keeping the current rows. Every other state, Loading included, empties
        // the list, so a new query clears the old rows while it runs.
        _binding?.qualifyingProductLoadingState?.loading?.visibility =
            if (state is WeeklyAdDetailViewModel.ProductResultState.Loading) View.VISIBLE else View.GONE
        when (state) {
            is WeeklyAdDetailViewModel.ProductResultState.Success -> weeklyAdsDetailsAdapter.submitList(state.products)
            is WeeklyAdDetailViewModel.ProductResultState.Errors -> (activity as MainActivity).showMessage(state.message)
            else -> weeklyAdsDetailsAdapter.submitList(emptyList())
        }
    }

    fun hideQualifyingProductLoading() {
        _binding?.qualifyingProductLoadingState?.loading?.visibility = View.GONE
    }

    /**
     * Redraws one qualifying-product row after a cart change or a dismissed dialog. Only updates
     * with sourceType WeeklyAdQualifyingProductRegularView are handled, and others are ignored.
     * The position is checked against the adapter's current list first, so a stale index such as 5
     * in a three-row list is skipped.
     */
    fun updateCartItem(cartItemUpdateData: CartItemUpdateData) {
        when (cartItemUpdateData.sourceType) {
            AddToCartSourceType.WeeklyAdQualifyingProductRegularView -> {
                val adapter = weeklyAdsDetailsAdapter
                if (cartItemUpdateData.position.containsIndex(adapter.currentList)) {
                    adapter.notifyItemChanged(cartItemUpdateData.position)
                }
            }
            else -> {}
        }
    }

    /**
     * Logs a wishlist add for the row at position, read from the view model's product list rather
     * than the adapter's. A position out of range logs nothing. The cast to ProductData throws if
     * the item is of another type.
     */
    fun trackQualifyingProductClick(position: Int, trackInfo: String) {
        if (position.containsIndex(weeklyAdDetailViewModel.qualifyingProducts.items)) {
            val selectedProduct = weeklyAdDetailViewModel.qualifyingProducts.items[position] as ProductData

            AnalyticsHelper.logAddToWishlist(
                selectedProduct,
                position,
                weeklyAdsDetailsAdapter.placeholderText,
                "Qualifying Products",
                selectedProduct.category.formatCategory(),
                weeklyAdsDetailsAdapter.placeholderText,
                trackInfo,
                weeklyAdDetailViewModel.storeLocation.storeId.toString()
            )

        }
    }

    /**
     * Suspends for as long as messageEvents emits. A pair whose first value is "ALERT" opens a
     * dialog with the second value as its text, and any other pair shows as the activity's
     * message.
     */
    private suspend fun collectAlerts(weeklyAdDetailViewModel: WeeklyAdDetailViewModel) {
        weeklyAdDetailViewModel.messageEvents.collect {

            if (it.first == "ALERT") {
                AlertDialogHelper.showAlertDialog(
                    requireContext(),
                    it.second
                )
            } else {
                (activity as MainActivity).showMessage(
                    it.second
                )
            }
        }
    }

    /**
     * Each collect suspends until its scope is cancelled, so each flow gets its own launch. In a
     * single coroutine, the second collect would never start.
     */
    private suspend fun CoroutineScope.observeQualifyingProducts(
        weeklyAdDetailViewModel: WeeklyAdDetailViewModel,
        weeklyAdDetailsAdapter: WeeklyAdDetailsAdapter
    ) {
        launch {
            weeklyAdDetailViewModel.couponsRepository.couponsFlow.collect {
                // The list is copied into new ArrayLists so each adapter holds its own list rather
                // than the emitted one.
                weeklyAdDetailsAdapter.couponsList = ArrayList(it)
                clipCardAdapter.clipCards = ArrayList(it)
                clipCardAdapter.notifyDataSetChanged()

            }
        }

        launch {
            weeklyAdDetailViewModel.couponsRepository.clippedCouponsFlow.collect {
                weeklyAdDetailsAdapter.clippedCouponsList = ArrayList(it)
            }
        }
    }

}
