package com.welvozo.squishedpea.listing.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.welvozo.squishedpea.listing.data.model.ProductData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * The sponsored products shown among a list's results, and the records of which were seen and
 * clicked.
 */
class ProductSponsoredViewModel : ViewModel() {

    private val _sponsoredProducts = MutableStateFlow<List<ProductData>>(emptyList())
    val sponsoredProducts: StateFlow<List<ProductData>> = _sponsoredProducts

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

    /** The sponsored product [productId] was clicked. */
    fun buildAdClickLogging(productId: String) {
        clickedProductIds.add(productId)
    }
}
