/*
 * Handles a tap on the Citrus banner shown below other content. It logs the click against that
 * banner's ad id, then hands the deep link and external link to CitrusUtils.
 */
package com.welvozo.squishedpea.home.ui

import android.net.Uri
import android.view.View
import com.elralix.model.CitrusBelowBannerXData
import com.elralix.utils.CitrusUtils

// Both variants handle the click the same way.
class CitrusBelowBannerClickListener (
    private val fragment: HomeFragment,
    private val banner: CitrusBelowBannerXData,
    private val deepLinkUrl: Uri,
    private val externalLink: String,
    val variant: Int,
): View.OnClickListener {
    /**
     * Unlike the footer banner listener, this one declares the clicked view as non-null.
     */
    override fun onClick(v: View) {
        fragment.trackFooterBannerClick(banner.citrusAdId)
        CitrusUtils.handleCitrusAdClick(
            fragment = fragment,
            url = deepLinkUrl,
            redirectionUrl = externalLink,
        )
    }
}
