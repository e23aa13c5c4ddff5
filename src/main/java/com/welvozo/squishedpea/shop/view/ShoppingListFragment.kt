/*
 * Runs the shopping list screen, with product, coupon, weekly-ad and write-in sections, a running
 * item count, footer buttons and a bottom sheet. Dependencies are injected in onAttach, so the
 * view-model delegates and lazy adapters work from onViewCreated onward. onViewCreated wires the
 * adapters, click handlers and LiveData observers, all tied to the view lifecycle.
 * ShoppingListViewModel events go to callback objects built with this fragment. The bind and
 * update methods here submit lists to the adapters and set each section's title, count, arrow and
 * visibility. The isInitialCountUpdate flag is shared by updateItemCount and
 * showShoppingListContent, and the write-ins state comes from the views and from
 * isWriteInsExpanded.
 */
package com.welvozo.squishedpea.shop.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import com.epsilon.viewmodel.EpsilonViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.view.CouponBmsmClickLambda
import com.welvozo.squishedpea.cart.view.adapter.DispatchingTouchListener
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.checkout.view.AddToCartDispatchHandler
import com.welvozo.squishedpea.checkout.view.ProductAddToCartCallback
import com.welvozo.squishedpea.databinding.FragmentShoppingListBinding
import com.welvozo.squishedpea.listing.view.ObserverCallback
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.payment.view.LambdaDispatcher
import com.welvozo.squishedpea.save.utils.CouponExpirationDateHelper
import com.welvozo.squishedpea.save.viewmodel.ParentCouponViewModel
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel
import com.welvozo.squishedpea.shop.data.model.CouponItem
import com.welvozo.squishedpea.shop.data.model.ProductItem
import com.welvozo.squishedpea.shop.data.model.WeeklyAdsItem
import com.welvozo.squishedpea.shop.data.model.WriteInsItem
import com.welvozo.squishedpea.shop.view.adapter.ShoppingListAdapter
import com.welvozo.squishedpea.shop.view.adapter.ShoppingListWriteInAdapter
import com.welvozo.squishedpea.shop.viewmodel.ShoppingListViewModel
import com.welvozo.squishedpea.type.SortShoppingList
import com.welvozo.squishedpea.utils.makeLinks
import com.welvozo.squishedpea.utils.extension.EditorActionListener
import com.welvozo.squishedpea.utils.extension.observeBackStackResult
import com.welvozo.squishedpea.utils.extension.observeValue
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.extension.resolveString
import com.welvozo.squishedpea.utils.extension.showKeyboard
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import handlers.BackNavigationClickListener
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The binding comes from BaseFragment as the nullable _binding, so each method here goes through
 * _binding?.let and does nothing once the view is gone.
 */
@ExperimentalCoroutinesApi
class ShoppingListFragment : BaseFragment<FragmentShoppingListBinding>(
    FragmentShoppingListBinding::inflate
) {

    /**
     * Set in onAttach; every viewModels delegate below reads it on first access, so no view model
     * may be touched before injection.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Fragment-scoped, so a new instance is created once this fragment is removed for good, while
     * the same instance survives configuration changes.
     */
    val shoppingListViewModel: ShoppingListViewModel by viewModels { viewModelFactory }

    val orderStatusViewModel: OrderStatusViewModel by viewModels { viewModelFactory }

    val epsilonViewModel: EpsilonViewModel by viewModels { viewModelFactory }
    val parentCouponViewModel: ParentCouponViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the R.id.nav_graph back-stack entry, so it is shared with other destinations in
     * that graph for as long as the graph stays on the back stack.
     */
    val storefrontViewModel: StorefrontViewModel by navGraphViewModels(R.id.nav_graph) { viewModelFactory }
    /**
     * Activity-scoped and shared with any other fragment of the host activity that asks for
     * ProductViewModel.
     */
    val productViewModel: ProductViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var couponExpirationDateHelper: CouponExpirationDateHelper

    /**
     * The three section adapters are the same class and differ only by ShoppingListType. They are
     * lazy because they read the injected remoteConfig and couponExpirationDateHelper, which exist
     * only after onAttach; they are first touched in onViewCreated.
     */
    val productAdapter: ShoppingListAdapter by lazy { ShoppingListAdapter(remoteConfig, couponExpirationDateHelper, ShoppingListAdapter.ShoppingListType.PRODUCT) }
    val couponAdapter: ShoppingListAdapter by lazy { ShoppingListAdapter(remoteConfig, couponExpirationDateHelper, ShoppingListAdapter.ShoppingListType.COUPON) }
    val weeklyAdsAdapter: ShoppingListAdapter by lazy { ShoppingListAdapter(remoteConfig, couponExpirationDateHelper, ShoppingListAdapter.ShoppingListType.WEEKLYADS) }
    val mainActivityViewModel: MainActivityViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var shoppingListWriteInAdapter: ShoppingListWriteInAdapter

    /**
     * Stays null when the binding has no bottom-sheet layout; every later use goes through ?. for
     * that reason.
     */
    internal var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var isInitialCountUpdate = true  // Flag to allow first count setup

    // Section size for which the singular title is shown
    private val singleItemCount = 1

    /**
     * Injection runs here, before onViewCreated, so the lateinit fields and the view-model factory
     * are ready by the time the view is built.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity?.application as MainApplication).component.shopComponent().create().inject(this)
    }

    /**
     * Logged on every resume, so coming back from another screen counts as a new screen view.
     */
    override fun onResume() {
        super.onResume()

        AnalyticsHelper.logScreenView(
            getString(R.string.shopping_list_screen), getFragmentName()
        )
    }

    /**
     * The activity's flag is true only between onStart and onStop, so other code reading it sees
     * whether this screen is currently started. The cast means the host must be MainActivity.
     */
    override fun onStart() {
        super.onStart()
        (activity as MainActivity).viewModel.isShoppingListFirstTime.value = true
    }

    override fun onStop() {
        super.onStop()
        (activity as MainActivity).viewModel.isShoppingListFirstTime.value = false
    }

    /**
     * The order matters in places: touch listeners go on before the view tree gets other
     * listeners, and the toolbar's navigation listener is set after setupWithNavController.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With ADJUST_RESIZE the window shrinks when the keyboard opens, so the layout is resized
        // instead of being covered by the keyboard.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        attachTouchListeners(view)

        // BottomSheetBehavior.from needs a view whose layout params carry the behavior. The sheet
        // starts collapsed and cannot be hidden, so the user can only move it between collapsed
        // and expanded.
        bottomSheetBehavior = _binding?.bottomSheetShopListUpdated?.layoutBottomSheet?.let { BottomSheetBehavior.from(it) }
        bottomSheetBehavior?.apply {
            state = BottomSheetBehavior.STATE_COLLAPSED
            isHideable = false
            addBottomSheetCallback(ShoppingListBottomSheetCallback(this@ShoppingListFragment))
        }

        _binding?.let { binding ->
            binding.bottomSheetShopListUpdated?.let { bottomSheetBinding ->
                bottomSheetBinding.btnClose.setOnClickListener(ShoppingListClickListener(this, 0))
                bottomSheetBinding.btnUpdate.setOnClickListener(
                    ShopViewClickListener(3, this, bottomSheetBinding)
                )
            }
        }

        // MainActivity's appBarConfiguration decides whether the toolbar shows an up arrow for
        // this destination.
        val appBarConfiguration = (activity as MainActivity).appBarConfiguration
        _binding?.toolbarBasic?.toolbar?.let { toolbar ->
            // Toolbar
            toolbar.setupWithNavController(findNavController(), appBarConfiguration)
            toolbar.title = resolveString(R.string.shopping_list_title, toolbar)
            // setupWithNavController installs its own navigation click listener, and this call
            // replaces it, so the arrow goes through navigateBack with its analytics rather than a
            // plain navigate-up.
            toolbar.setNavigationOnClickListener {
                navigateBack()
            }
        }

        //Handle Back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The callback is tied to viewLifecycleOwner, so it is removed with the view and
            // cannot fire against a destroyed binding.
            navigateBack()
        }

        // These two keys are read from the current back-stack entry, so they receive results that
        // other destinations write into this entry's savedStateHandle before popping back. Each
        // key has its own callback.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<SortShoppingList>(
            "SORT_PARAM_KEY"
        )?.observe(viewLifecycleOwner, Observer(FragmentCaseCallback(this, 16)))

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<SortShoppingList>(
            "key"
        )?.observe(viewLifecycleOwner, Observer(FragmentCaseCallback(this, 17)))

        // The search bar takes the callback directly rather than through setOnClickListener.
        _binding?.searchBar?.setOnViewClickListener(FragmentCaseCallback(this, 1))

        _binding?.let { binding ->
            binding.btnShopProducts.setOnClickListener(ShoppingListClickListener(this, 1))

            binding.btnAddAllToCart.setOnClickListener(ShoppingListClickListener(this, 5))

            // Product List Adapter
            binding.rvProduct.adapter = productAdapter

            productAdapter.apply {
                // Flags and callbacks are set on the product adapter before any list is submitted,
                // so the first bind already has them.
                eligibilityForWwe = true
                // CouponHelper here has no route for the list's product tiles (the adapter's call,
                // bindCoupon with the list's coupons, is of another version): their carousel stays unbound.
                isCouponHelperDisabled = true
                onItemSelectionToggled = ShoppingListToggleHandler(this@ShoppingListFragment, 3)
                onSelectionChanged = ShoppingListItemClickHandler(this@ShoppingListFragment, 3)
                onProductActionClick =
                    AddToCartDispatchHandler(9, this, this@ShoppingListFragment)
                onCouponItemClick = ProductAddToCartCallback(this@ShoppingListFragment, 10)
                onProductSelected = FragmentCaseCallback(this@ShoppingListFragment, 15)
                onCouponShopClick = CouponBmsmClickLambda(10, this@ShoppingListFragment)
                insideSavingsItemClick = ShoppingListItemClickHandler(this@ShoppingListFragment, 4)
            }

            // Coupon List Adapter
            binding.btnBrowseCoupons.setOnClickListener(ShoppingListClickListener(this, 12))

            binding.rvCoupon.adapter = couponAdapter
            // The coupon adapter has click, clip and selection callbacks only; it has no
            // add-to-cart handler.
            couponAdapter.apply {
                couponItemClick = ShoppingListItemClickHandler(this@ShoppingListFragment, 0)
                clipCoupon = ShoppingListItemClickHandler(this@ShoppingListFragment, 1)
                onItemSelectionToggled = ShoppingListToggleHandler(this@ShoppingListFragment, 0)
            }

            // Weekly Ads List
            binding.btnBrowseWeeklyAds.setOnClickListener(ShoppingListClickListener(this, 2))

            binding.rvWeeklyAds.adapter = weeklyAdsAdapter
            weeklyAdsAdapter.apply {
                onItemSelectionToggled = ShoppingListToggleHandler(this@ShoppingListFragment, 1)
                onSortChanged = ShoppingListItemClickHandler(this@ShoppingListFragment, 2)
                // Weekly-ad actions and sort changes share one handler instance.
                onWeeklyAdAction = onSortChanged
            }

            // Write In Ideas Adapter
            binding.rvWriteIns.adapter = shoppingListWriteInAdapter

            shoppingListWriteInAdapter.apply {
                onWriteInCheckedChange = ShoppingListToggleHandler(this@ShoppingListFragment, 2)
            }

            // Tapping the add row opens the inline input through showWriteInInput; the plus icon
            // has its own listener.
            binding.layoutAddWriteIns.setOnClickListener {
                showWriteInInput()
            }

            binding.imgAddWriteIn.setOnClickListener(ShoppingListClickListener(this, 4))

            binding.editAddWriteIn.apply {
                val addClickListener = ShoppingListFragmentAction(this@ShoppingListFragment, 10)

                // Plain text without the multi-line flag keeps the IME action as Done.
                // setHorizontallyScrolling(false) with unlimited maxLines still lets long entries
                // wrap onto more lines. Done then reaches addClickListener through
                // EditorActionListener.
                imeOptions = EditorInfo.IME_ACTION_DONE
                inputType = InputType.TYPE_CLASS_TEXT
                inputType = inputType or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                setHorizontallyScrolling(false)
                maxLines = Int.MAX_VALUE
                setOnEditorActionListener(EditorActionListener(addClickListener))
                setOnFocusChangeListener { focusedView, hasFocus ->
                    if (hasFocus) showKeyboard(focusedView)
                }
            }

            binding.layoutEmptyState.tvWriteIns.apply {
                // Only the linked phrase inside the empty-state text gets the link colour and its
                // own handler; a tap anywhere else on the text view goes to the listener set just
                // below.
                makeLinks(
                    requireActivity().getColor(R.color.rewards_link),
                    Pair(getString(R.string.shopping_list_write_ins_link), BackNavigationClickListener(11))
                )

                setOnClickListener(ShoppingListClickListener(this@ShoppingListFragment, 6))
            }

            // remoteConfig Implementation
            remoteConfig.apply {
                // When the new shopping list feature is on, the four footer buttons get handlers.
                // Otherwise they are hidden, and the options button and search bar are shown
                // instead, with only the options button getting a handler.
                if (featureNewShoppingList) {
                    binding.btnAddItem.setOnClickListener(ShoppingListClickListener(this@ShoppingListFragment, 7))
                    binding.btnSort.setOnClickListener(ShoppingListClickListener(this@ShoppingListFragment, 8))
                    binding.btnShare.setOnClickListener(ShoppingListClickListener(this@ShoppingListFragment, 9))
                    binding.btnDelete.setOnClickListener(ShoppingListClickListener(this@ShoppingListFragment, 10))
                } else {
                    // Works on the same binding object as the surrounding binding, reached again
                    // through _binding.
                    _binding?.apply {
                        btnSort.visibility = View.GONE
                        btnShare.visibility = View.GONE
                        btnDelete.visibility = View.GONE
                        btnAddItem.visibility = View.GONE
                        btnOptions.visibility = View.VISIBLE
                        searchBar.visibility = View.VISIBLE
                    }
                    binding.btnOptions.setOnClickListener(ShoppingListClickListener(this@ShoppingListFragment, 11))
                }
            }

            // Observer for write ins
            shoppingListViewModel.refreshWriteIns.observe(
                viewLifecycleOwner, Observer(FragmentCaseCallback(this, 14))
            )
        }

        // Every observer below is tied to viewLifecycleOwner, so observers from an earlier view
        // are removed when the view is destroyed and are not stacked when the view is rebuilt.
        _binding?.let { binding ->
            shoppingListViewModel.shoppingListEvent.observe(
                viewLifecycleOwner, Observer(FragmentCaseCallback(this, 2))
            )
            shoppingListViewModel.productsEvent.observe(
                viewLifecycleOwner, Observer(ShoppingListObserver(binding, this, 0))
            )
            shoppingListViewModel.couponsLiveData.observe(
                viewLifecycleOwner, Observer(FragmentCaseCallback(this, 7))
            )
            shoppingListViewModel.weeklyAdsEvent.observe(
                viewLifecycleOwner, Observer(FragmentCaseCallback(this, 8))
            )
            shoppingListViewModel.writeInsEvent.observe(
                viewLifecycleOwner, Observer(FragmentCaseCallback(this, 9))
            )
            shoppingListViewModel.deleteItemsEvent.observe(
                viewLifecycleOwner, Observer(FragmentCaseCallback(this, 10))
            )
            shoppingListViewModel.addToCartEvent.observe(
                viewLifecycleOwner, Observer(FragmentCaseCallback(this, 11))
            )
            shoppingListViewModel.messageEvent.observe(
                viewLifecycleOwner, Observer(FragmentCaseCallback(this, 12))
            )
            shoppingListViewModel.itemCountEvent.observe(
                viewLifecycleOwner, Observer(FragmentCaseCallback(this, 13))
            )
            shoppingListViewModel.emptyStateEvent.observe(
                viewLifecycleOwner, Observer(ShoppingListObserver(binding, this, 1))
            )
            // Loading state is handled through a dispatcher that gets only the binding, not the
            // fragment.
            shoppingListViewModel.loadingLiveData.observe(
                viewLifecycleOwner, Observer { LambdaDispatcher(16, binding).invoke(it) }
            )
            shoppingListViewModel.sortShoppingListLiveData.observe(
                viewLifecycleOwner, Observer(FragmentCaseCallback(this, 3))
            )
            shoppingListViewModel.clipCouponEvent.observe(
                viewLifecycleOwner, Observer(FragmentCaseCallback(this, 4))
            )
            shoppingListViewModel.updateItemEvent.observe(
                viewLifecycleOwner, Observer(FragmentCaseCallback(this, 5))
            )
        }

        // Coupon removals are observed on parentCouponViewModel, the view model that bindCoupons
        // asks to remove expired coupons.
        parentCouponViewModel.couponRemoveUnClipLiveEvent.observe(
            viewLifecycleOwner, Observer(FragmentCaseCallback(this, 6))
        )

        val viewModel = shoppingListViewModel
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        // If an earlier destination left an "IS_SHOPPING_LIST" entry in this back-stack entry, the
        // result is observed instead, and the listing-acceptance fetch is not started here.
        if (savedStateHandle != null && savedStateHandle.contains("IS_SHOPPING_LIST")) {
            observeBackStackResult("IS_SHOPPING_LIST", ObserverCallback(25, viewModel, this))
        } else {
            viewModel.initFetchListingAcceptanceStatus(viewModel.listingAcceptance)
        }

        // productViewModel is activity-scoped, so its currentList can change from other screens
        // while this one is in the back stack.
        productViewModel.currentList.observeValue(viewLifecycleOwner, FragmentCaseCallback(this, 18))

        // Order status is fetched again each time the view is created.
        orderStatusViewModel.fetchOrderStatus()
    }

    /**
     * Shows the product section and fills it from item.products, picking the singular or plural
     * title, the count text and whether the add-all-to-cart row shows.
     */
    fun bindProducts(item: ProductItem) {
        _binding?.let { binding ->
            binding.layoutProduct.visibility = View.VISIBLE
            val products = item.products
            updateListVisibility(products, binding.imgProductArrow, binding.rvProduct, binding.layoutProductEmptyState)
            val adapter = productAdapter
            // With no sort chosen yet, products are ordered by DEPARTMENT_DESC.
            adapter.sortOrder =
                shoppingListViewModel.sortShoppingListLiveData.value ?: SortShoppingList.DEPARTMENT_DESC
            // Submitting null first drops the old list, so every row is bound again with the
            // sortOrder set just above.
            adapter.submitList(null)
            adapter.submitList(products)

            binding.layoutProductHeader.setOnClickListener(
                ShoppingListSectionClickListener(this, binding, adapter, 0)
            )

            // Example: 1 product shows the singular title and hides add-all; 0 products show the
            // plural title and hide add-all; 3 products show the plural title and the add-all row.
            if (products.size == singleItemCount) {
                binding.layoutAddAllToCart.visibility = View.GONE
                binding.txtProductTitle.text = getString(R.string.shopping_list_product)
                binding.txtProductCount.text = getString(R.string.shopping_list_section_count, products.size)
            } else if (products.size == 0) {
                binding.layoutAddAllToCart.visibility = View.GONE
                binding.txtProductTitle.text = getString(R.string.shopping_list_products)
                binding.txtProductCount.text = getString(R.string.shopping_list_section_count, products.size)
            } else {
                binding.layoutAddAllToCart.visibility = View.VISIBLE
                // The add-all button is shown for two or more products but is enabled only when
                // the view model judges the adapter's current list eligible.
                binding.btnAddAllToCart.isEnabled =
                    shoppingListViewModel.isAddAllAvailable(productAdapter.currentList)
                binding.txtProductTitle.text = getString(R.string.shopping_list_products)
                binding.txtProductCount.text = getString(R.string.shopping_list_section_count, products.size)
            }
        }
    }

    /**
     * Shows the coupon section, submits item.coupons in the chosen sort (DEPARTMENT_DESC when none
     * is set), sets the title and count, then asks for expired coupons to be removed.
     */
    fun bindCoupons(item: CouponItem) {
        _binding?.let { binding ->
            binding.layoutCoupons.visibility = View.VISIBLE
            val shoppingListCouponsItem = item.coupons
            updateListVisibility(
                shoppingListCouponsItem, binding.imgCouponArrow, binding.rvCoupon, binding.layoutCouponEmptyState
            )
            couponAdapter.sortOrder =
                shoppingListViewModel.sortShoppingListLiveData.value ?: SortShoppingList.DEPARTMENT_DESC
            // The null submission has the same purpose as in bindProducts: every row is bound
            // again with the new sortOrder.
            couponAdapter.submitList(null)
            couponAdapter.submitList(shoppingListCouponsItem)

            // Set click listener for the coupon section header
            binding.layoutCouponHeader.setOnClickListener(
                ShoppingListSectionClickListener(this, binding, couponAdapter, 2)
            )

            // Only exactly one coupon takes the singular title; zero and many both use the plural.
            if (shoppingListCouponsItem.size == singleItemCount) {
                binding.txtCouponTitle.text = getString(R.string.shopping_list_coupon)
                binding.txtCouponCount.text = getString(R.string.shopping_list_section_count, shoppingListCouponsItem.size)
            } else {
                binding.txtCouponTitle.text = getString(R.string.shopping_list_coupons)
                binding.txtCouponCount.text = getString(R.string.shopping_list_section_count, shoppingListCouponsItem.size)
            }

            // Each coupon whose end date is already past is sent for removal with its position in
            // the adapter list. Example: an endDate two days ago gives daysUntilExpiration -2,
            // which is below 0, so it is removed. A null endDate counts as 0 and is kept, and a
            // null id is skipped.
            if (couponAdapter.currentList.isNotEmpty()) {
                val couponViewModel = parentCouponViewModel
                val currentCoupons = couponAdapter.currentList
                currentCoupons.forEachIndexed { index, _ ->
                    val coupon = currentCoupons[index].coupon
                    if (coupon != null && (coupon.endDate?.let { couponExpirationDateHelper.daysUntilExpiration(it) } ?: 0) < 0) {
                        coupon.id?.let {
                            couponViewModel.initRemoveUnClipCoupon(it, index, coupon)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the weekly-ads section and fills it from item.weeklyAds, with the singular title only
     * for exactly one deal.
     */
    fun bindWeeklyAds(item: WeeklyAdsItem) {
        _binding?.let { binding ->
            binding.layoutWeeklyAds.visibility = View.VISIBLE
            val weeklyAds = item.weeklyAds
            updateListVisibility(
                weeklyAds, binding.imgWeeklyAdArrow, binding.rvWeeklyAds, binding.layoutWeeklyAdsEmptyState
            )
            // Unlike products and coupons, weekly ads get no fallback sort. With no sort chosen,
            // the adapter keeps whatever sortOrder it already had.
            shoppingListViewModel.sortShoppingListLiveData.value?.let {
                weeklyAdsAdapter.sortOrder = it
            }
            // Submitting null first makes every row bind again with the sortOrder set above.
            weeklyAdsAdapter.submitList(null)
            weeklyAdsAdapter.submitList(item.weeklyAds)

            binding.layoutWeeklyAdsHeader.setOnClickListener(
                ShoppingListSectionClickListener(this, binding, weeklyAdsAdapter, 1)
            )

            if (weeklyAds.size == singleItemCount) {
                binding.txtWeeklyAdsTitle.text = getString(R.string.shopping_list_weekly_ad_deal)
                binding.txtWeeklyAdsCount.text = getString(R.string.shopping_list_section_count, weeklyAds.size)
            } else {
                binding.txtWeeklyAdsTitle.text = getString(R.string.shopping_list_weekly_ad_deals)
                binding.txtWeeklyAdsCount.text = getString(R.string.shopping_list_section_count, weeklyAds.size)
            }
        }
    }

    //Write Ins
    fun bindWriteIns(writeInItems: WriteInsItem?) {
        // A null item or null writeIns list returns early, so the section keeps whatever it last
        // showed.
        _binding?.let {
            val writeIns = writeInItems?.writeIns ?: return@let

            // rvWriteIns visibility is set first because updateWriteInsVisibility reads it to
            // decide between collapsed and expanded.
            it.rvWriteIns.visibility = if (writeIns.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            updateWriteInsVisibility()

            it.layoutWriteInsHeader.setOnClickListener(ShoppingListClickListener(this, 14))

            // Clearing before submitting makes every write-in row bind afresh.
            shoppingListWriteInAdapter.submitList(null)
            shoppingListWriteInAdapter.submitList(writeIns)
            it.txtWriteInsCount.text = getString(R.string.shopping_list_section_count, writeIns.size)
        }
    }

    /**
     * Updates the header count and the footer buttons from the total item count.
     */
    internal fun updateItemCount(count: Int) {
        _binding?.let {
            // On initial pass always set the text, then only update when count > 0.
            if (isInitialCountUpdate) {
                it.txtItemCount.text = getString(R.string.shopping_list_item_count, count.toString())
                isInitialCountUpdate = false
            } else if (count > DEFAULT_COUNT) {
                it.txtItemCount.text = getString(R.string.shopping_list_item_count, count.toString())
            }
            // Passing true disables the footer buttons, because setFooterButtonsEnabled negates
            // its argument. Example: count 0 passes true, so sort, delete and share are disabled;
            // count 3 passes false, so they are enabled. After the first update a count of 0
            // leaves the old text in place.
            setFooterButtonsEnabled(count == DEFAULT_COUNT)
        }
    }

    /**
     * The argument works inverted: true disables sort, delete and share, and false enables them.
     */
    internal fun setFooterButtonsEnabled(isEnable: Boolean) {
        _binding?.btnSort?.isEnabled = isEnable.not()
        _binding?.btnDelete?.isEnabled = isEnable.not()
        _binding?.btnShare?.isEnabled = isEnable.not()
    }

    /**
     * Always hides the inline write-in input first. It then shows the section collapsed or
     * expanded from the current views and isWriteInsExpanded.
     */
    internal fun updateWriteInsVisibility() {
        _binding?.let {
            it.layoutAddWriteContent.visibility = View.GONE
            // Collapse only when the section is showing and is not marked as expanded
            if ((it.rvWriteIns.visibility == View.VISIBLE || it.layoutAddWriteIns.visibility == View.VISIBLE) &&
                !shoppingListViewModel.isWriteInsExpanded
            ) {
                // Collapsed applies only when the list or the add row is visible and the view
                // model does not mark the section expanded.
                it.imgWriteInsArrow.setImageResource(R.drawable.ic_section_collapsed)
                it.rvWriteIns.visibility = View.GONE
                it.txtWriteInsDescription.visibility = View.GONE
                it.layoutAddWriteIns.visibility = View.GONE
            } else {
                // Otherwise list, add row and description are all made visible, including when
                // nothing was visible before.
                it.imgWriteInsArrow.setImageResource(R.drawable.ic_section_expanded)
                it.rvWriteIns.visibility = View.VISIBLE
                it.layoutAddWriteIns.visibility = View.VISIBLE
                it.txtWriteInsDescription.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shared by the toolbar arrow and the system back callback, so both log the same click before
     * leaving.
     */
    internal fun navigateBack() {
        AnalyticsHelper.logClick(
            linkId = "Back".lowercase(Locale.ROOT),
            linkText = "Shop Tab",
            siteLocation = "Shopping List"
        )
        // popBackStackToDefault pops the back stack rather than a single navigateUp.
        popBackStackToDefault()
    }

    /**
     * Swaps the add prompt for the text input, focuses the field and opens the keyboard, then logs
     * the intent.
     */
    internal fun showWriteInInput() {
        _binding?.let {
            it.layoutAddWrite.visibility = View.GONE
            it.layoutAddWriteContent.visibility = View.VISIBLE
            it.editAddWriteIn.run {
                requestFocus()
                showKeyboard(this)
            }
            AnalyticsHelper.logClick(
                action = "write in ideas intent",
                linkId = "write in ideas",
                linkText = "shopping list - write-ins",
                siteLocation = "Shopping List".lowercase(Locale.ROOT)
            )
        }
    }

    /**
     * Shows the list instead of the empty state. Resetting isInitialCountUpdate makes the next
     * updateItemCount write the count text even when it is 0.
     */
    fun showShoppingListContent() {
        _binding?.let {
            it.searchBar.setFilterIcon(true)
            it.layoutEmptyState.layoutSlEmptyState.visibility = View.GONE
            it.nsShoppingList.visibility = View.VISIBLE
            it.layoutKebabMenu.visibility = View.VISIBLE
            isInitialCountUpdate = true
            it.layoutWriteIns.visibility = View.VISIBLE
        }
    }

    /**
     * Toggles one section's header. A visible list collapses along with its empty view, and
     * add-all is hidden when showAddAll is set. A hidden list with 0 items toggles only the empty
     * view. A hidden list with items expands, and add-all shows only for 2 or more items with
     * showAddAll.
     */
    internal fun toggleSection(
        button: ImageView,
        listView: RecyclerView,
        emptyView: ConstraintLayout,
        itemCount: Int,
        showAddAll: Boolean
    ) {
        _binding?.let {
            if (listView.visibility == View.VISIBLE) {
                button.setImageResource(R.drawable.ic_section_collapsed)
                listView.visibility = View.GONE
                emptyView.visibility = View.GONE
                if (showAddAll) {
                    it.layoutAddAllToCart.visibility = View.GONE
                }
            } else {
                // With no items the list stays hidden, and the arrow follows the empty view, so
                // repeated taps open and close the empty state.
                if (itemCount == 0) {
                    listView.visibility = View.GONE
                    if (emptyView.visibility == View.VISIBLE) {
                        button.setImageResource(R.drawable.ic_section_collapsed)
                        emptyView.visibility = View.GONE
                    } else {
                        button.setImageResource(R.drawable.ic_section_expanded)
                        emptyView.visibility = View.VISIBLE
                    }
                } else {
                    button.setImageResource(R.drawable.ic_section_expanded)
                    listView.visibility = View.VISIBLE
                    emptyView.visibility = View.GONE
                    // Show Add All only if more than one item and flag is true
                    if (itemCount >= 2 && showAddAll) {
                        it.layoutAddAllToCart.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Attach touch listeners recursively to all views within the hierarchy, excluding EditText elements.
     */
    private fun attachTouchListeners(view: View) {

        // EditText is skipped so the write-in field keeps its own touch handling for focus and
        // cursor.
        if (view !is EditText) {
            view.setOnTouchListener(DispatchingTouchListener(2, this))
        }

        // Recursion reaches every descendant that exists at this moment; views added later, such
        // as RecyclerView rows, get no listener from here.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                attachTouchListeners(child)
            }
        }
    }

    /** Shows the list, or its empty state, as the list's contents say. */
    fun updateEmptyState() {
        // Runs the same handler the productsEvent observer uses, with the event's current value or
        // false when it has none.
        _binding?.let { binding ->
            ShoppingListObserver(binding, this, 0).invoke(shoppingListViewModel.productsEvent.value ?: false)
        }
    }

    /**
     * Messages go through MainActivity, so the host must be that activity.
     */
    fun showSnackBar(msg: String) {
        (activity as MainActivity).showMessage(msg)
    }

    companion object {
        /**
         * The zero item count that updateItemCount compares against.
         */
        const val DEFAULT_COUNT: Int = 0

        /**
         * Static so it needs no fragment: it shows the list only when it has items, hides the
         * empty view every time and matches the arrow to the list. Example: an empty list gives a
         * hidden list, a hidden empty view and a collapsed arrow.
         */
        fun updateListVisibility(
            list: List<*>,
            arrow: ImageView,
            listView: RecyclerView,
            emptyView: ConstraintLayout
        ) {
            listView.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
            emptyView.visibility = View.GONE
            if (listView.visibility == View.VISIBLE) {
                arrow.setImageResource(R.drawable.ic_section_expanded)
            } else {
                arrow.setImageResource(R.drawable.ic_section_collapsed)
            }
        }
    }

}
