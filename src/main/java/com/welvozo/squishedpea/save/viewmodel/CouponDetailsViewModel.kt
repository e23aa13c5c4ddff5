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
import com.welvozo.squishedpea.shop.helper.ShoppingList
import com.welvozo.squishedpea.type.PaginationInput
import com.welvozo.squishedpea.type.ShoppingListItem
import com.welvozo.squishedpea.type.shoppingListItemType
import com.welvozo.squishedpea.utils.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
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
    val serviceLocation: ServiceLocation,
    private val shoppingList: ShoppingList
) : ViewModel() {

    var couponId: String = ""

    /** The page of qualifying products to load next. */
    var pageIndex = 0

    var couponDetailJob: Job? = null

    val qualifyingProducts = mutableListOf<ProductListViewModel.DataItem>()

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

    /** Messages tagged "ALERT" (a dialog) or otherwise (the activity's message bar). */
    private val _alertMessages = MutableSharedFlow<Pair<String, Any>>(extraBufferCapacity = 1)
    val alertMessages: SharedFlow<Pair<String, Any>> = _alertMessages

    /** Whether buy-more-save-more offers are handled on this screen's products. */
    class CouponState {
        var isBmsmEnabled: Boolean = false
    }

    val couponState = CouponState()

    /** The search the qualifying products were found by; none on this screen. */
    val searchQuery = MutableLiveData<String?>()

    /** What the last tap on a product's coupon asks the screen to do. */
    val couponClickHandler = MutableLiveData<Any?>()

    /** The products' page being loaded. */
    private var productsJob: Job? = null

    /**
     * Loads the coupon and the first page of its products, in place of a load under way (the screen asks twice, as it is
     * made and as its view is): two first pages would each head the list with the coupon's card.
     */
    fun loadCouponDetails(couponId: String, requestParams: Map<String, String>) {
        this.couponId = couponId
        couponDetailJob?.cancel()
        couponDetailJob = getCouponDetailInfo(couponId)
        pageIndex = 0
        productsJob?.cancel()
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

    /** "Show more": the page of qualifying products after [loaded]. */
    fun fetchProducts(loaded: List<ProductListViewModel.DataItem>) {
        if (loaded.isNotEmpty() && productsJob?.isActive != true) fetchQualifyingProducts(couponId)
    }

    /** The shopper's session, as the clip button asks it whether somebody is signed in. */
    val userSession: User
        get() = userInfo

    /** The signed-in shopper's loyalty card number; empty without a card. */
    val loyaltyCardNumber: LiveData<String?>
        get() = MutableLiveData(userInfo.profile?.cardNumber)

    /** The account a new loyalty card is linked to (its e-mail). */
    val linkLoyaltyId: LiveData<String?>
        get() = MutableLiveData(userInfo.profile?.email)

    /**
     * Clips the coupon to the signed-in card; the coupon's card shows it loading, then clipped once
     * the server agrees (or clippable again when it does not).
     */
    fun startAddCoupon() {
        viewModelScope.launch {
            _couponClipStatus.value = CouponClipState.Loading
            val result = saveRepository.clipCoupon(couponId)
            val state = if (result is PeapodResult.Success && result.data.result == "success") {
                CouponClipState.ClippedWithProducts
            } else {
                CouponClipState.UnClipped
            }
            (qualifyingProducts.firstOrNull() as? ProductListViewModel.DataItem.CouponHeader)?.coupon?.clipState = state
            _couponClipStatus.value = state
            if (result is PeapodResult.Failure) _messageEvent.value = Event(result.error.message.orEmpty())
        }
    }

    /** A row's list button: filled (AddShoppingList) for an item on the shopping list. */
    private fun listStateOf(itemId: String?, listed: List<String>): ShoppingListState =
        if (itemId in listed) ShoppingListState.AddShoppingList else ShoppingListState.RemoveShoppingList

    /** Puts the coupon or product [itemId] of row [position] on the shopping list. */
    fun addShoppingListItem(itemId: String, position: Int, type: shoppingListItemType) =
        changeShoppingList(itemId, position, type, true)

    /** Takes the coupon or product [itemId] of row [position] off the shopping list. */
    fun updateShoppingListItem(itemId: String, position: Int, type: shoppingListItemType) =
        changeShoppingList(itemId, position, type, false)

    /** Once the server has changed the list, row [position] shows the item on it or off it. */
    private fun changeShoppingList(itemId: String, position: Int, type: shoppingListItemType, add: Boolean) {
        viewModelScope.launch {
            if (shoppingList.listId.isEmpty()) shoppingList.refresh()
            val item = ShoppingListItem(itemId = itemId, type = type)
            val response = if (add) shoppingList.addShoppingListItem(item) else shoppingList.deleteShoppingListItem(item)
            if (response?.data == null || response.hasErrors()) {
                _alertMessages.emit("ALERT" to (response?.errors?.firstOrNull()?.message ?: "Something went wrong. Please try again later."))
                return@launch
            }
            val state = if (add) ShoppingListState.AddShoppingList else ShoppingListState.RemoveShoppingList
            qualifyingProducts[position] = when (val row = qualifyingProducts.getOrNull(position)) {
                is ProductListViewModel.DataItem.CouponHeader -> row.copy(shoppingListState = state)
                is ProductListViewModel.DataItem.ProductItem -> row.copy(shoppingListState = state)
                else -> return@launch
            }
            productResultState.value = ProductResultState.Success(qualifyingProducts.toList())
        }
    }

    /** Page 0 replaces the list; later pages are appended to it. */
    fun fetchQualifyingProducts(couponId: String) {
        productsJob = viewModelScope.launch {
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
                        couponDetailJob?.join()
                        // The coupon's own card heads the list once its details are in; until
                        // then a plain header names the coupon id.
                        val coupon = (_couponDetailsResult.value as? CouponResultState.Success)?.coupon
                        qualifyingProducts.add(
                            coupon?.let {
                                ProductListViewModel.DataItem.CouponHeader(it.toCouponItem(), listStateOf(it.id, shoppingList.couponIds))
                            } ?: ProductListViewModel.DataItem.Header(couponId)
                        )
                    }
                    result.data.products.forEachIndexed { i, product ->
                        qualifyingProducts.add(
                            ProductListViewModel.DataItem.ProductItem(
                                productData = product,
                                index = pageIndex * PAGE_SIZE + i,
                                shoppingListState = listStateOf(product.productId, shoppingList.productIds)
                            )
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
