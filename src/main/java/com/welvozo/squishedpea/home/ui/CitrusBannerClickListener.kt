/*
 * Logs a tap on a footer Citrus banner against the banner's ad id, then passes the deep link and
 * external link to CitrusUtils to open the ad.
 */
package com.welvozo.squishedpea.home.ui

import android.net.Uri
import android.view.View
import com.elralix.model.CitrusBannerXData
import com.elralix.utils.CitrusUtils

// Both variants handle the click the same way.
class CitrusBannerClickListener (
    private val fragment: HomeFragment,
    private val banner: CitrusBannerXData,
    private val deepLinkUrl: Uri,
    private val externalLink: String,
    val variant: Int,
): View.OnClickListener {
    override fun onClick(v: View?) {
        // The click is tracked before the ad is opened.
        fragment.trackFooterBannerClick(banner.citrusAdId)
        CitrusUtils.handleCitrusAdClick(
            fragment = fragment,
            url = deepLinkUrl,
            redirectionUrl = externalLink,
        )
    }
}
