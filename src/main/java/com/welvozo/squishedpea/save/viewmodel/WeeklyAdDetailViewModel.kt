package com.welvozo.squishedpea.save.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.GetWeeklyAdFlyersQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.data.repository.CouponDetailsRepository
import com.welvozo.squishedpea.save.data.repository.SaveRepository
import com.welvozo.squishedpea.shop.helper.ShoppingList
import com.welvozo.squishedpea.type.ShoppingListItem
import com.welvozo.squishedpea.type.shoppingListItemType
import com.welvozo.squishedpea.type.PaginationInput
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A weekly ad item's details: the flyer it belongs to and the pages of products it applies to.
 * Messages for the screen go out as (kind, text) pairs; kind "ALERT" asks for a dialog. It is a
 * product list, so the listing screens' coupon handling works on its rows.
 */
class WeeklyAdDetailViewModel(
    user: User,
    val couponsRepository: CouponDetailsRepository,
    saveRepository: SaveRepository,
    /** The shopper's service and store, which the details screen reads for its tags and analytics. */
    val storeLocation: ServiceLocation,
    private val shoppingList: ShoppingList
) : ProductListViewModel() {

    init {
        // The product list keeps the shopper and the savings repository for its coupon handling.
        this.user = user
        this.saveRepository = saveRepository
    }

    /** The products the item applies to, as loaded so far. */
    class QualifyingProducts {
        val items: MutableList<Any?> = mutableListOf()
    }

    val qualifyingProducts = QualifyingProducts()

    private val _weeklyAd = MutableStateFlow<GetWeeklyAdFlyersQuery.WeeklyAdFlyer?>(null)
    val weeklyAd: StateFlow<GetWeeklyAdFlyersQuery.WeeklyAdFlyer?> = _weeklyAd

    private val _messageEvents = MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 1)
    val messageEvents: SharedFlow<Pair<String, String>> = _messageEvents

    /** The key the related products were last asked for. */
    var relatedProductsKey: String = ""

    fun setWeeklyAd(flyer: GetWeeklyAdFlyersQuery.WeeklyAdFlyer?) {
        _weeklyAd.value = flyer
    }

    /** Loads the next page of the products of a circular item and adds them to [qualifyingProducts]. */
    fun fetchRelatedProducts(circularId: String) {
        relatedProductsKey = circularId
        val repository = saveRepository ?: return
        viewModelScope.launch {
            val result = repository.getQualifyingProductsByCircularId(
                circularId = circularId,
                filters = Optional.Present(""),
                pageInfo = Optional.present(
                    PaginationInput(
                        zeroBasedOffset = Optional.present(qualifyingProducts.items.size),
                        pageSize = Optional.present(PAGE_SIZE)
                    )
                )
            )
            when (result) {
                is PeapodResult.Success -> qualifyingProducts.items.addAll(result.data.products)
                is PeapodResult.Failure -> _messageEvents.emit("ALERT" to result.error.message.orEmpty())
                is PeapodResult.ErrorResponse -> _messageEvents.emit("ALERT" to result.errors?.firstOrNull()?.message.orEmpty())
                is PeapodResult.NullOrEmpty -> {}
            }
        }
    }

    /** Which list a clipped coupon was tapped in. */
    enum class CouponClipAdapterType { PRODUCT_ADAPTER, COUPON_ADAPTER }

    /** The shopper's names and email, for the loyalty card screens. */
    val firstName = MutableLiveData(user.profile?.firstName.orEmpty())
    val lastName = MutableLiveData(user.profile?.lastName.orEmpty())
    val email = MutableLiveData(user.profile?.email.orEmpty())

    /** Clips a coupon; on success its id joins the clipped coupons the rows show. */
    fun clipCoupon(couponId: String, position: Int, adapterType: CouponClipAdapterType) {
        val repository = saveRepository ?: return
        viewModelScope.launch {
            when (val result = repository.clipCoupon(couponId)) {
                is PeapodResult.Success -> couponsRepository.clippedCouponsFlow.value =
                    (couponsRepository.clippedCouponsFlow.value + couponId).distinct()
                is PeapodResult.Failure -> _messageEvents.emit("ALERT" to result.error.message.orEmpty())
                else -> {}
            }
        }
    }

    /** Puts a qualifying product on the shopping list. */
    fun addToList(productId: String) {
        viewModelScope.launch {
            shoppingList.addShoppingListItem(ShoppingListItem(itemId = productId, type = shoppingListItemType.PRODUCT))
        }
    }

    /** Takes a qualifying product off the shopping list. */
    fun removeFromList(productId: String) {
        viewModelScope.launch {
            shoppingList.deleteShoppingListItem(ShoppingListItem(itemId = productId, type = shoppingListItemType.PRODUCT))
        }
    }

    /** The shopper's store, as the details' analytics name it. */
    val store: ServiceLocation
        get() = storeLocation

    /** The qualifying products' state: loading, the rows, none, or the server's error. */
    sealed class ProductResultState {
        object Loading : ProductResultState()
        data class Success(val products: List<ProductListViewModel.DataItem>) : ProductResultState()
        object NoProducts : ProductResultState()
        data class Errors(val message: String) : ProductResultState()
    }

    val productResultState = MutableLiveData<ProductResultState>()

    /** The deal the qualifying products were last asked for. */
    var dealId: String = ""

    /**
     * Loads the products the ad item's deal applies to (the server looks them up by the deal as the
     * keyword). Back from a product's or coupon's details ([isReady] false) the rows already shown stay.
     */
    fun getQualifyingProducts(dealId: String, circularId: String?, isReady: Boolean) {
        if (!isReady && dealId == this.dealId && qualifyingProducts.items.isNotEmpty()) return
        this.dealId = dealId
        circularId?.let { relatedProductsKey = it }
        val repository = saveRepository ?: return
        if (dealId.isEmpty()) {
            productResultState.value = ProductResultState.NoProducts
            return
        }
        productResultState.value = ProductResultState.Loading
        viewModelScope.launch {
            val result = repository.getQualifyCouponProducts(
                searchTerm = dealId,
                filters = Optional.Present(""),
                pageInfo = Optional.present(
                    PaginationInput(zeroBasedOffset = Optional.present(0), pageSize = Optional.present(PAGE_SIZE))
                )
            )
            productResultState.value = when (result) {
                is PeapodResult.Success -> {
                    qualifyingProducts.items.clear()
                    qualifyingProducts.items.addAll(result.data.products)
                    val rows = result.data.products.mapIndexed { i, product ->
                        ProductListViewModel.DataItem.ProductItem(
                            productData = product,
                            index = i,
                            shoppingListState = if (shoppingList.productIds.contains(product.productId))
                                ShoppingListState.AddShoppingList else ShoppingListState.RemoveShoppingList
                        )
                    }
                    if (rows.isEmpty()) ProductResultState.NoProducts else ProductResultState.Success(rows)
                }
                is PeapodResult.Failure -> ProductResultState.Errors(result.error.message.orEmpty())
                is PeapodResult.ErrorResponse -> ProductResultState.Errors(result.errors?.firstOrNull()?.message.orEmpty())
                is PeapodResult.NullOrEmpty -> ProductResultState.NoProducts
            }
        }
    }

    /** The qualifying product the shopper opened, by its row. */
    fun selectItem(index: Int) = saveClickedPosition(index)

    companion object {
        const val PAGE_SIZE = 20
    }
}
