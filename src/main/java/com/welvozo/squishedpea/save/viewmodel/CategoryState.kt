package com.welvozo.squishedpea.save.viewmodel

import com.welvozo.squishedpea.save.data.model.CouponCategoryItem

/**
 * One of Loading, Success with the category list, or Failure.
 */
sealed class CategoryState {

    /** The categories of a Success; null for the other states. */
    open val data: List<CouponCategoryItem>?
        get() = null

    object Loading : CategoryState()

    class Success(val items: List<CouponCategoryItem>) : CategoryState() {
        override val data: List<CouponCategoryItem>
            get() = items
    }

    object Failure : CategoryState()
}
