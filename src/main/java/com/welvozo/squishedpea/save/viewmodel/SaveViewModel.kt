package com.welvozo.squishedpea.save.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.CouponClipPersistenceDataHelper
import com.welvozo.squishedpea.save.data.model.CouponSearchType
import com.welvozo.squishedpea.save.data.model.CouponType
import com.welvozo.squishedpea.save.data.model.PublicationLoadingState
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.data.repository.SaveRepository
import com.welvozo.squishedpea.save.view.adapter.CouponListHorizontalAdapter
import com.welvozo.squishedpea.shop.helper.ShoppingList
import kotlinx.coroutines.launch

/**
 * Weekly ad publications and the shopping-list state of carousel items are added here; coupon
 * loading itself comes from ParentCouponViewModel.
 */
class SaveViewModel(
    saveRepository: SaveRepository,
    user: User,
    couponClipPersistenceDataHelper: CouponClipPersistenceDataHelper,
    val shoppingList: ShoppingList,
    serviceLocation: ServiceLocation
) : ParentCouponViewModel(
    saveRepository,
    user,
    couponClipPersistenceDataHelper,
    shoppingList,
    serviceLocation
) {

    val repository = saveRepository

    fun loadSaveCoupons() {
        // Full save-coupon search: the first optional argument is left absent, the two boolean
        // filters are sent as explicit false, and the last argument is an empty string.
        getCoupons(CouponType.SAVECOUPON, CouponSearchType.FULL_SEARCH, Optional.Absent, Optional.present(false), Optional.present(false), "")
    }

    private val _publications = MutableLiveData<PublicationLoadingState>()
    val publications: MutableLiveData<PublicationLoadingState> = _publications

    private val _coupons = MutableLiveData<List<CouponCarouselItem>>()
    val coupons: MutableLiveData<List<CouponCarouselItem>> = _coupons

    val itemSet = LinkedHashSet<Any>()
    val itemMap = LinkedHashMap<Any, Any>()

    fun getPublications() {
        viewModelScope.launch {
            _publications.value = PublicationLoadingState.Loading
            when (val result = repository.getWeeklyAdFlyers()) {
                is PeapodResult.Success -> {
                    // Publications are shown in ascending sortOrder; sortedBy is stable, so
                    // entries with equal sortOrder keep repository order.
                    val sorted = result.data.sortedBy { item -> item.sortOrder }
                    _publications.value = PublicationLoadingState.Success(sorted)
                }

                is PeapodResult.Failure -> {
                    _publications.value = PublicationLoadingState.Failure(result.error.message)
                }

                is PeapodResult.NullOrEmpty -> {
                    // A null or empty response surfaces as a Failure, so the view shows the same
                    // state as for a request error.
                    _publications.value = PublicationLoadingState.Failure("null or empty")
                }

                else -> {}
            }
        }
    }

    /**
     * i must be a valid index into the adapter's current list. Only a CouponItem at that index
     * changes state and fires onShopClicked; other items are republished unchanged.
     */
    fun updateShoppingListItem(adapter: CouponListHorizontalAdapter, i: Int, isAddToShoppingList: Boolean) {
        // Work on a copy so the adapter's current list is not touched and the emitted list is a
        // new instance.
        val updatedList = adapter.differ.currentList.toMutableList()
        val currentItem = adapter.differ.currentList[i]

        when (currentItem) {
            is CouponCarouselItem.CouponItem -> {
                if (isAddToShoppingList) {
                    updatedList[i] = currentItem.copy(shoppingListState = ShoppingListState.AddShoppingList)
                } else {
                    updatedList[i] = currentItem.copy(shoppingListState = ShoppingListState.RemoveShoppingList)
                }

                adapter.onShopClicked?.invoke(i)
            }
        }
        _coupons.value = updatedList
    }

    /**
     * Each CouponItem is marked added when its couponId is in the shopping list and removed
     * otherwise; non-coupon items pass through unchanged.
     */
    fun syncShoppingListState(adapter: CouponListHorizontalAdapter) {
        val updatedList = adapter.differ.currentList.toMutableList()
        for ((index, item) in adapter.differ.currentList.withIndex()) {
            when (item) {
                is CouponCarouselItem.CouponItem -> {
                    if (shoppingList.couponIds.contains(item.couponId)) {
                        updatedList[index] = item.copy(shoppingListState = ShoppingListState.AddShoppingList)
                    } else {
                        updatedList[index] = item.copy(shoppingListState = ShoppingListState.RemoveShoppingList)
                    }
                }
            }
            _coupons.value = updatedList
        }
    }
}
