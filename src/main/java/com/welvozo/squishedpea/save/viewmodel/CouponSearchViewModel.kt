/*
 * Backs the coupon search screen with two LiveData outputs: the category tiles and the recent
 * searches. getCoupons fetches the facets for a search key and hands them to getCategories, which
 * joins each facet to the shop's top categories to find its image; both publish Loading first and
 * then Success or Failure to categories. safeGetRecentCouponSearch publishes the recent search
 * list, falling back to an empty list on any unsuccessful result.
 */
package com.welvozo.squishedpea.save.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional

import com.welvozo.squishedpea.GetCouponsFacetsQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.save.data.model.CouponCategoryItem
import com.welvozo.squishedpea.save.data.repository.SaveRepository
import com.welvozo.squishedpea.shop.data.repository.ShopRepository
import com.welvozo.squishedpea.utils.extension.isValidIndex
import com.welvozo.squishedpea.utils.toSafeString

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

import timber.log.Timber

@ExperimentalCoroutinesApi
class CouponSearchViewModel(
    private val saveRepository: SaveRepository,
    private val shopRepository: ShopRepository,
) : ViewModel() {
    private val _categories = MutableLiveData<CategoryState>()
    val categories = _categories

    private val _recentSearches = MutableLiveData<List<String>>()
    val recentSearches = _recentSearches


    /**
     * The facets' own images are not used; each tile's image comes from the top category with the
     * same id, and tiles keep the facets' order.
     */
    fun getCategories(facetsCouponList: List<GetCouponsFacetsQuery.Facet>) {
        viewModelScope.launch {
            _categories.value = CategoryState.Loading

            when (val result = shopRepository.getTopCategories()) {
                is PeapodResult.Success -> {
                    val topCategories = result.data
                    val couponCategories =  arrayListOf<CouponCategoryItem>()
                    for (facet in facetsCouponList)
                    {
                        // A facet id must be numeric, as toInt throws otherwise; indexOfFirst
                        // gives -1 when no top category has that id, and the index is checked with
                        // isValidIndex before topCategories is read.
                        val indexOfCategory = topCategories.indexOfFirst { it?.categoryId == facet.id?.trim()?.toInt() }
                        // Example: facet id "12" named "Dairy" with top category 12 present gives
                        // a tile 12, "Dairy" and that category's image; a null id gives 0 and a
                        // null name an empty description.
                        var couponCategory = CouponCategoryItem(
                            categoryId = facet.id?.toInt() ?: 0,
                            categoryDesc = facet.name ?: "",
                            imageUrl = if (indexOfCategory.isValidIndex(topCategories)) topCategories[indexOfCategory]?.imageUrl ?: "" else ""
                        )
                        couponCategories.add(couponCategory)
                    }

                    _categories.value = CategoryState.Success(couponCategories)
                }
                is PeapodResult.NullOrEmpty,
                is PeapodResult.Failure -> {
                    _categories.value = CategoryState.Failure
                }
                is PeapodResult.ErrorResponse -> {
                    Timber.e("getCategories Error Response $result")
                    _categories.value = CategoryState.Failure
                }
            }
        }
    }

    fun safeGetRecentCouponSearch() {
        viewModelScope.launch {
            // Starts empty so that any result other than Success still publishes an empty list,
            // replacing what was shown.
            var recentSearchesList = listOf<String>()

            when (val result = saveRepository.getRecentCouponSearchList()) {
                is PeapodResult.Success ->
                    recentSearchesList = result.data

                is PeapodResult.NullOrEmpty -> {

                }
                is PeapodResult.Failure -> Timber.tag("CouponSearches").i("Recent Search error: ${result.error.message.toSafeString()} ")
                is PeapodResult.ErrorResponse -> Timber.tag("CouponSearches").i("Recent Search error: ${result.errors.toSafeString()} ")
            }

            recentSearches.value = recentSearchesList
        }
    }

    /**
     * Looks up the coupon facets matching the search key and turns them into categories; no
     * facets, or a failed lookup, publish Failure.
     */
    fun getCoupons(searchKey: String) {
        viewModelScope.launch {
            _categories.value = CategoryState.Loading
            // A Success hands off to getCategories, which launches its own coroutine and publishes
            // Loading again before the final state.
            when (val result = saveRepository.getFacets(searchTerm = Optional.present(searchKey))) {
                is PeapodResult.Success -> getCategories(result.data)
                else -> _categories.value = CategoryState.Failure
            }
        }
    }
}
