/*
 * Handles taps on the hero banner carousel arrows. Each tap restarts the hero banner timer, moves
 * the carousel's tab layout forward or back, then logs an analytics click. The only differences
 * between the two arrows are the direction flag and the "right" or "left" labels. Both arrows
 * report the same page type, page section and page title.
 */
package com.welvozo.squishedpea.home.ui

import android.view.View
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.databinding.CarouselHeroBannerBinding

// Variant 0 handles the right arrow, any other variant the left arrow.
class HeroBannerArrowClickListener (
    private val fragment: HomeFragment,
    private val binding: CarouselHeroBannerBinding,
    val variant: Int,
): View.OnClickListener {
    override fun onClick(v: View) {
        when (variant) {
            0 -> {
                // The timer is restarted before the page moves. Navigation and logging happen on
                // every tap, with no check that the carousel can move further.
                fragment.restartHeroBannerTimer()
                // true advances the tab layout; the left-arrow branch passes false.
                fragment.navigateHeroBanner(binding.tabLayout, true)

                // The section and page title are the same for both arrows, so both clicks report under the
                // home carousel component.
                AnalyticsHelper.logClick(
                    importantValue = "right arrow click",
                    linkName = "right arrow",
                    eventName = "right arrow",
                    pageType = "kwm carousel navigation",
                    pageSection = AnalyticsHelper.eventReferrerInt(
                        ScreenName.Home,
                        component = Component.KwmCarousel
                    ),
                    pageTitle = "kwm"
                )
            }
            else -> {
                fragment.restartHeroBannerTimer()
                fragment.navigateHeroBanner(binding.tabLayout, false)

                // The analytics call mirrors the right-arrow one, differing only in its labels.
                AnalyticsHelper.logClick(
                    importantValue = "left arrow click",
                    linkName = "left arrow",
                    eventName = "left arrow",
                    pageType = "kwm carousel navigation",
                    pageSection = AnalyticsHelper.eventReferrerInt(
                        ScreenName.Home,
                        component = Component.KwmCarousel
                    ),
                    pageTitle = "kwm"
                )
            }
        }
    }
}
