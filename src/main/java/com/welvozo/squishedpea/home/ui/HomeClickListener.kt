/*
 * Routes clicks on home screen views by an integer click id that is fixed when the listener is
 * built. Each id runs one action on the fragment, such as toggling the drawer, showing a bottom
 * sheet, pausing or playing the carousel, or navigating by deep link or navigation action. Most
 * branches also log a click event. Everything the listener touches is read from the fragment (its
 * activity, view models, binding, remote config) at click time, not at construction.
 */
package com.welvozo.squishedpea.home.ui

import android.net.Uri
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Component
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.save.utils.WeeklyAdsUtils
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.view.MainActivity

class HomeClickListener(
    private val fragment: HomeFragment,
    private val clickId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickId) {
            // The cast of fragment.activity throws if the fragment is detached (null activity) or
            // hosted by anything other than MainActivity.
            11 -> {
                (fragment.activity as MainActivity).toggleDrawer()
                AnalyticsHelper.logClick(
                    action = "navigation intent",
                    elementName = "Navigation Hamburger Menu",
                    siteFunction = "navigation",
                    actionLocation = "Home",
                )
            }

            14 -> {
                // The bottom sheet is shown only for service type D; any other selected service
                // makes this click do nothing.
                if (fragment.homeViewModel.serviceSelection.selectedService.serviceType == ServiceType.D) {
                    // The button label is one of two string resources, chosen by the remote config
                    // flag getFeatureShopAllSales.
                    val buttonText = if (fragment.remoteConfig.getFeatureShopAllSales()) fragment.getString(2132018450) else fragment.getString(2132018458)
                    val title = fragment.getString(2132018282)
                    val message = fragment.getString(2132018263)
                    // _binding may be null, so bindBottomSheet may receive a null sheet view; the
                    // button action is a HomeFragmentActionFunction with argument 19.
                    val binding = fragment._binding
                    WeeklyAdsUtils.bindBottomSheet(
                        title,
                        message,
                        true,
                        binding?.bottomSheetSave,
                        fragment.bottomSheetBehavior,
                        fragment,
                        "",
                        "",
                        "",
                        "",
                        buttonText,
                        HomeFragmentActionFunction(fragment, 19)
                    )
                }
            }

            13 -> {// Toggle KWM carousel
                // isCarouselPlaying picks the direction: playing means stop and log "pause",
                // otherwise start and log "play". Both branches compute the same carousel site
                // location.
                if (fragment.mainActivityViewModel.isCarouselPlaying) {
                    fragment.stopHeroBannerAutoScroll()
                    val siteLocation = AnalyticsHelper.getSiteLocation(
                        component = Component.KwmCarousel,
                        actionLocation = ScreenName.Home
                    )
                    AnalyticsHelper.logClick(
                        action = "pause kwm carousel",
                        elementName = "pause",
                        siteFunction = "kwm",
                        actionLocation = siteLocation,
                    )
                } else {
                    fragment.startHeroBannerAutoScroll()
                    val siteLocation = AnalyticsHelper.getSiteLocation(
                        component = Component.KwmCarousel,
                        actionLocation = ScreenName.Home
                    )
                    AnalyticsHelper.logClick(
                        action = "play kwm carousel",
                        elementName = "play",
                        siteFunction = "kwm",
                        actionLocation = siteLocation,
                    )
                }
            }

            // Navigates before logging, so the click is logged after the navigation call.
            16 -> {
                val uri = DeeplinkConstant.productSearchUri()
                fragment.navigateToUri(uri, null)
                AnalyticsHelper.logClick(
                    elementName = "Search Products",
                    actionDetail = "Search Products",
                    actionLocation = "Home",
                )
            }

            // Ids 15 and 12, and the fallback branch, all navigate with the same action id; only
            // 15 logs nothing.
            15 -> fragment.navigateWithDirections(
                ActionOnlyNavDirections(2131362140)
            )

            // Ids 1 and 8 share the reward card deep link and the same "Gas Savings" log.
            1, 8 -> {
                fragment.navigateToUri(DeeplinkConstant.rewardCardUri(), null)
                AnalyticsHelper.logClick(
                    elementName = "Gas Savings",
                    actionDetail = "Gas Savings",
                    actionLocation = "Home",
                )
            }

            // Ids 2 to 5 open choice rewards with no click logged here.
            2, 3, 4, 5 ->
                fragment.openChoiceRewards()

            9 -> {
                val uri = Uri.parse("app://AllCouponsFragment")
                fragment.navigateToUri(uri, null)
                AnalyticsHelper.logClick(
                    action = "View All Coupons",
                    elementName = "View All Coupons",
                    actionLocation = "Home",
                )
            }


            12 -> {
                fragment.navigateWithDirections(ActionOnlyNavDirections(2131362140))
                AnalyticsHelper.logClick(
                    action = "home tab - shop & earn offers",
                    elementName = "Go To Shop & Earn to Activate",
                    actionLocation = "home tab - shop & earn offers",
                )
            }

            // This branch logs before navigating, the reverse of the other deep-link branches.
            10 -> {
                AnalyticsHelper.logClick(
                    action = "view all past purchases from view all button",
                    actionDetail = "Past Purchases",
                    elementName = "View All Past Purchases",
                    actionLocation = "Home - Past Purchases",
                    siteFunction = "account",
                )
                fragment.navigateToUri(
                    DeeplinkConstant.pastPurchasesUri(false),
                    null
                )
            }

            else -> {
                // Any unmatched id lands here, for example 0, 6, 7 or 17. It behaves like id 12
                // but logs the reminder labels.
                fragment.navigateWithDirections(
                    ActionOnlyNavDirections(2131362140)
                )
                AnalyticsHelper.logClick(
                    action = "don't wait shop & earn reminder - see all options",
                    elementName = "see all options",
                    actionLocation = "home tab - don't wait shop & earn reminder",
                )
            }
        }
    }
}
