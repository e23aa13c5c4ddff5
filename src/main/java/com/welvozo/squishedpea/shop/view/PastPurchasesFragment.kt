/*
 * Shows the user's past purchases for a chosen period in a vertical list, wires each row's clicks
 * to cart, list and navigation handlers, and shows a horizontal swap-and-save bottom sheet over
 * it. Dagger injects the adapters and view-model factory in onAttach, and onViewCreated then
 * attaches the list and observers, picks the period from the navigation arguments, and asks the
 * shared view model to load. Loaded rows arrive through the pastPurchases LiveData and are
 * submitted to the adapter. Analytics events for the screen, visible products and applied filters
 * are logged from resume, scroll and product-update callbacks.
 */
package com.welvozo.squishedpea.shop.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elralix.datasource.FilterScreen
import com.elralix.utils.CitrusUtils
import com.elralix.viewmodel.CitrusViewModel
import com.epsilon.viewmodel.EpsilonViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.SearchFilterAnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.databinding.FragmentPastPurchasesBinding
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.listing.view.adapter.SponsoredProductAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductSponsoredViewModel
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.save.utils.HorizontalSpaceItemDecoration
import com.welvozo.squishedpea.save.view.adapter.SwapSaveAdapter
import com.welvozo.squishedpea.shop.helper.ShopAnalyticsHelper
import com.welvozo.squishedpea.shop.view.adapter.PastPurchasesAdapter
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesViewModel
import com.welvozo.squishedpea.type.PurchasePeriod
import com.welvozo.squishedpea.utils.AlertDialogHelper
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.toSafeString
import com.welvozo.squishedpea.utils.extension.isValidIndex
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.navigateWithDeepLinkParams
import com.welvozo.squishedpea.utils.extension.observeAny
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The view-model delegates and injected fields below are only usable after onAttach has run the
 * injection, since every delegate reads viewModelFactory on first access.
 */
@ExperimentalCoroutinesApi
class PastPurchasesFragment : BaseFragment<FragmentPastPurchasesBinding>(
    FragmentPastPurchasesBinding::inflate
) {

    /**
     * Scoped to the activity, so purchasePeriod, trackedPositions and viewedProductItems outlive
     * this fragment's view and are shared with any other fragment of the same activity that asks
     * for this type.
     */
    internal val pastPurchasesViewModel by activityViewModels<PastPurchasesViewModel> { viewModelFactory }
    private val epsilonViewModel by viewModels<EpsilonViewModel> { viewModelFactory }
    internal val productSponsoredViewModel by viewModels<ProductSponsoredViewModel> { viewModelFactory }
    internal val orderStatusViewModel by viewModels<OrderStatusViewModel> { viewModelFactory }
    internal val mainActivityViewModel by activityViewModels<MainActivityViewModel> { viewModelFactory }
    internal val citrusViewModel by viewModels<CitrusViewModel> { viewModelFactory }
    internal val productViewModel by activityViewModels<ProductViewModel> { viewModelFactory }
    /**
     * Set true by the "PAST_PURCHASE_FILTER_APPLIED" fragment result and consumed by the next
     * trackSearchFilters call, which logs the filter-cleared event once and resets it.
     */
    internal var filterAnalyticsPending = false

    /**
     * This must not be read before onAttach, because remoteConfig is injected there. Being lazy,
     * it is built once and kept for the fragment's life.
     */
    private val sponsoredAdapter: SponsoredProductAdapter by lazy {
        // The action's result is cast without a check, so it must return a SponsoredProductAdapter
        // or the first read throws ClassCastException.
        PastPurchasesFragmentAction(this, 0).invoke() as SponsoredProductAdapter
    }

    /** The period the list covers, as the sort screen is opened with it (the period's raw value). */
    internal val purchasePeriod: SelectedPeriod
        get() = SelectedPeriod(pastPurchasesViewModel.purchasePeriod.rawValue)

    /** A purchase period by its raw value. */
    class SelectedPeriod(val period: String)

    /** The sponsored suggestions' adapter, as the split-out handlers read it. */
    internal val sponsoredProductAdapter: SponsoredProductAdapter
        get() = sponsoredAdapter

    /**
     * Wraps the same lazily built adapter instance, so creating this factory also forces
     * sponsoredAdapter and carries the same onAttach precondition.
     */
    private val sponsoredAdapterFactory by lazy {
        SponsoredProductAdapterFactory(
            sponsoredAdapter
        )
    }

    @Inject
    lateinit var swapSaveAdapter: SwapSaveAdapter
    /**
     * Lateinit: it is set only when swapSaveItemsData emits a non-null value inside
     * setupSwapSaveSheet, and reading it earlier throws.
     */
    internal lateinit var swapSaveItems: SwapSaveItems

    @Inject
    lateinit var pastPurchasesAdapter: PastPurchasesAdapter
    internal var swapSaveItemsCache: SwapSaveItems? = null
    /**
     * Keyed by ProductData, so equal products share one entry; a LinkedHashMap keeps iteration in
     * insertion order.
     */
    internal val productItemsMap = LinkedHashMap<ProductData, Int>()

    companion object {
        /** Read by the split-out handlers before they act. */
        const val initialValue = 0

        // Logs a view_item_list event for product rows that became visible and were not logged
        // before. trackedPositions persists in the activity-scoped view model, so each adapter
        // position is reported at most once, while viewedProductItems is cleared per call and
        // holds only this call's new rows.
        @ExperimentalCoroutinesApi
        fun trackVisibleProductViews(fragment: PastPurchasesFragment, recyclerView: RecyclerView) {
            // Assumes the list uses a LinearLayoutManager; any other layout manager makes this
            // cast throw.
            val firstIndex =
                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastIndex =
                (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

            // get new visible viewed items
            fragment.pastPurchasesViewModel.viewedProductItems.clear()

            for (i in firstIndex..lastIndex) {

                // Holds rows of several DataItem kinds, so adapter indexes and product positions
                // differ.
                val dataList = fragment.pastPurchasesAdapter.currentList

                if (isValidIndex(
                        index = i,
                        list = dataList
                    ) && !fragment.pastPurchasesViewModel.trackedPositions.contains(i)
                ) {

                    dataList[i].let {
                        if (it is PastPurchasesListViewModel.DataItem.ProductItem) {

                            // The reported position is the row's index among product rows only.
                            // For example, with rows [header, A, B], B at adapter index 2 is
                            // logged with position 1. If two rows share a productId, both get the
                            // index of the first.
                            fragment.pastPurchasesViewModel.viewedProductItems[it.product] =
                                dataList.filterIsInstance<PastPurchasesListViewModel.DataItem.ProductItem>()
                                    .withIndex()
                                    .first { dataItem ->
                                        dataItem.value.product.productId == it.product.productId
                                    }.index
                            // Records the adapter index rather than the product index, so a row
                            // that moves after a new list is submitted can be logged again at its
                            // new position.
                            fragment.pastPurchasesViewModel.trackedPositions.add(i)
                        }
                    }
                }
            }

            //Call GA view_item_list item event
            if (fragment.pastPurchasesViewModel.viewedProductItems.isNotEmpty()) {
                val productItems = fragment.pastPurchasesViewModel.viewedProductItems
                val listName = fragment.getString(R.string.menu_pastPurchases)
                val items = ArrayList<Bundle>()
                // Each product becomes a Bundle with the list name as its list, an empty string
                // and 0 for the last two arguments.
                items.addAll(productItems.map { (product, position) ->
                    ShopAnalyticsHelper.buildItem(product, position, listName, "", 0)
                })

                AnalyticsHelper.logEvent(
                    mapOf(
                        "item_list_id" to listName,
                        "item_list_name" to listName,
                        "content_type" to "product",
                        "site_location" to listName,
                        "items" to items.toTypedArray()
                    ),
                    items,
                    "view_item_list"
                )
            }
        }
    }

    /**
     * Uses the nullable binding, so it does nothing when the view has already been destroyed.
     */
    private fun showResultsView() {
        _binding?.error?.visibility = View.GONE
        _binding?.list?.headerView?.visibility = View.VISIBLE
        _binding?.list?.contentView?.visibility = View.VISIBLE
        _binding?.list?.footerView?.visibility = View.VISIBLE
    }

    /**
     * A null deeplink navigates nowhere; otherwise the value is turned into a coupon-details URI.
     */
    private fun navigateToDeeplink(deeplink: String?) {
        deeplink?.let {
            navigateToUri(DeeplinkConstant.couponDetailsUri(deeplink), null)
        }
    }

    /**
     * Reads the activity view model's current deep-link values, each turned into a string by
     * toSafeString before navigation.
     */
    private fun navigateToStore() {
        navigateWithDeepLinkParams(
            id = mainActivityViewModel.deepLinkUrl.value.toSafeString(),
            parameterName = mainActivityViewModel.deepLinkStoreId.value.toSafeString(),
            deeplinkType = mainActivityViewModel.deepLinkStoreType.value.toSafeString()
        )
    }

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Redraws only the one changed row in the list the update came from, and only when its
     * position is within that adapter's current list. A null sourceType and any other ordinal fall
     * to the empty else branch.
     */
    private fun handleCartItemUpdate(recentCartItemAction: CartItemUpdateData) {
        val position = recentCartItemAction.position
        // 13: update from the past purchases list, 14: update from the sponsored products list
        when (recentCartItemAction.sourceType?.ordinal) {
            13 -> {

                pastPurchasesAdapter.apply {
                    if (isValidIndex(
                            index = position,
                            list = currentList
                        )
                    ) {
                        notifyItemChanged(position)
                    }
                }
            }

            14 -> {

                sponsoredAdapter.apply {
                    if (isValidIndex(
                            index = position,
                            list = currentList
                        )
                    ) {
                        notifyItemChanged(position)
                    }
                }
            }

            else -> {}
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.shopComponent()
            .create()
            .inject(this)
    }

    /**
     * Logs the page view as "cart" only when the source is exactly "cart"; null or any other value
     * is logged as "pastpurchases".
     */
    private fun trackEpsilonEvent(screenName: String?) {
        epsilonViewModel.logPageView(
            if (screenName == "cart") screenName else "pastpurchases",
            requireActivity().packageName,
            Utility.appVersion(requireActivity()),
            Utility.deviceId(requireActivity())
        )
    }

    /**
     * Runs on every resume, so returning to this screen from another one logs a new screen view.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsHelper.logScreenView(
            getString(R.string.menu_pastPurchases),
            fragmentName
        )
    }

    /**
     * Called on each productsUpdated emission, so a filter log follows every product refresh. It
     * always logs the current period's label with a count of 0.
     */
    private fun trackSearchFilters() {
        val periodLabel = getPeriodLabel(pastPurchasesViewModel.purchasePeriod)
        val location = getString(R.string.loc_localized_store)
        val listStyle = getString(R.string.action_text_list)
        val listSource = getString(R.string.menu_pastPurchases)

        SearchFilterAnalyticsHelper.logSearchFilters(
            "product",
            periodLabel,
            location,
            listStyle,
            0,
            listSource
        )

        if (filterAnalyticsPending) {
            SearchFilterAnalyticsHelper.logSearchFilterCleared(
                0,
                "product",
                "",
                getSearchQuery(),
                listStyle,
                pastPurchasesViewModel.appliedFilterTerms,
                getString(R.string.action_text_sort)
            )
            filterAnalyticsPending = false
        }
    }

    /**
     * Strips square brackets and keeps at most 100 characters; for example "[Dairy, Bakery]"
     * becomes "Dairy, Bakery".
     */
    private fun getSearchQuery(): String {
        return pastPurchasesViewModel.appliedFilters.toSafeString()
            .replace("[", "")
            .replace("]", "")
            .take(100)
    }

    /**
     * Periods not named here, such as ALL_PURCHASES, give an empty label.
     */
    private fun getPeriodLabel(period: PurchasePeriod): String {
        return when (period) {
            PurchasePeriod.ONE_MONTH -> getString(R.string.last_month)
            PurchasePeriod.PAST_3_MONTH -> getString(R.string.next_3_months)
            PurchasePeriod.PAST_6_MONTH -> getString(R.string.last_6_months)
            PurchasePeriod.LAST_ORDER -> getString(R.string.last_purchased)
            else -> ""
        }
    }

    /**
     * Without arguments the period is ALL_PURCHASES. With newSearch set, the flag is removed from
     * the bundle so that later view creations fall back to the period stored in the shared view
     * model instead of resetting it. isLastOrder is still read from the same bundle after the
     * removal.
     */
    private fun getPurchasePeriod(): PurchasePeriod {
        return arguments?.let {
            if (PastPurchasesFragmentArgs.fromBundle(it).newSearch) {
                // a new search is consumed only once
                it.remove("newSearch")
                if (PastPurchasesFragmentArgs.fromBundle(it).isLastOrder) {
                    PurchasePeriod.LAST_ORDER
                } else {
                    PurchasePeriod.ALL_PURCHASES
                }
            } else {
                pastPurchasesViewModel.purchasePeriod
            }
        } ?: PurchasePeriod.ALL_PURCHASES
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with the view lifecycle, so the page view is logged again whenever a new view
        // starts observing and pageSource holds a value.
        pastPurchasesViewModel.pageSource.observe(viewLifecycleOwner) {
            trackEpsilonEvent(it)
        }

        // The list: the rows of the past purchases loaded for the period asked.
        _binding?.list?.contentView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = pastPurchasesAdapter
        }
        // An out-of-stock row's "show similar" opens the out-of-stock screen with its substitutes.
        // A row's cart change: the price and coupon forms of its stepper.
        pastPurchasesAdapter.onPriceClick = PastPurchasesCartHandler(pastPurchasesAdapter, this, 0)
        pastPurchasesAdapter.onCouponClick = PastPurchasesCartHandler(pastPurchasesAdapter, this, 1)
        pastPurchasesAdapter.onShowSimilarClick = { product, _ ->
            navigateWithDirections(
                PastPurchasesFragmentDirections.ActionPastPurchasesFragmentToProductOutOfStockFragment(product.productId, false)
            )
        }
        // A row's tap opens the product's detail; its list button puts the product on the
        // shopping list or takes it off.
        pastPurchasesAdapter.onProductClick = { product ->
            val position = pastPurchasesAdapter.currentList.indexOfFirst {
                (it as? PastPurchasesListViewModel.DataItem.ProductItem)?.productData == product
            }
            PastPurchasesFragmentHandler(this, 4).invoke(product, position)
        }
        // Indexes currentList directly with the position the adapter reports.
        pastPurchasesAdapter.onAddToListClick = { position, _ ->
            PastPurchasesFragmentHandler(this, 2).invoke(pastPurchasesAdapter.currentList[position], position)
        }
        // Locates the row the same way as a tap, by matching the product data against product
        // rows.
        pastPurchasesAdapter.onRemoveFromListClick = { product ->
            val position = pastPurchasesAdapter.currentList.indexOfFirst {
                (it as? PastPurchasesListViewModel.DataItem.ProductItem)?.productData == product
            }
            PastPurchasesFragmentHandler(this, 3).invoke(pastPurchasesAdapter.currentList[position], position)
        }
        // The view model emits an adapter position, and only that row is redrawn.
        pastPurchasesViewModel.updateEvent.observe(viewLifecycleOwner) {
            pastPurchasesAdapter.notifyItemChanged(it)
        }
        // Each new list also restores the header, content and footer views and hides the error
        // view before diffing the list into the adapter.
        pastPurchasesViewModel.pastPurchases.observe(viewLifecycleOwner) {
            showResultsView()
            pastPurchasesAdapter.submitList(it)
        }
        // The period is assigned before the load is requested, so the load follows the period
        // picked from the arguments.
        pastPurchasesViewModel.purchasePeriod = getPurchasePeriod()
        pastPurchasesViewModel.loadPastPurchases(fragmentName)

        // Sets up the sheet's list as a horizontal strip with spacing between items; the sheet
        // itself stays hidden until setupSwapSaveSheet shows it.
        _binding?.swapSaveBottomSheet?.let {
            val recyclerView = it.list
            val mLayoutManager =
                LinearLayoutManager(
                    recyclerView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            recyclerView.layoutManager = mLayoutManager

            // getDimension returns pixels as a float, which toInt truncates.
            val horizontalMarginInPx =
                recyclerView.resources.getDimension(
                    R.dimen._10dp
                ).toInt()

            val dividerItemDecoration =
                HorizontalSpaceItemDecoration(horizontalMarginInPx, true, true)
            recyclerView.addItemDecoration(dividerItemDecoration)
            recyclerView.adapter = swapSaveAdapter
        }

        productViewModel.productsUpdated.observeAny(viewLifecycleOwner) {
            trackSearchFilters()
        }

        // Clears any pending flag carried over from an earlier view, so only a filter result
        // received from now on triggers the cleared event.
        filterAnalyticsPending = false

        setFragmentResultListener("PAST_PURCHASE_FILTER_APPLIED") { _, _ ->
            filterAnalyticsPending = true
        }

        // Closing the sheet through this result also brings back the activity's bottom navigation,
        // which setupSwapSaveSheet hid.
        setFragmentResultListener("key_back_to_swap_and_save") { _, _ ->
            _binding?.swapSaveBottomSheet?.let { sheetBinding ->
                sheetBinding.coordinatorLayout.visibility = View.GONE

                val mainActivity = requireActivity() as MainActivity
                mainActivity.bottomNavigationView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the sheet fully expanded and hides the bottom navigation until the close button, the
     * swap button or the "key_back_to_swap_and_save" result hides the sheet again. Each call
     * attaches a new swapSaveItemsData observer and replaces the adapter's click callbacks.
     */
    internal fun setupSwapSaveSheet(selectedNxtGenProductId: Int, position: Int) {
        _binding?.swapSaveBottomSheet?.let { sheetBinding ->
            val mainActivity = requireActivity() as MainActivity
            mainActivity.bottomNavigationView.visibility = View.GONE
            val coordinatorLayout = sheetBinding.coordinatorLayout
            coordinatorLayout.visibility = View.VISIBLE
            coordinatorLayout.background =
                ContextCompat.getDrawable(
                    coordinatorLayout.context,
                    R.mipmap.rounded_tl_tr_drawable
                )
            // BottomSheetBehavior.from requires the sheet to be a child of a CoordinatorLayout
            // using this behavior, and throws otherwise.
            val behavior = BottomSheetBehavior.from(sheetBinding.bottomSheet)

            productViewModel.swapSaveItemsData.observe(viewLifecycleOwner) { items ->
                items?.let { swapSaveItems = it }
            }

            // set the state
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With hiding off, the sheet cannot be swiped away, so only the close and swap buttons
            // or the fragment result dismiss it.
            behavior.isHideable = false

            sheetBinding.close.setOnClickListener {
                sheetBinding.coordinatorLayout.visibility = View.GONE
                mainActivity.bottomNavigationView.visibility = View.VISIBLE
            }

            swapSaveAdapter.onItemClick = { deeplink ->
                navigateToDeeplink(deeplink.productId)
            }

            // An item counts as selected when its prodId string equals the given id as text; for
            // example, id 42 matches "42".
            swapSaveAdapter.onSelectedClick = { productId ->
                productId.prodId == selectedNxtGenProductId.toString()
            }

            sheetBinding.btnSwap.setOnClickListener {
                sheetBinding.coordinatorLayout.visibility = View.GONE
                mainActivity.bottomNavigationView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * "ALERT" shows a dialog; any other type goes to the activity's showMessage, which requires
     * the host to be a MainActivity.
     */
    private fun showAlertOrMessage(type: String, message: String) {
        when (type) {
            "ALERT" -> AlertDialogHelper.showAlertDialog(requireContext(), message)
            else -> (activity as MainActivity).showMessage(message)
        }
    }

    /**
     * Requests the top banner only when the "PastPurchaseTop" placement is enabled, passing the
     * manufacturer ids, which may be null, and the view model's price zone.
     */
    private fun showCitrusBanner(manufacturerIds: List<String>?) {
        if (CitrusUtils.isSuperSkinnyBannerEnabled("PastPurchaseTop")) {
            citrusViewModel.getCitrusBannerX(
                "Top",
                "past-purchases-banner-x",
                "",
                filterScreen = FilterScreen.PastPurchases(
                    manufacturerIds,
                    citrusViewModel.priceZone
                )
            )
            citrusViewModel.citrusBannerXData.observe(viewLifecycleOwner) { }
        }
    }
}
