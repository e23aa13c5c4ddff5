package com.welvozo.squishedpea.listing.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elralix.viewmodel.CitrusViewModel
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.view.ObserverDispatcher
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.databinding.FragmentProductDetailBinding
import com.welvozo.squishedpea.home.ui.MultiActionClickListener
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.listing.data.model.toListingProduct
import com.welvozo.squishedpea.listing.view.adapter.PDPQuickFactsAdapter
import com.welvozo.squishedpea.listing.view.adapter.ProductTypeAdapter
import com.welvozo.squishedpea.listing.view.adapter.SponsoredProductAdapter
import com.welvozo.squishedpea.listing.view.adapter.YMLProductAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductDetailViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductResultsViewModel
import com.welvozo.squishedpea.listing.viewmodel.ProductSponsoredViewModel
import com.welvozo.squishedpea.type.SponsoredProductsType
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.view.adapter.SwapSaveAdapter
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.screenRect
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * A product's detail: its picture, name, size and price, its shopping-list buttons, its buy-more-save-more offer, links to its reviews, nutrition and details, the types it comes in,
 * its quick facts, its add-to-cart button, whether a substitute is allowed, the products the shopper might also like, and the swap-and-save sheet for a cheaper product.
 */
@ExperimentalCoroutinesApi
class ProductDetailFragment :
    BaseFragment<FragmentProductDetailBinding>(FragmentProductDetailBindingInflater) {

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    internal val productDetailViewModel: ProductDetailViewModel by viewModels { viewModelFactory }

    /** The cart's product model, shared with the other product screens; quantity changes go through it. */
    val productViewModel: ProductViewModel by activityViewModels { viewModelFactory }

    /** The search results' model, shared through the activity: the you-might-like cards' list buttons go through it. */
    private val productResultsViewModel: ProductResultsViewModel by activityViewModels { viewModelFactory }

    /** The app's model, shared through the activity. */
    val mainActivityViewModel: Lazy<MainActivityViewModel> = activityViewModels { viewModelFactory }

    /** The you-might-like and sponsored cards' cart changes by card position (ProductDetailCartAction). */
    val cachedItems = HashMap<Int, SwapSaveItems>()

    /** The sponsored banners' view model; the banner clicks report through it. */
    val citrusViewModel: Lazy<CitrusViewModel> = viewModels { viewModelFactory }

    private val navArgs: ProductDetailFragmentArgs by navArgs()

    /** The screen's arguments, as its handlers read them. */
    val args: ProductDetailFragmentArgs
        get() = navArgs

    /** Whether the product is on the shopping list, as the save buttons last set it (each tap flips it). */
    var hasPendingUpdate = false

    /** The quick facts card's list: the first few facts, or all once "see all" is tapped. */
    val quickFactsAdapter = PDPQuickFactsAdapter()

    /** The sponsored suggestions of the item-detail slot. */
    val productSponsoredViewModel: ProductSponsoredViewModel by viewModels { viewModelFactory }

    /** The sponsored suggestions card's products. */
    val sponsoredAdapter: SponsoredProductAdapter by lazy { ProductDetailAdapterFactory(this, 7).invoke() as SponsoredProductAdapter }

    /** The you-might-like card's products. */
    val ymlAdapter: YMLProductAdapter by lazy { ProductDetailAdapterFactory(this, 8).invoke() as YMLProductAdapter }

    private val productTypeAdapter = ProductTypeAdapter()

    /** The swap-and-save sheet's list of cheaper products. */
    private val swapSaveAdapter = SwapSaveAdapter()

    fun getSwapSaveAdapter(): SwapSaveAdapter = swapSaveAdapter

    /** The swap-and-save choices for this product, once they are known. */
    var swapSaveItems: SwapSaveItems? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.productListingComponent().create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.let { binding ->
            binding.toolbarBasic.toolbar.setupWithNavController(
                findNavController(),
                (requireActivity() as MainActivity).appBarConfiguration
            )
            binding.productTypeSection.rvProductType.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = productTypeAdapter
            }
            binding.substitutionCheckBox.isChecked = productDetailViewModel.allowSubstitution
            // The toolbar's back goes through the detail's back handler, which tells the screen
            // below that the shopper comes back from a product.
            binding.toolbarBasic.toolbar.setNavigationOnClickListener(ProductDetailClickListener(this@ProductDetailFragment, 1))
            binding.quickFactsCard.rvQuickFacts.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = quickFactsAdapter
            }
            binding.quickFactsCard.tvQuickFactsSeeAll.setOnClickListener(ProductDetailClickListener(this@ProductDetailFragment, 0))
            productDetailViewModel.quickFacts.observe(viewLifecycleOwner) { facts ->
                quickFactsAdapter.submitList(facts)
                binding.quickFactsCard.root.visibility = if (facts.isEmpty()) View.GONE else View.VISIBLE
                binding.quickFactsCard.tvQuickFactsSeeAll.visibility =
                    if (productDetailViewModel.allQuickFacts.size > facts.size) View.VISIBLE else View.GONE
            }
            binding.youMightLikeCard.rvYouMightLike.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = ymlAdapter
                addOnScrollListener(YmlScrollListener(this@ProductDetailFragment))
            }
            // A you-might-like card opens its product's detail.
            ymlAdapter.onItemSelected = { position ->
                ymlAdapter.currentList.getOrNull(position)?.let { navigateToDeeplinkWithParams(it.product.productId) }
            }
            // A card's list button puts its product on the shopping list or takes it off, as the search results' list icon
            // does; the card shows its check (RemoveShoppingList) while the product is on the list.
            ymlAdapter.onPrimaryAction = { product, yml ->
                val add = yml.shoppingListState != ShoppingListState.RemoveShoppingList
                productResultsViewModel.updateShoppingList(ProductListViewModel.DataItem.ProductItem(product), add)
                yml.shoppingListState = if (add) ShoppingListState.RemoveShoppingList else ShoppingListState.AddShoppingList
                ymlAdapter.notifyItemChanged(ymlAdapter.currentList.indexOf(yml))
            }
            // A card's + and − (YmlAddToCartHandler: previous, then new quantity) and its Add to cart (CancelOrderCallback 14,
            // 0 to 1) go to the detail's cart action, which takes the new quantity fourth and the previous one last.
            ymlAdapter.onCouponSelected = { id, coupon, bmsm, previous, position, quantity ->
                ProductDetailCartAction(this@ProductDetailFragment, 0)(id, coupon, bmsm, quantity, position, previous)
            }
            ymlAdapter.onCouponDeselected = { id, coupon, bmsm, previous, position, quantity ->
                ProductDetailCartAction(this@ProductDetailFragment, 1)(id, coupon, bmsm, quantity, position, previous)
            }
            binding.sponsoredSuggestionsCard.suggestions.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = sponsoredAdapter
                addOnScrollListener(SponsoredScrollListener(this@ProductDetailFragment))
            }
            productSponsoredViewModel.sponsoredProductData.observe(viewLifecycleOwner, ProductDetailObserver(this@ProductDetailFragment, binding, 0)::invoke)
            productSponsoredViewModel.getSponsoredProducts(SponsoredProductsType.ITEM_DETAIL, navArgs.prodIdArg)
            productDetailViewModel.ymlProductData.observe(viewLifecycleOwner, ProductDetailObserver(this@ProductDetailFragment, binding, 2)::invoke)
            productDetailViewModel.shoppingListItemState.observe(viewLifecycleOwner, ProductDetailObserver(binding, this@ProductDetailFragment)::invoke)
            productDetailViewModel.shoppingListIds.observe(viewLifecycleOwner) { ids ->
                val product = productDetailViewModel.product ?: return@observe
                hasPendingUpdate = ids.contains(product.prodId?.toString())
                val icon = if (hasPendingUpdate) R.drawable.ic_save_filled else R.drawable.ic_save_product
                binding.productDetailInfo.ivAdd.setImageResource(icon)
                binding.productDetailInfo.ivFavBtn.setImageResource(icon)
            }
            productDetailViewModel.productTypes.observe(
                viewLifecycleOwner,
                ObserverCallback(0, productTypeAdapter, binding)
            )
            productDetailViewModel.productDetails.observe(viewLifecycleOwner) { product ->
                binding.productName.text = product.name
                binding.productSize.text = product.size
                binding.productPrice.text = getString(R.string.set_price, product.price?.toString().orEmpty())
                Glide.with(binding.productImage.context)
                    .load(product.image?.large ?: product.image?.medium)
                    .placeholder(R.drawable.default_product_image)
                    .into(binding.productImage)
                // A buy-more-save-more offer: its badge shows the offer's first tier, and a tap
                // opens the products of the offer's group.
                val bmsmTier = product.bmsmTiers?.firstOrNull()?.bmsmTiers
                val bmsmPodGroupId = product.bmsmPodGroupId?.toString()
                binding.bmsmButton.root.visibility = if (product.bmsm == true && bmsmPodGroupId != null) View.VISIBLE else View.GONE
                binding.bmsmButton.tvPlpBmsmHeader.text = bmsmTier?.description
                // The tap goes through the detail's offer action (the offer's coupon: its group as UID).
                binding.bmsmButton.root.setOnClickListener {
                    ProductDetailCouponClickAction(this@ProductDetailFragment, 1).invoke(
                        CouponCarouselItem.CouponItem(couponUID = bmsmPodGroupId.orEmpty(), title = bmsmTier?.description),
                        0, false, product.flags?.outOfStock == true, false, null, product.bmsmTiers?.firstOrNull()
                    )
                }
                val listingProduct = product.toListingProduct(productDetailViewModel.cartQuantity.value ?: 0)
                // The save buttons put the product on the shopping list or take it off.
                binding.productDetailInfo.ivAdd.setOnClickListener(FavoriteClickListener(listingProduct, this@ProductDetailFragment, binding.productDetailInfo, 0))
                binding.productDetailInfo.ivFavBtn.setOnClickListener(FavoriteClickListener(listingProduct, this@ProductDetailFragment, binding.productDetailInfo, 1))
                // The ratings and nutrition links open the product's reviews and nutrition screens.
                binding.ratingsLink.setOnClickListener(ProductDetailClickListener2(this@ProductDetailFragment, listingProduct, 0))
                binding.nutritionLink.setOnClickListener(ProductDetailClickListener2(this@ProductDetailFragment, listingProduct, 2))
                // The details link shows the product's details and manufacturer, where it has them.
                binding.detailsLink.visibility = if (product.extendedInfo != null) View.VISIBLE else View.GONE
                product.extendedInfo?.let {
                    binding.detailsLink.setOnClickListener(MultiActionClickListener(6, this@ProductDetailFragment, it))
                }
                binding.addToCartButton.setOnViewClickListener {
                    ObserverDispatcher(29, this@ProductDetailFragment, listingProduct).invoke(this)
                    // A quantity typed into the stepper goes to the cart as the product's new quantity.
                    onQuantityEnteredClick = ProductDetailQuantityChange(this@ProductDetailFragment, listingProduct, 0)::invoke
                }
            }
            productDetailViewModel.bmsmCouponClickHandler.observe(viewLifecycleOwner) { handler ->
                val groupId = productDetailViewModel.product?.bmsmPodGroupId?.toString()
                if (handler is CouponHelper.CouponClickHandler.NavigateToBsmmDetails && groupId != null) {
                    productDetailViewModel.bmsmCouponClickHandler.value = CouponHelper.CouponClickHandler.DoNothing
                    navigateWithDirections(
                        ProductDetailFragmentDirections.actionProductDetailFragmentToProductBmsmDetailFragment(
                            groupId, handler.bmsmTiers?.description.orEmpty(), handler.bmsmTiers?.units?.toString().orEmpty()
                        )
                    )
                }
            }
            // The button's add, stepper and typed taps go through the cart's product model, which
            // sends the change to the server; the button shows the quantity the server confirmed.
            productViewModel.cartUpdate.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { data ->
                    productDetailViewModel.updateCartQuantity(data.productId.toString(), data.quantity)
                    // A card of that product shows the quantity the server confirmed.
                    val cardIndex = ymlAdapter.currentList.indexOfFirst { it.product.productId == data.productId.toString() }
                    if (cardIndex >= 0) {
                        ymlAdapter.currentList[cardIndex].product.quantity = data.quantity
                        ymlAdapter.notifyItemChanged(cardIndex)
                    }
                }
            }
            productDetailViewModel.cartQuantity.observe(viewLifecycleOwner) { quantity ->
                // The server answered: the stepper's spinner (the minus tap shows it) gives way to the quantity.
                binding.addToCartButton.resetLoadingState()
                binding.addToCartButton.quantity = quantity
            }
        }

        productTypeAdapter.onOptionClick = { option ->
            option?.productId?.let { navigateToDeeplinkWithParams(it.toString()) }
        }

        navArgs.prodIdArg?.let { productDetailViewModel.getProductDetails(it) }
    }

    /** Records the products of [recyclerView] (the sponsored or you-might-like row) now in view as seen. */
    fun trackSponsoredImpressions(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return
        val items = (recyclerView.adapter as? ListAdapter<*, *>)?.currentList ?: return
        (first..layoutManager.findLastVisibleItemPosition()).forEach { position ->
            items.getOrNull(position)?.let { productSponsoredViewModel.onSponsoredProductVisited(this, position, it) }
        }
    }

    /** Leaves the detail, back to the screen it was opened from. */
    fun navigateBack() {
        findNavController().navigateUp()
    }

    /** The substitution choice follows its check box. */
    fun updateSubscriptionToggle() {
        _binding?.let { productDetailViewModel.allowSubstitution = it.substitutionCheckBox.isChecked }
    }

    /** Opens the detail of another product (a type or a substitute of this one). */
    fun navigateToDeeplinkWithParams(productId: String) {
        navigateToUri(
            DeeplinkConstant.productDetailUri(
                prodIdArg = productId,
                isPastPurchaseProduct = navArgs.isPastPurchaseProduct,
                isFromBottomSheet = navArgs.isFromBottomSheet
            )
        )
    }

    /** Shows the swap-and-save sheet for [originalProductId] and its cheaper [swapProductId]. */
    fun showSwapAndSave(originalProductId: String?, swapProductId: String?) {
        if (originalProductId == null || swapProductId == null) return
        productDetailViewModel.swapProductIds = originalProductId to swapProductId
        _binding?.swapSave?.root?.visibility = View.VISIBLE
    }

    companion object {
        /** Whether a coupon opened from here shows its details (set by the coupon screens). */
        var showDetails = false

        /** The screen's width in pixels, which the swap-and-save cards are sized from. */
        val screenWidth: Int
            get() = screenRect().width()

        /** The same width, under the name the swap sheets' layout managers read. */
        val SCREEN_WIDTH: Int
            get() = screenWidth

        @JvmField
        val lazyInt: Lazy<Int> = lazy { screenRect().width() }

        @JvmField
        val lazyDelegate: Lazy<Int> = lazy { screenRect().height() }

        /** Opens the product's details and manufacturer information. */
        fun openProductDetailsInfo(fragment: ProductDetailFragment, extendedInfo: Product.ExtendedInfo) {
            fragment.findNavController().navigate(
                R.id.detailsInformationFragment,
                bundleOf(
                    "detail" to extendedInfo.detail.toString(),
                    "countryOfOrigin" to extendedInfo.countryOfOrigin.toString(),
                    "manufacturerName" to extendedInfo.manufacturerName.toString(),
                    "manufacturerPhone" to extendedInfo.manufacturerPhone.toString()
                )
            )
        }
    }
}
