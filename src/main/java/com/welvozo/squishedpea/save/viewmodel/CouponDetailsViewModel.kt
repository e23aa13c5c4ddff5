package com.welvozo.squishedpea.save.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.GetCouponByIdQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.data.model.repository.CartRepository
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.data.model.CouponDataItem
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.data.repository.CouponDetailsRepository
import com.welvozo.squishedpea.save.data.repository.SaveRepository
import com.welvozo.squishedpea.type.PaginationInput
import com.welvozo.squishedpea.utils.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The coupon details screen: the coupon itself and the pages of products it applies to. The
 * product list starts with the header, then the products; a coupon without products shows the
 * no-products card, a failed load the error card.
 */
class CouponDetailsViewModel(
    val couponRepository: CouponDetailsRepository,
    private val saveRepository: SaveRepository,
    val cartRepository: CartRepository,
    val userInfo: User,
    /** The shopper's service and store. */
    val serviceLocation: ServiceLocation
) : ViewModel() {

    var couponId: String = ""

    /** The page of qualifying products to load next. */
    var pageIndex = 0

    var couponDetailJob: Job? = null

    private val qualifyingProducts = mutableListOf<ProductListViewModel.DataItem>()

    val productResultState = MutableLiveData<ProductResultState>()

    private val _couponDetailsResult = MutableLiveData<CouponResultState>()
    val couponDetailsResult: LiveData<CouponResultState> = _couponDetailsResult

    private val _qualifyingProductsLoaded = MutableLiveData<Boolean>()
    val qualifyingProductsLoaded: LiveData<Boolean> = _qualifyingProductsLoaded

    private val _couponClipStatus = MutableLiveData<CouponClipState>()
    val couponClipStatus: LiveData<CouponClipState> = _couponClipStatus

    private val _cartItemUpdate = MutableLiveData<CartItemUpdateData>()
    val cartItemUpdate: LiveData<CartItemUpdateData> = _cartItemUpdate

    private val _messageEvent = MutableLiveData<Event<String>>()
    val messageEvent: LiveData<Event<String>> = _messageEvent

    /** Whether buy-more-save-more offers are handled on this screen's products. */
    class CouponState {
        var isBmsmEnabled: Boolean = false
    }

    val couponState = CouponState()

    /** The search the qualifying products were found by; none on this screen. */
    val searchQuery = MutableLiveData<String?>()

    /** What the last tap on a product's coupon asks the screen to do. */
    val couponClickHandler = MutableLiveData<Any?>()

    /** Loads the coupon and the first page of its products. */
    fun loadCouponDetails(couponId: String, requestParams: Map<String, String>) {
        this.couponId = couponId
        couponDetailJob?.cancel()
        couponDetailJob = getCouponDetailInfo(couponId)
        pageIndex = 0
        fetchQualifyingProducts(couponId)
    }

    fun getCouponDetailInfo(couponId: String): Job = viewModelScope.launch {
        _couponDetailsResult.value = CouponResultState.Loading
        _couponDetailsResult.value = when (val result = couponRepository.getCouponDetailsById(couponId)) {
            is PeapodResult.Success -> CouponResultState.Success(result.data)
            is PeapodResult.Failure -> {
                _messageEvent.value = Event(result.error.message.orEmpty())
                CouponResultState.Failure
            }
            is PeapodResult.ErrorResponse, is PeapodResult.NullOrEmpty -> CouponResultState.Failure
        }
    }

    fun getCouponProducts(couponId: String) = fetchQualifyingProducts(couponId)

    /** Page 0 replaces the list; later pages are appended to it. */
    fun fetchQualifyingProducts(couponId: String) {
        viewModelScope.launch {
            if (pageIndex == 0) qualifyingProducts.clear()
            val result = saveRepository.getQualifyCouponProducts(
                searchTerm = couponId,
                filters = Optional.Present(""),
                pageInfo = Optional.present(
                    PaginationInput(
                        zeroBasedOffset = Optional.present(pageIndex * PAGE_SIZE),
                        pageSize = Optional.present(PAGE_SIZE)
                    )
                )
            )
            productResultState.value = when (result) {
                is PeapodResult.Success -> {
                    if (qualifyingProducts.isEmpty()) {
                        // The coupon's own card heads the list once its details are in; until
                        // then a plain header names the coupon id.
                        val coupon = (_couponDetailsResult.value as? CouponResultState.Success)?.coupon
                        qualifyingProducts.add(
                            coupon?.let {
                                ProductListViewModel.DataItem.CouponHeader(it.toCouponItem(), ShoppingListState.RemoveShoppingList)
                            } ?: ProductListViewModel.DataItem.Header(couponId)
                        )
                    }
                    result.data.products.forEachIndexed { i, product ->
                        qualifyingProducts.add(
                            ProductListViewModel.DataItem.ProductItem(productData = product, index = pageIndex * PAGE_SIZE + i)
                        )
                    }
                    pageIndex++
                    ProductResultState.Success(qualifyingProducts.toList())
                }
                is PeapodResult.NullOrEmpty -> ProductResultState.Success(
                    qualifyingProducts.ifEmpty { listOf(ProductListViewModel.DataItem.CouponDetailsNoProducts) }
                )
                is PeapodResult.Failure, is PeapodResult.ErrorResponse -> ProductResultState.Success(
                    qualifyingProducts + ProductListViewModel.DataItem.QualifyingProductsError
                )
            }
            _qualifyingProductsLoaded.value = true
        }
    }

    /** The coupon as the list's header row shows it; its legal text is the terms. */
    private fun GetCouponByIdQuery.Coupon.toCouponItem() = CouponDataItem.CouponItem(
        id = id,
        name = name,
        title = title,
        description = description,
        imageUrl = imageUrl,
        startDate = startDate,
        endDate = endDate,
        expirationDate = endDate,
        clipState = if (loaded == true) CouponClipState.ClippedWithProducts else CouponClipState.UnClipped,
        couponName = name,
        discount = maxDiscount,
        isMultiQty = multiQty,
        isClipped = loaded,
        couponId = id,
        terms = legalText
    )

    /** The shopper's first name for analytics, "guest" when nobody is signed in. */
    fun getGuestName(): String = userInfo.profile?.firstName ?: "guest"

    /** The shopper's email and store, as the cart events report them. */
    val memberEmail: String
        get() = userInfo.profile?.email.orEmpty()

    val storeId: Int
        get() = serviceLocation.storeId

    /** The kind of the coupon shown, once its details loaded; empty before. */
    fun couponType(): String =
        (couponDetailsResult.value as? CouponResultState.Success)?.coupon?.couponType.orEmpty()

    /** How this screen's products reach the cart, as the cart events name it. */
    fun addToCartType(): String = "Coupon Details - Qualifying Products"

    /** Where this screen sits, for the analytics page fields. */
    class PageInfo(val location: String)
    class Analytics(val pageInfo: PageInfo)

    val analytics = Analytics(PageInfo("Coupon Details"))

    sealed class CouponResultState {
        object Loading : CouponResultState()
        data class Success(val coupon: GetCouponByIdQuery.Coupon) : CouponResultState()
        object Failure : CouponResultState()
    }

    sealed class ProductResultState {
        object Loading : ProductResultState()
        data class Success(val items: List<ProductListViewModel.DataItem>) : ProductResultState()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
