/*
 * Handles clicks on a CMS cart banner, with mode 0 acting as the header and any other mode as the
 * footer. In both cases a button link is made absolute against the site base and given referral
 * data through resolveUrl. The header then opens it in the in-app web view, and the footer hands
 * it to handleDeepLink. Both then log a select-promotion event that differs only in tile type.
 * contentsKey is a Ref.ObjectRef, a mutable box, so each click reads whatever key was last stored
 * in it rather than the value it held at construction.
 */
package com.welvozo.squishedpea.cart.view

import android.net.Uri
import android.view.View
import com.welvozo.squishedpea.CmsContentV2CartQuery
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.utils.resolveUrl
import com.welvozo.squishedpea.utils.extension.handleDeepLink
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.toAbsoluteUri
import kotlin.jvm.internal.Ref

class CartKwmLinkListener(
    val cartViewData: CmsContentV2CartQuery.ScheduledContentData,
    val fragment: CartFragment,
    val contentsKey: Ref.ObjectRef<String>,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(fragment) {
            when (mode) {
                // Header banner: opens the link in the web view
                0 -> {
                    // A null or empty header link makes the whole block skip, so nothing is
                    // navigated and nothing is logged.
                    cartViewData.buttonLink?.takeIf { it.isNotEmpty() }?.run {
                        // A relative link is resolved against the site base. The referral is built
                        // from this banner's data and the current contents key.
                        val link = this.toAbsoluteUri("https://grocer.example/").resolveUrl(
                            AnalyticsHelper.buildJiracoreReferral(
                                cartViewData,
                                contentsKey.element
                            )
                        )
                        navigateWithDirections(
                            NavGraphDirections.actionGlobalWebViewFragment(
                                link
                            )
                        )
                        // A missing store number or list name is logged as an empty string.
                        AnalyticsHelper.logSelectPromotion(
                            cartViewData,
                            storeId = cartViewModel.storeNumber.value.orEmpty(),
                            itemListName = cartViewModel.itemsListName.value ?: "",
                            jiracoreSiteLocation = AnalyticsHelper.buildSiteLocation(
                                ScreenName.Cart
                            ),
                            tileType = "kwm header",
                            itemListId = "cart_view",
                            contentsKey = contentsKey.element
                        )
                    }
                }

                // Footer banner: follows the first part's link as a deep link
                else -> {
                    // Only the first part is used. Null parts, an empty list, or a null or empty
                    // link on that part mean no navigation and no logging.
                    cartViewData.parts?.firstOrNull()?.buttonLink?.takeIf { it.isNotEmpty() }?.run {
                        val link = this.toAbsoluteUri("https://grocer.example/").resolveUrl(
                            AnalyticsHelper.buildJiracoreReferral(
                                cartViewData,
                                contentsKey.element
                            )
                        )
                        // The resolved string is parsed into a Uri and routed through the app's
                        // deep link handling instead of the web view.
                        handleDeepLink(Uri.parse(link))
                        AnalyticsHelper.logSelectPromotion(
                            cartViewData,
                            storeId = cartViewModel.storeNumber.value.orEmpty(),
                            itemListName = cartViewModel.itemsListName.value ?: "",
                            jiracoreSiteLocation = AnalyticsHelper.buildSiteLocation(
                                ScreenName.Cart
                            ),
                            tileType = "kwm footer",
                            itemListId = "cart_view",
                            contentsKey = contentsKey.element
                        )
                    }
                }
            }
        }
    }
}
