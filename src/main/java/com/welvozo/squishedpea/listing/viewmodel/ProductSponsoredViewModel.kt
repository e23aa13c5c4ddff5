package com.welvozo.squishedpea.listing.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.welvozo.squishedpea.listing.data.model.ProductSponsoredData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welvozo.squishedpea.type.SponsoredProductsType
import timber.log.Timber

/**
 * The sponsored products shown among a list's results, and the records of which were seen and
 * clicked.
 */
class ProductSponsoredViewModel : ViewModel() {

    /** The sponsored products of the slot, each with its row state (shopping list, coupons). */
    val sponsoredProducts = MutableLiveData<List<ProductSponsoredData>>(emptyList())

    private val _sponsoredProductData = MutableLiveData<SponsoredProductData>()

    /** The slot's sponsored products as last asked for: none, or the products to show. */
    val sponsoredProductData: LiveData<SponsoredProductData> = _sponsoredProductData

    /** The slot the sponsored products were last asked for. */
    var sponsoredProductsType: SponsoredProductsType? = null
        private set

    /**
     * Asks for the sponsored products of slot [type]; the list keeps what was loaded, as the app
     * has no sponsored-products operation of its own.
     */
    fun getSponsoredProducts(type: SponsoredProductsType, filter: Any?) {
        sponsoredProductsType = type
        val products = sponsoredProducts.value.orEmpty()
        sponsoredProducts.value = products
        _sponsoredProductData.value = if (products.isEmpty()) SponsoredProductData.Empty else SponsoredProductData.Success(products)
    }

    /** Takes the product [productId] out of its slot. */
    fun removeItemFromSlot(productId: String?) {
        sponsoredProducts.value = sponsoredProducts.value.orEmpty().filterNot { it.product.productId == productId }
    }

    /** The positions whose sponsored product was seen, each recorded once. */
    private val visitedPositions = mutableSetOf<Int>()

    /** The products clicked, by id. */
    val clickedProductIds = mutableListOf<String>()

    /** The sponsored product [product] came into view at [position] on [fragment]'s list. */
    fun onSponsoredProductVisited(fragment: Fragment, position: Any?, product: Any?) {
        val index = position as? Int ?: return
        if (visitedPositions.add(index)) {
            Timber.d("sponsored product seen at %d on %s", index, fragment.javaClass.simpleName)
        }
    }

    /** The position of the sponsored product last clicked, -1 before any click. */
    var clickedPosition = -1
        private set

    /** The sponsored product at [position] was clicked (its screen is left for the product). */
    fun saveClickedPosition(position: Int) {
        clickedPosition = position
    }

    /** The sponsored product [productId] was clicked. */
    fun buildAdClickLogging(productId: String) {
        clickedProductIds.add(productId)
    }

    /** A slot's sponsored products: none, or the products to show. */
    sealed class SponsoredProductData {
        object Empty : SponsoredProductData()
        data class Success(val products: List<ProductSponsoredData>) : SponsoredProductData()
    }
}
