/*
 * Handles taps on one of three shopping-list section headers, picked by the section number given
 * at construction. Each tap first inverts an expansion flag on the fragment's shopping list view
 * model. It then calls the fragment's toggleSection with that section's arrow, list and
 * empty-state views, so the flag is already flipped when toggleSection runs. The item count passed
 * in every case comes from the single adapter supplied at construction.
 */
package com.welvozo.squishedpea.shop.view

import android.view.View
import com.welvozo.squishedpea.databinding.FragmentShoppingListBinding
import com.welvozo.squishedpea.shop.view.adapter.ShoppingListAdapter

/**
 * Click listener for the shopping list's collapsible sections (products, weekly ads, coupons).
 * Toggles the section's expanded state and updates its views.
 */
class ShoppingListSectionClickListener(
    val fragment: ShoppingListFragment,
    val binding: FragmentShoppingListBinding,
    val adapter: ShoppingListAdapter,
    val section: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Section 0 flips isFavoritesSectionExpanded and 1 flips isDealsSectionExpanded. Any other
        // value, negative ones included, flips isItemListSectionExpanded and uses the coupon
        // views. Only branch 0 passes true as the last toggleSection argument.
        when (section) {
            // Products
            0 -> {
                fragment.shoppingListViewModel.isFavoritesSectionExpanded =
                    !fragment.shoppingListViewModel.isFavoritesSectionExpanded
                fragment.toggleSection(
                    binding.imgProductArrow,
                    binding.rvProduct,
                    binding.layoutProductEmptyState,
                    adapter.currentList.size,
                    true
                )
            }
            // Weekly ads
            1 -> {
                fragment.shoppingListViewModel.isDealsSectionExpanded =
                    !fragment.shoppingListViewModel.isDealsSectionExpanded
                fragment.toggleSection(
                    binding.imgWeeklyAdArrow,
                    binding.rvWeeklyAds,
                    binding.layoutWeeklyAdsEmptyState,
                    adapter.currentList.size,
                    false
                )
            }
            // Coupons
            else -> {
                fragment.shoppingListViewModel.isItemListSectionExpanded =
                    !fragment.shoppingListViewModel.isItemListSectionExpanded
                fragment.toggleSection(
                    binding.imgCouponArrow,
                    binding.rvCoupon,
                    binding.layoutCouponEmptyState,
                    adapter.currentList.size,
                    false
                )
            }
        }
    }
}
