/*
 * Shows the details of one bonus offer: a list of qualifying products, a toolbar with back and
 * share actions, and a share bottom sheet. Dependencies are injected in onAttach. onViewCreated
 * then wires the toolbar, the sheet and cart observers, and defers the adapter binding and view
 * model observers until the rewards data first emits. Product actions from the adapter go to the
 * offer's view model or to the activity-scoped product view model. Cart results come back through
 * handleCartItemUpdate, which can drop the affected item from the list.
 */
package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.epsilon.viewmodel.EpsilonViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvozo.squishedpea.GetBonusOffersListQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment
import com.welvozo.squishedpea.databinding.FragmentBonusOfferDetailsBinding
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.rewards.view.adapter.BonusOfferDetailsQualifyingAdapter
import com.welvozo.squishedpea.rewards.viewmodel.BonusOfferDetailsViewModel
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel
import com.welvozo.squishedpea.save.data.model.AddToCartStatus
import com.welvozo.squishedpea.siteconfig.SiteConfig
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.extension.isValidIndex
import com.welvozo.squishedpea.utils.extension.observeNonNull
import com.welvozo.squishedpea.utils.extension.observeOnce
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class BonusOfferDetailsFragment :
    BaseFragment<FragmentBonusOfferDetailsBinding>(FragmentBonusOfferDetailsBinding::inflate) {

    /**
     * Set by the rewards component in onAttach, so it is ready before onViewCreated reads the
     * brand text.
     */
    @Inject
    lateinit var siteConfig: SiteConfig

    /**
     * Every view model delegate below reads this factory on first access, so no view model may be
     * touched before onAttach has injected it.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Scoped to this fragment, so a new instance of the fragment gets a new instance of this view
     * model.
     */
    val bonusOfferDetailsViewModel: BonusOfferDetailsViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so cart updates posted here are shared with other fragments of the
     * same activity.
     */
    val productViewModel: ProductViewModel by activityViewModels { viewModelFactory }
    /**
     * Scoped to the rewards navigation graph, so reading it works only while this fragment sits
     * inside that graph on the back stack.
     */
    private val rewardsViewModel: RewardsViewModel by navGraphViewModels(R.id.rewards_nav_graph) { viewModelFactory }
    /**
     * The owner producer returns the fragment itself, which gives the same fragment scope as the
     * plain viewModels delegate.
     */
    private val orderStatusViewModel: OrderStatusViewModel by viewModels(ownerProducer = { this }) {
        viewModelFactory
    }
    private val epsilonViewModel: EpsilonViewModel by viewModels { viewModelFactory }

    private val mainActivityViewModel: MainActivityViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var bonusOfferDetailsAdapter: BonusOfferDetailsQualifyingAdapter

    /**
     * Assigned in onViewCreated only when the binding exists; reading it before that throws.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Holds the latest offer details only when they are a LoyaltyOffersV2; any other emitted type
     * leaves it null.
     */
    private var loyaltyOffer: GetBonusOffersListQuery.LoyaltyOffersV2? = null

    override fun onAttach(context: Context) {
        // Injection runs right after the superclass attach, ahead of any view creation that uses
        // injected fields.
        super.onAttach(context)
        (activity?.application as MainApplication).component.rewardsComponent()
            .create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.toolbar?.run {
            this.title.text =
                getString(R.string.title_app_bar_offer_details, siteConfig.brand.rewardsOffersDashboardDesc)
            this.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }

        // After a quantity update, reload the qualifying products and reset the cart status
        with(bonusOfferDetailsViewModel) {
            val cartRepository = this.cartRepository
            // A quantity update that succeeded elsewhere leaves this status behind. Resetting it
            // to Initialize after the refetch keeps the next view creation from fetching again.
            if (cartRepository.getAddToCartStatus() is AddToCartStatus.UpdateQtySuccess) {
                productResultState.value = BonusOfferDetailsViewModel.ProductResultState.Loading
                fetchQualifyingProducts(loyaltyOfferId)
                cartRepository.setAddToCartStatus(AddToCartStatus.Initialize)
            }
        }

        // Gives the adapter this fragment's tag and the store context: the service type and either
        // the store id or the delivery zip.
        bonusOfferDetailsAdapter.setStoreInfo(
            tag,
            bonusOfferDetailsViewModel.storeInfo.serviceInfo.serviceType,
            bonusOfferDetailsViewModel.storeInfo.deliveryInfo.storeIdOrDeliveryZip
        )

        // Observe add to cart status
        productViewModel.cartItemUpdates.observeNonNull(viewLifecycleOwner, ::handleCartItemUpdate)

        // Runs on every view creation, including a return from the back stack.
        orderStatusViewModel.loadOrderStatus()

        // Everything in observeViewModels waits until rewardsData first emits, and runs once per
        // view, so later emissions add no second set of observers.
        rewardsViewModel.rewardsData.observeOnce(viewLifecycleOwner) { observeViewModels() }

        //Share btn click
        _binding?.let { binding ->
            bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.container)
            // Only drag state changes are handled; slide offsets are ignored.
            bottomSheetBehavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Keep the sheet expanded while the user drags it
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            // Forcing the expanded state on drag stops the user from dragging the
                            // sheet closed, so it closes only through its buttons or a tap.
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }

                        else -> {}
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })

            // The container is made visible before expanding, because the add button can leave it
            // gone.
            binding.toolbar.shareButton.setOnClickListener {
                binding.bottomSheet.container.visibility = View.VISIBLE
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        _binding?.bottomSheet?.run {
            this.titleView.text =
                getString(R.string.title_app_bar_shareoffer, siteConfig.brand.rewardsOffersDashboardDesc)
            // The close button and a tap on the sheet collapse it and hide the bonus sheet.
            this.closeButton.setOnClickListener(BonusOfferDetailsClickListener(this@BonusOfferDetailsFragment, _binding!!.bottomsheetBinding, 0))
            // Only hides the container; the behaviour state stays as it was until the share button
            // expands it again.
            this.addButton.setOnClickListener {
                this.container.visibility = View.GONE
            }
            this.container.setOnClickListener(BonusOfferDetailsClickListener(this@BonusOfferDetailsFragment, _binding!!.bottomsheetBinding, 1))
        }
    }

    private fun hideQualifyingLoadingCard() {
        // The loading view itself is nullable, so a card without one is left untouched.
        _binding?.qualifyingLoadingCard?.run { this.loadingView?.visibility = View.GONE }
    }

    /** Handle add to cart result */
    private fun handleCartItemUpdate(cartItemUpdateData: CartItemUpdateData) {
        with(cartItemUpdateData) {
            // Only results from the all-coupons sale product source change the list; every other
            // source is ignored here.
            when (cartItemUpdateData.addToCartSourceType) {

                // Optimistic update and remove item from qualifying items list
                AddToCartSourceType.AllCouponsShopSalesProductAdapter -> {
                    with(bonusOfferDetailsAdapter) {
                        // Guards against a stale position, such as one from a list that already
                        // shrank after an earlier removal.
                        if (cartItemUpdateData.position.isValidIndex(this.differ.currentList)) {
                            this.removeItem(cartItemUpdateData.position)
                        }
                    }
                }

                else -> {}
            }
        }
    }

    // Observe view models
    private fun observeViewModels() {

        // The emitted value is ignored; any emission only hides the loading card.
        bonusOfferDetailsViewModel.qualifyingProductsData.observe(
            viewLifecycleOwner,
            Observer {
                hideQualifyingLoadingCard()
            })


        bonusOfferDetailsViewModel.offerDetailsData.observe(
            viewLifecycleOwner,
            Observer { offerDetails ->
                loyaltyOffer = offerDetails as? GetBonusOffersListQuery.LoyaltyOffersV2
            })

        // Bind search to adapter
        with(bonusOfferDetailsAdapter) {
            // Retry leaves the screen instead of fetching again.
            onRetry = { findNavController().navigateUp() }
            onFilterChanged =
                { currentProducts, filteredProducts -> bonusOfferDetailsViewModel.changeProductFilter(currentProducts, filteredProducts) }
            onSortChanged =
                { currentProducts, sortOption -> bonusOfferDetailsViewModel.changeProductSort(currentProducts, sortOption, null, this.isSubstitutionFeatureEnabled) }
            onHeaderAction = { _, _ ->
                hideQualifyingLoadingCard()
            }
            // Only the product data is used; the other five callback arguments are ignored.
            onProductSelected = { data, _, _, _, _, _ ->
                bonusOfferDetailsViewModel.addToCart(data)
            }
            // Weight changes skip the offer view model and go straight to the product view model,
            // and only when the last argument is a CartItemUpdateData.
            onWeightChanged = { _, _, _, _, _, data -> (data as? CartItemUpdateData)?.let { productViewModel.addToCart(it) } }
            onFavoriteClick = { product -> bonusOfferDetailsViewModel.updateFavorite(product) }
            // The new tag is shown for every service type except D.
            isNewTagEnabled = bonusOfferDetailsViewModel.storeInfo.serviceInfo.serviceType != ServiceType.D
        }

        // The list becomes visible and gets its adapter only once rewardsData has emitted, since
        // this method runs from that observer.
        _binding?.recyclerView?.run {
            this.visibility = View.VISIBLE
            this.adapter = bonusOfferDetailsAdapter
            this.layoutManager = LinearLayoutManager(requireActivity())
        }

        // Observe product response
        bonusOfferDetailsViewModel.productResultState.observe(
            viewLifecycleOwner,
            Observer { productsResponse ->
                if (productsResponse !is BonusOfferDetailsViewModel.ProductResultState.Loading) {
                    // Both success and error states hide the card; only Loading keeps it on
                    // screen.
                    hideQualifyingLoadingCard()
                }
            })

        // Results of the offer view model's own adds take the same path as activity-wide cart
        // updates.
        bonusOfferDetailsViewModel.cartAddStatus.observe(
            viewLifecycleOwner,
            Observer { addToCartResult ->
                if (addToCartResult is CartItemUpdateData) {
                    handleCartItemUpdate(addToCartResult)
                }
            }
        )

        // Each CartItemUpdateData event opens the add-to-order dialog on the parent fragment
        // manager, with listeners bound to that item.
        bonusOfferDetailsViewModel.singleEvents.observe(
            viewLifecycleOwner,
            Observer { singleEvent ->
                if (singleEvent is CartItemUpdateData) {
                    AddToOrderDialogFragment.newInstance(getAddToOrderListeners(singleEvent))
                        .show(parentFragmentManager, AddToOrderDialogFragment.TAG)
                }
            })
    }

    /**
     * The listeners capture the item that opened the dialog, so its descriptive fields survive
     * into the final cart call.
     */
    private fun getAddToOrderListeners(
        cartItemUpdateData: CartItemUpdateData
    ): AddToOrderDialogFragment.AddToOrderListeners = object : AddToOrderDialogFragment.AddToOrderListeners {
        override fun onAddToOrderConfirmed(bundle: AddToOrderDialogFragment.AddToCartInputBundle, instructions: String) {
            // Ids and quantities come from the dialog bundle, and names, prices and limits from
            // the captured item. The cart call is always forced.
            productViewModel.addToCart(
                CartItemUpdateData(
                    prodId = bundle.prodId.toLong(),
                    qty = bundle.qty,
                    pendingQty = bundle.updatedQuantity,
                    couponId = bundle.couponId,
                    bmsmId = bundle.bmsmId,
                    position = bundle.position,
                    instructions = instructions,
                    productName = cartItemUpdateData.productName,
                    brandName = cartItemUpdateData.brandName,
                    categoryName = cartItemUpdateData.categoryName,
                    price = cartItemUpdateData.price,
                    regularPrice = cartItemUpdateData.regularPrice,
                    sizeDescription = cartItemUpdateData.sizeDescription,
                    quantityLimit = cartItemUpdateData.quantityLimit,
                    isForceCartCall = true,
                    addToCartSourceType = cartItemUpdateData.addToCartSourceType,
                )
            )
        }

        override fun onAddToOrderDismissed() {
            // A dismissal is treated like a result for the captured item, so an item from the
            // all-coupons source is still removed from the list.
            handleCartItemUpdate(cartItemUpdateData)
        }
    }
}
