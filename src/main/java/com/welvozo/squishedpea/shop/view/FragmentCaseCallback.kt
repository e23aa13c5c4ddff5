package com.welvozo.squishedpea.shop.view

import android.os.Bundle
import com.welvozo.squishedpea.customviews.OnSearchBarViewClickListenerHelper
import com.welvozo.squishedpea.shop.data.model.CouponItem
import com.welvozo.squishedpea.shop.data.model.ProductItem
import com.welvozo.squishedpea.shop.data.model.WeeklyAdsItem
import com.welvozo.squishedpea.shop.data.model.WriteInsItem
import com.welvozo.squishedpea.type.SortShoppingList
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * One-argument callbacks of [ShoppingListFragment]: the search bar's setup and the observers of
 * the list's sections and events; [caseIndex] selects which one this instance handles, and each
 * case casts its argument to the type its source sends.
 */
@ExperimentalCoroutinesApi
class FragmentCaseCallback(
    val fragment: ShoppingListFragment,
    val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val viewModel = fragment.shoppingListViewModel
        when (caseIndex) {
            // The search bar opens the product search; its filter button the sort screen.
            1 -> {
                val helper = p1 as OnSearchBarViewClickListenerHelper
                helper.onSearchBarClicked = { ShoppingListFragmentAction(fragment, 11).invoke() }
                helper.onFilterClicked = { ShoppingListFragmentAction(fragment, 12).invoke() }
            }

            2 -> fragment.bindProducts(p1 as ProductItem)

            // A new sort redraws the sections in it (the sort already shown needs no new read).
            3 -> {
                val sort = p1 as SortShoppingList
                if (sort != fragment.productAdapter.sortOrder) {
                    fragment.productAdapter.sortOrder = sort
                    fragment.couponAdapter.sortOrder = sort
                    fragment.weeklyAdsAdapter.sortOrder = sort
                    viewModel.fetchShoppingList(viewModel.currentListId())
                }
            }

            // A coupon's clip state changed at this position.
            4 -> fragment.couponAdapter.notifyItemChanged(p1 as Int)

            // A product row changed at this position.
            5 -> {
                val update = p1 as Pair<*, *>
                fragment.productAdapter.notifyItemChanged(update.first as Int)
            }

            7 -> fragment.bindCoupons(p1 as CouponItem)

            8 -> fragment.bindWeeklyAds(p1 as WeeklyAdsItem)

            9 -> fragment.bindWriteIns(p1 as WriteInsItem?)

            12 -> fragment.showSnackBar(p1 as String)

            13 -> fragment.updateItemCount(p1 as Int)

            // The write-ins changed: the list is read again only when asked to.
            14 -> if (p1 == true) viewModel.fetchShoppingList(viewModel.currentListId())

            // A sort chosen on the sort screen: its raw value in a bundle under SORT_PARAM_KEY.
            16 -> viewModel.sortShoppingListLiveData.value =
                SortShoppingList.fromRawValue((p1 as Bundle).getString("SORT_PARAM_KEY").orEmpty())

            17 -> viewModel.sortShoppingListLiveData.value = p1 as SortShoppingList

            // The cart changed: the product rows show its quantities again.
            18 -> fragment.productAdapter.notifyDataSetChanged()

            // A ticked item was put on the list (it is shown already): reading the list again would
            // bind the rows anew and clear their ticks.
            11 -> Unit

            // Expired coupons removed (6), items deleted (10) or added (15): the list is read again.
            else -> viewModel.fetchShoppingList(viewModel.currentListId())
        }
    }
}
