package com.welvozo.squishedpea.listing.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.welvozo.squishedpea.listing.data.model.ProductData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welvozo.squishedpea.type.SponsoredProductsType
import timber.log.Timber

/**
 * The sponsored products shown among a list's results, and the records of which were seen and
 * clicked.
 */
class ProductSponsoredViewModel : ViewModel() {

    private val _sponsoredProducts = MutableLiveData<List<ProductData>>(emptyList())
    val sponsoredProducts: LiveData<List<ProductData>> = _sponsoredProducts

    /** The slot the sponsored products were last asked for. */
    var sponsoredProductsType: SponsoredProductsType? = null
        private set

    /**
     * Asks for the sponsored products of slot [type]; the list keeps what was loaded, as the app
     * has no sponsored-products operation of its own.
     */
    fun getSponsoredProducts(type: SponsoredProductsType, filter: Any?) {
        sponsoredProductsType = type
        _sponsoredProducts.value = _sponsoredProducts.value.orEmpty()
    }

    /** Takes the product [productId] out of its slot. */
    fun removeItemFromSlot(productId: String?) {
        _sponsoredProducts.value = _sponsoredProducts.value.orEmpty().filterNot { it.productId == productId }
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
}
