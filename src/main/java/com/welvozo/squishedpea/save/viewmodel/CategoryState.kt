package com.welvozo.squishedpea.save.viewmodel

import com.welvozo.squishedpea.save.data.model.CouponCategoryItem

/**
 * One of Loading, Success with the category list, or Failure.
 */
sealed class CategoryState {

    object Loading : CategoryState()

    class Success(val items: List<CouponCategoryItem>) : CategoryState()

    object Failure : CategoryState()
}
