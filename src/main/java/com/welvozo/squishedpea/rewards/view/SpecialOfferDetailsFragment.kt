/*
 * Drives the special offer detail screen, a list whose first row is the offer header and whose
 * later rows are qualifying products. onViewCreated connects the injected
 * SpecialOfferProductAdapter's callbacks to SpecialOfferDetailsViewModel for loading, filtering
 * and sorting, and to the activity-scoped ProductViewModel for cart and list changes. It then
 * observes the view models' LiveData to feed products, errors, loader state and cart results back
 * into the adapter. onAttach must inject the factory and adapter before any view model delegate or
 * the adapter is first read. Header work is done through the recycler's view holder at a given
 * position.
 */
package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.data.model.dataclass.AddToCartSourceType
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.databinding.CardSpecialOfferDetailsInfoBinding
import com.welvozo.squishedpea.databinding.FragmentSpecialOfferDetailsBinding
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.rewards.view.adapter.SpecialOfferProductAdapter
import app.click.ClickHandler
import com.welvozo.squishedpea.rewards.viewmodel.SpecialOfferDetailsViewModel
import com.welvozo.squishedpea.utils.extension.customViewTitle
import com.welvozo.squishedpea.utils.extension.isValidIndex
import com.welvozo.squishedpea.utils.extension.observeNonNull
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class SpecialOfferDetailsFragment : BaseFragment<FragmentSpecialOfferDetailsBinding>(FragmentSpecialOfferDetailsBinding::inflate) {

    companion object {
        /**
         * Index of the header row in dataItems and in the adapter; it is used to insert the
         * header, scroll to the top and redraw the header.
         */
        const val defaultPosition = 0
    }

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Scoped to this fragment, so dataItems outlives a recreated view while the fragment instance
     * lives; the header check in onViewCreated depends on this.
     */
    val specialOfferDetailsViewModel by viewModels<SpecialOfferDetailsViewModel> { viewModelFactory }

    private val mainActivityViewModel: MainActivityViewModel by activityViewModels { viewModelFactory }
    private val orderStatusViewModel: OrderStatusViewModel by viewModels { viewModelFactory }

    /**
     * Activity-scoped; AddToOrderListenersCallback reaches it through this fragment to send cart
     * updates.
     */
    val productViewModel by activityViewModels<ProductViewModel> { viewModelFactory }

    val args by navArgs<SpecialOfferDetailsFragmentArgs>()

    @Inject
    lateinit var specialOfferProductAdapter: SpecialOfferProductAdapter

    /**
     * Fills the lateinit factory and adapter; the cast throws if there is no activity or its
     * application is not a MainApplication.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.rewardsComponent().create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener set last replaces the one setupWithNavController installs, so the back
        // arrow pops the back stack.
        _binding?.toolbarBasic?.let {
            val mainActivity = activity as MainActivity
            it.toolbar.setupWithNavController(findNavController(), mainActivity.getAppBarConfiguration())
            it.toolbar.title = customViewTitle(R.string.special_offer_title, it.toolbar)
            it.toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }

        // The offer id and point balance are handed over before loadProducts runs below.
        specialOfferDetailsViewModel.offerId = args.rewardsLoyaltyOfferDataItem.loyaltyOfferId
        specialOfferProductAdapter.availablePoints = args.availablePoints

        AnalyticsHelper.logScreenView(
            getString(R.string.special_offer_pdp),
            fragmentName
        )

        // Adds the header only when the first item is not one already. For example, on a first
        // visit the list is empty and the header goes to index 0; on a recreated view the header
        // is already at 0 and nothing is added, so no duplicate appears.
        if (specialOfferDetailsViewModel.dataItems.firstOrNull() !is ProductListViewModel.DataItem.SpecialOfferHeader) {
            specialOfferDetailsViewModel.dataItems.add(
                defaultPosition,
                ProductListViewModel.DataItem.SpecialOfferHeader(args.rewardsLoyaltyOfferDataItem)
            )
        }

        // The adapter first shows the list holding the header, then products arrive later through
        // productsResponse.
        specialOfferProductAdapter.submitDataItems(specialOfferDetailsViewModel.dataItems)
        specialOfferDetailsViewModel.loadProducts()

        // Filter and sort turn the loader on at once, before the view model has answered.
        specialOfferProductAdapter.onFilterChanged = { filter, mSubTitle ->
            specialOfferProductAdapter.showLoader(shouldShowLoader = true)
            specialOfferDetailsViewModel.filterProducts(filter, mSubTitle)
        }
        specialOfferProductAdapter.onSortChanged = { sort, mSubTitle ->
            specialOfferProductAdapter.showLoader(shouldShowLoader = true)
            specialOfferDetailsViewModel.sortProducts(sort, mSubTitle)
        }
        // Any header action reloads the products; both arguments are ignored.
        specialOfferProductAdapter.onHeaderAction = { _, _ ->
            specialOfferDetailsViewModel.loadProducts()
        }
        // The position arrives untyped and is cast to Int, which throws ClassCastException for any
        // other type.
        specialOfferProductAdapter.onItemAction = { position, _, _, _, _, _, _ ->
            specialOfferProductAdapter.notifyItemChanged(position as Int)
        }
        // Payloads that are not CartItemUpdateData are ignored; the row is redrawn before the cart
        // update is sent.
        specialOfferProductAdapter.onProductSelected = { _, cartItemUpdateData, _, _, _, _ ->
            if (cartItemUpdateData is CartItemUpdateData) {
                specialOfferProductAdapter.notifyItemChanged(cartItemUpdateData.position)
                productViewModel.updateCartItem(cartItemUpdateData)
            }
        }

        specialOfferProductAdapter.onWeightChanged = { _, _, _, _, _, cartItemUpdateData ->
            if (cartItemUpdateData is CartItemUpdateData) productViewModel.updateCartItem(cartItemUpdateData)
        }

        // parameter holds the product id as text. toInt throws NumberFormatException if it is
        // missing or not numeric.
        specialOfferProductAdapter.onFavoriteClick = { parameter ->
            val testId = parameter.orEmpty().toInt()
            productViewModel.addItemToList(testId)
        }

        _binding?.let { binding ->
            binding.recyclerView.let {
                it.visibility = View.VISIBLE
                it.adapter = specialOfferProductAdapter
                it.layoutManager = LinearLayoutManager(requireActivity())
            }
        }

        // Observers are tied to viewLifecycleOwner, so they stop with the view and are registered
        // again on each onViewCreated without piling up.
        specialOfferDetailsViewModel.errorResponse.observe(viewLifecycleOwner) { errorPayload ->
            specialOfferProductAdapter.showError(
                error = errorPayload
            )
        }

        // Each product page scrolls back to the header, then inserts its items before the
        // adapter's last item, passing nextOfferAvailable along.
        specialOfferDetailsViewModel.productsResponse.observe(viewLifecycleOwner) { dataPayload ->
            _binding?.recyclerView?.scrollToPosition(defaultPosition)

            specialOfferProductAdapter.addDataItems(
                dataItems = dataPayload.payload.toMutableList(),
                nextOfferAvailable = dataPayload.nextOfferAvailable,
                shouldAddItemsBeforeLastItem = true
            )
        }
        // The adapter's loader follows isLoading, so it also turns off the loader started by
        // filter or sort.
        specialOfferDetailsViewModel.isLoading.observe(viewLifecycleOwner) {
            specialOfferProductAdapter.showLoader(
                shouldShowLoader = it
            )
        }
        // An offer update redraws only the header row.
        specialOfferDetailsViewModel.offerUpdatedEvent.observe(viewLifecycleOwner) {
            specialOfferProductAdapter.notifyItemChanged(defaultPosition)
        }
        // The screen's loading view stays up until the adapter has bound the header.
        specialOfferProductAdapter.onHeaderBound = {
            hideLoadingState()
        }

        specialOfferProductAdapter.onOfferCompleted = {
            _binding?.recyclerView?.scrollToPosition(defaultPosition)
        }

        // The second callback argument is unused; only the header's completed text is rebound.
        specialOfferProductAdapter.onOfferActivated = { headerBinding, _ ->
            specialOfferProductAdapter.bindCompletedText(
                binding = headerBinding,
            )
        }

        specialOfferProductAdapter.onOfferDone = {
            findNavController().popBackStack()
        }

        // The confirmed buy: SpecialOfferDetailsCallback2 activates the offer and shows the answer on the header.
        specialOfferProductAdapter.onOfferConfirmed = { offerId ->
            (_binding?.recyclerView?.findViewHolderForAdapterPosition(defaultPosition) as? SpecialOfferProductAdapter.SpecialOfferHeaderViewHolder)
                ?.let { header -> SpecialOfferDetailsCallback2(this, 3).invoke(header.binding, offerId.orEmpty()) }
        }
        // Cart updates from the offer view model take the same path as the adapter's own, through
        // the shared ProductViewModel.
        specialOfferDetailsViewModel.cartUpdates.observe(viewLifecycleOwner) { productViewModel.updateCartItem(it) }
        // The header's activate button (and its card): the "buy this offer" dialog, whose confirm is ConfirmOfferClickListener.
        specialOfferProductAdapter.onOfferHeaderClick = { position, item ->
            (_binding?.recyclerView?.findViewHolderForAdapterPosition(position) as? SpecialOfferProductAdapter.SpecialOfferHeaderViewHolder)
                ?.let { header -> ClickHandler(17, header, item.offer, specialOfferProductAdapter).onClick(header.itemView) }
        }

        // Every add-to-cart result from the shared view model reaches onAddToCartResult, which
        // filters it by source type.
        productViewModel.addToCartResult.observeNonNull(
            viewLifecycleOwner
        ) { cartItemUpdateData ->
            onAddToCartResult(cartItemUpdateData)
        }
        // Order status is requested on each view creation.
        orderStatusViewModel.fetchOrderStatus()
    }

    /**
     * Fades in the activated mark on the offer's button; when that ends, [OfferActivatedListener]
     * fades the button out and shows the fulfill-online text.
     */
    fun setOfferActivatedAnimation(binding: CardSpecialOfferDetailsInfoBinding) {
        val animation = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in)
        animation.setAnimationListener(OfferActivatedListener(this, binding))
        // The fade-in plays on the success view inside activateButtonLayout, while the follow-up
        // fade acts on activateOfferLayout.
        binding.activateButtonLayout.activateSuccessView.startAnimation(animation)
    }

    fun hideLoadingState() {
        // Does nothing once the binding has been cleared.
        _binding?.qualifyingProductLoadingState?.loadingView?.visibility = View.GONE
    }

    /**
     * Removes the row an add-to-cart came from, but only for the AllCouponsShopSalesProductAdapter
     * source type and only if the position is a valid index in the adapter's current list. For
     * example, position 5 in a 4-item list is left alone, and any other source does nothing.
     */
    fun onAddToCartResult(
        cartItemUpdateData: CartItemUpdateData
    ) {
        val isFromPDPOutOfStockHelp = cartItemUpdateData.sourceType ==
                AddToCartSourceType.AllCouponsShopSalesProductAdapter
        if (isFromPDPOutOfStockHelp) {

            specialOfferProductAdapter.differ.currentList.let { productDataItems ->
                if (isValidIndex(cartItemUpdateData.position, productDataItems)) {
                    specialOfferProductAdapter.removeItemAt(
                        position = cartItemUpdateData.position
                    )
                }
            }
        }
    }
}
