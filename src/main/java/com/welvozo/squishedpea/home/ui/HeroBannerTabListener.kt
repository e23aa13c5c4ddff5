/*
 * Handles hero banner tab changes. On selection it records the tab index and recolours the arrows,
 * play/pause, progress bar and tab background by whether the banner has an image. It then starts
 * or stops auto-scroll by touch exploration, sets an accessibility description, and logs the
 * banner view unless its index is already tracked. On unselection it restarts the timer and
 * cancels the progress timer; unless a selection is pending, it also resets remaining time and
 * progress. The view model's tabSelectionPending flag is set by selection and cleared by every
 * unselection.
 */
package com.welvozo.squishedpea.home.ui

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import com.google.android.material.tabs.TabLayout
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.databinding.CarouselHeroBannerBinding
import com.welvozo.squishedpea.home.ui.adapter.HeroBannerAdapter
import com.welvozo.squishedpea.utils.extension.isIndexInRange
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper

internal class HeroBannerTabListener(
    private val fragment: HomeFragment,
    private val heroBannerAdapter: HeroBannerAdapter,
    private val carouselBinding: CarouselHeroBannerBinding
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Nothing runs while the fragment is detached, so neither view models nor bindings are
        // touched.
        if (!fragment.isAdded) return

        fragment.homeViewModel.tabSelectionPending = true
        fragment.mainViewModel.heroCarouselIndex = tab.position

        // Requires tab.position to be a valid index of the adapter's current list.
        val banner = heroBannerAdapter.currentList[tab.position]

        // Icon and progress colour depend on whether the banner has an image
        val progressIconColor = if (banner.imageUrl == null) R.color.peapod_new_primary_stack_light else R.color.amber_700

        // A banner without an image uses the light stack colour and any other uses amber, for all
        // three buttons below.
        carouselBinding.btnPrevious.setColorFilter(ContextCompat.getColor(carouselBinding.btnPrevious.context, progressIconColor))

        carouselBinding.btnNext.setColorFilter(ContextCompat.getColor(carouselBinding.btnNext.context, progressIconColor))

        carouselBinding.progress.btnPlayPause.setColorFilter(
            ContextCompat.getColor(
                carouselBinding.progress.btnPlayPause.context,
                progressIconColor
            )
        )

        val progressBar = carouselBinding.progress.progressBar

        // The cast requires the drawable to be a layer list whose R.id.progress layer is a
        // GradientDrawable.
        val pDrawable = ContextCompat.getDrawable(progressBar.context, R.drawable.progress_secondary_state) as LayerDrawable

        // Tint the progress layer
        (pDrawable.findDrawableByLayerId(R.id.progress) as GradientDrawable).setColor(
            ContextCompat.getColor(
                progressBar.context,
                progressIconColor
            )
        )

        // Assigned after tinting so the bar draws the recoloured layer.
        progressBar.progressDrawable = pDrawable

        // Update tab background based on active state
        val tabBackground = tab.view
        tabBackground.background = ResourcesCompat.getDrawable(
            tabBackground.resources,
            if (banner.imageUrl == null) R.drawable.indicator_selected_photo_keyboard else R.drawable.indicator_selected,
            null
        )

        // Auto-scroll only while touch exploration is off
        val accessibilityManager = fragment.accessibilityManager
        // A null accessibility manager counts as touch exploration off, so auto-scroll starts.
        if (accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled) {
            fragment.stopHeroBannerAutoScroll()
        } else {
            fragment.startHeroBannerAutoScroll()
        }

        // Provide accessibility announcement for the selected tab
        val resId = when (tab.position) {
            // Only positions 0 to 3 have their own description; any other position falls back to
            // the search options string.
            0 -> R.string.tab_a11y_matching
            1 -> R.string.tab_a11y_same_day
            2 -> R.string.tab_a11y_shop
            3 -> R.string.tab_a11y_favorites
            else -> R.string.search_options_search
        }
        // When the fragment has no context, the description becomes null.
        tab.view.contentDescription = fragment.context?.getString(resId)

        // Log the banner's item list once per position
        val index = tab.position
        // The range check guards the logging call, and an index already in trackedPositions is not
        // logged again.
        if (index.isIndexInRange(heroBannerAdapter.currentList) && !fragment.homeViewModel.trackedPositions.contains(index)) {
            MainActivityAnalyticsHelper.logKwmViewItemList(
                kwmItem = banner,
                index = index,
                storeId = fragment.homeViewModel.currentSection,
                itemListId = AnalyticsHelper.buildSiteLocation(
                    name = ScreenName.Home,
                    component = Component.KwmCarousel
                ),
                parent = "home_page_hero"
            )
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (fragment.isAdded)
            fragment.restartHeroBannerTimer()
        (fragment.progressTimer)?.cancel()
        // The reset runs only when no selection has set the pending flag since the last
        // unselection.
        if(!fragment.homeViewModel.tabSelectionPending) {
            fragment.mainViewModel.heroBannerRemainingTime = 6000
            fragment.updateHeroBannerProgress(0)
        }

        // Cleared unconditionally, so the next unselection resets progress unless onTabSelected
        // runs first.
        fragment.homeViewModel.tabSelectionPending = false

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Do nothing
    }
}
