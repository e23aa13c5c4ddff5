/*
 * Routes clicks on the savings screen to one of four actions chosen by the branch fixed at
 * construction: toggling the navigation drawer, opening clipped coupons, showing the weekly-ad
 * bottom sheet, or opening the coupons screen. Each branch reads its state straight from the held
 * SaveFragment, so that fragment's binding and fields must be ready before a click arrives.
 */
package com.welvozo.squishedpea.save.view

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.save.utils.WeeklyAdsUtils
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.view.MainActivity

class ClickListener(private val fragment: SaveFragment, private val branch: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (branch) {
            0 -> {
                // The cast requires the host activity to be MainActivity, or it throws.
                AnalyticsHelper.commonClickCall(event_name = "navigation intent", text = "navigation", other_info = "Savings")
                (fragment.activity as MainActivity).toggleDrawer()
            }
            1 -> {
                // With no binding, the null text turns into the string "null" through toString(),
                // so "null" is logged rather than the click failing.
                AnalyticsHelper.commonClickCall(text = fragment._binding?.fabClippedCoupon?.text?.text.toString(), screen_name = "Clipped Coupons", other_info = "Savings", event_type = "coupon")
                fragment.navigateWithDirections(ActionOnlyNavDirections(2131362061))
            }
            2 -> {
                // The label follows the remote flag: shop_all when featureShopAllSales is set,
                // shop_all_deals otherwise.
                val shopAllText = if (fragment.remoteConfig.featureShopAllSales) {
                    fragment.getString(R.string.shop_all)
                } else {
                    fragment.getString(R.string.shop_all_deals)
                }
                val title = fragment.getString(R.string.ad_coming_soon)
                val description = fragment.getString(R.string.ad_description)

                // The sheet is bound as non-empty, and its action is FragmentCallback branch 6,
                // which refreshes the fragment's content.
                WeeklyAdsUtils.bindBottomSheet(
                    title = title,
                    description = description,
                    isEmpty = false,
                    binding = fragment._binding?.bottomSheet,
                    bottomSheetBehavior = fragment.bottomSheetBehavior,
                    context = fragment,
                    drawable = fragment.drawable,
                    drawableSize = fragment.drawableSize,
                    drawableAlpha = fragment.drawableAlpha,
                    color = fragment.color,
                    shopAll = shopAllText,
                    action = FragmentCallback(fragment, 6)
                )
            }
            else -> {
                fragment.navigateWithDirections(ActionOnlyNavDirections(R.id.action_save_fragment_to_coupons_fragment))
                AnalyticsHelper.commonClickCall(text = fragment._binding?.couponCarousel?.couponCount?.text.toString(), screen_name = "Coupons", other_info = "Savings - Coupons", event_type = "coupon")
            }
        }
    }
}
