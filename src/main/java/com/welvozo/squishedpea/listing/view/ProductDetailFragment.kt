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
import com.bumptech.glide.Glide
import com.elralix.viewmodel.CitrusViewModel
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.view.ObserverDispatcher
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.databinding.FragmentProductDetailBinding
import com.welvozo.squishedpea.home.ui.MultiActionClickListener
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.listing.data.model.SwapSaveItems
import com.welvozo.squishedpea.listing.data.model.toListingProduct
import com.welvozo.squishedpea.listing.view.adapter.ProductTypeAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductDetailViewModel
import com.welvozo.squishedpea.save.view.adapter.SwapSaveAdapter
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.screenRect
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * A product's detail: its picture, name, size and price, its buy-more-save-more offer, links to its reviews, nutrition and details, the types it comes in, its add-to-cart
 * button, whether a substitute is allowed, and the swap-and-save sheet for a cheaper product.
 */
@ExperimentalCoroutinesApi
class ProductDetailFragment :
    BaseFragment<FragmentProductDetailBinding>(FragmentProductDetailBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    internal val productDetailViewModel: ProductDetailViewModel by viewModels { viewModelFactory }

    /** The cart's product model, shared with the other product screens; quantity changes go through it. */
    val productViewModel: ProductViewModel by activityViewModels { viewModelFactory }

    /** The sponsored banners' view model; the banner clicks report through it. */
    val citrusViewModel: Lazy<CitrusViewModel> = viewModels { viewModelFactory }

    private val navArgs: ProductDetailFragmentArgs by navArgs()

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
                binding.bmsmButton.root.setOnClickListener {
                    bmsmPodGroupId?.let {
                        navigateWithDirections(
                            ProductDetailFragmentDirections.actionProductDetailFragmentToProductBmsmDetailFragment(
                                it, bmsmTier?.description.orEmpty(), bmsmTier?.units?.toString().orEmpty()
                            )
                        )
                    }
                }
                val listingProduct = product.toListingProduct(productDetailViewModel.cartQuantity.value ?: 0)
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
                }
            }
            // The button's add and stepper taps go through the cart's product model; the change
            // is sent to the server here and the button shows the quantity the server confirmed.
            productViewModel.cartUpdate.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { data ->
                    productDetailViewModel.updateCartQuantity(data.productId.toString(), data.quantity)
                }
            }
            productDetailViewModel.cartQuantity.observe(viewLifecycleOwner) { quantity ->
                binding.addToCartButton.quantity = quantity
            }
        }

        productTypeAdapter.onOptionClick = { option ->
            option?.productId?.let { navigateToDeeplinkWithParams(it.toString()) }
        }

        navArgs.prodIdArg?.let { productDetailViewModel.getProductDetails(it) }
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
