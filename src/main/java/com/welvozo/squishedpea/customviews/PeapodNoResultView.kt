/*
 * A ConstraintLayout shown for an empty result: init inflates peapod_no_result and sets the title,
 * subtitle and the image, clear-filter and zero-coupon visibility from four XML attributes through
 * setNoResultContent. Three update methods show or hide the all-saves, coupon and weekly-ad
 * carousel groups from boolean conditions. bindProducts fills a horizontal weekly-ad carousel with
 * up to 15 non-banner items, then logs a view_item_list event with one bundle per weekly-ad item.
 * The binding is nulled on detach and rebound on attach, and every method uses it through a safe
 * call.
 */
package com.welvozo.squishedpea.customviews

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.databinding.PeapodNoResultBinding
import com.welvozo.squishedpea.save.helper.WeeklyAdsAnalyticsHelper
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdItemsAdapter
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel
import com.welvozo.squishedpea.type.ServiceType

class PeapodNoResultView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    var binding: PeapodNoResultBinding? = null

    init {
        // Inflating with this as root adds the layout as children, which bind(this) then finds.
        LayoutInflater.from(context).inflate(R.layout.peapod_no_result, this)
        binding = PeapodNoResultBinding.bind(this)

        val styleableAttrArray = context.theme
            .obtainStyledAttributes(attrs, R.styleable.PeapodNoResultView, 0, 0)
        try {
            // A missing string attribute becomes an empty string.
            val title: String = styleableAttrArray.getString(R.styleable.PeapodNoResultView_noResultTitle) ?: ""
            val subTitle: String = styleableAttrArray.getString(R.styleable.PeapodNoResultView_noResultSubtitle) ?: ""
            // Both booleans default to false, so a layout without them reaches the else branch and
            // hides the image, button and zero-coupons text.
            val showImage: Boolean = styleableAttrArray.getBoolean(R.styleable.PeapodNoResultView_noResultShowImage, false)
            val hideClearFilter: Boolean = styleableAttrArray.getBoolean(R.styleable.PeapodNoResultView_noResultHideClearFilter, false)
            setNoResultContent(title, subTitle, showImage, hideClearFilter)

        } finally {
            styleableAttrArray.recycle()
        }
    }

    fun updateAllSavesCarouselVisibility(isAllSaves: Boolean, hasResults: Boolean, isSearching: Boolean) {
        // All three conditions must hold: for example isAllSaves true, hasResults true and
        // isSearching true gives GONE.
        binding?.groupAllSavesCarousel?.visibility = if (isAllSaves && hasResults && !isSearching) View.VISIBLE else View.GONE
    }

    fun updateCouponDealsVisibility(showCoupon: Boolean, bookmarkCoupon : Boolean) {
        binding?.groupCouponDealsCarousel?.visibility =
            if (showCoupon && bookmarkCoupon) View.VISIBLE else View.GONE
    }

    fun updateWeeklyAdVisibility(serviceType: ServiceType, isWeeklyAdVisible: Boolean, isSearching: Boolean) {
        // Visible only when enabled, not searching and serviceType is not ServiceType.D.
        binding?.groupWeeklyAdCarousel?.visibility = if (isWeeklyAdVisible && !isSearching && serviceType != ServiceType.D) VISIBLE else GONE
    }

    fun setNoResultContent(title: String, subTitle: String, showImage: Boolean, hideClearFilter: Boolean) {
        binding?.run {
            this.title.text = title
            subtitle.text = subTitle

            // The combined case is checked first; hideClearFilter true with showImage false falls
            // to else and hides all three views.
            when {
                showImage && hideClearFilter -> {
                    peapodNoResultImg.visibility = View.VISIBLE
                    btnClearFilter.visibility = View.GONE
                    tvZeroCoupons.visibility = View.VISIBLE
                }
                showImage -> {
                    peapodNoResultImg.visibility = View.VISIBLE
                    btnClearFilter.visibility = View.VISIBLE
                    tvZeroCoupons.visibility = View.VISIBLE
                }

                else -> {
                    peapodNoResultImg.visibility = View.GONE
                    btnClearFilter.visibility = View.GONE
                    tvZeroCoupons.visibility = View.GONE
                }

            }
        }
    }

    fun bindProducts(
        productsList: List<StorefrontViewModel.DataItem>,
        weeklyAdItemsAdapter: WeeklyAdItemsAdapter,
        searchKey: String,
        storeId: String,
        serviceType: ServiceType,
        isWeeklyAdEnabled: Boolean,
        isSearching: Boolean
    ) {

        binding?.let { binding ->
            binding.productsRecycler.apply {
                // The layout manager and adapter are replaced on each call.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = weeklyAdItemsAdapter
            }
            // Only the BannerX entries are dropped; every other item type stays.
            var constraints = productsList.filter { it !is StorefrontViewModel.DataItem.BannerX }
            // Emptiness is checked on the filtered list, so a list of only banners hides the
            // carousel.
            if (constraints.isNotEmpty()) {
                // At most the first 15 items reach the adapter; 20 filtered items give 15.
                weeklyAdItemsAdapter.submitItems(constraints.take(15))
                updateWeeklyAdVisibility(serviceType, isWeeklyAdEnabled, isSearching)
                // The analytics list comes from all WeeklyAdItems in productsList, not from the 15
                // submitted, so the index is the position among weekly-ad items.
                var sortedAd = productsList.filterIsInstance<StorefrontViewModel.DataItem.WeeklyAdItems>()
                val data = sortedAd.map {
                    it.product
                }.mapIndexed { index, product ->
                    product?.let {
                        WeeklyAdsAnalyticsHelper.buildProductBundle(
                            product,
                            index,
                            "Savings - Coupons - Browse - Failed Search - Weekly Ad Deals",
                            storeId,
                            "Weekly Ad Deal"
                        )
                    }?: Bundle()
                }
                AnalyticsHelper.logEvent(
                    mapOf(
                        "content_type" to "weekly ad",
                        "site_location" to "Savings - Coupons - Browse - Failed Search - Weekly Ad Deals",
                        "search_term" to searchKey
                    ),
                    ArrayList(data),
                    "view_item_list"
                )

            } else {
                // With isWeeklyAdVisible false the group is GONE whatever the service type.
                updateWeeklyAdVisibility(ServiceType.P, false, false)
            }

        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The inflated children are still in place, so binding this view again recovers them.
        if (binding == null) binding = PeapodNoResultBinding.bind(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Calls made while detached find null and change nothing.
        binding = null
    }
}
