package com.elralix.utils

import android.net.Uri
import androidx.fragment.app.Fragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.navigateToUri
import timber.log.Timber

/** What the screens do with a sponsored (citrus) banner. */
object CitrusUtils {

    /**
     * A tap on a banner: an external link ([redirectionUrl], the banner's "external-link" field)
     * opens outside the app; otherwise the banner's [url] opens in the app. [fragmentName] names the
     * screen for the log.
     */
    fun handleCitrusAdClick(fragment: Fragment, url: Uri, redirectionUrl: String, fragmentName: String = "") {
        Timber.d("Citrus banner tapped on $fragmentName")
        if (redirectionUrl.isNotEmpty()) {
            fragment.context?.let { Utility.openUrl(it, redirectionUrl) }
        } else {
            fragment.navigateToUri(DeeplinkConstant.toAppUri(url))
        }
    }

    /** Whether the super skinny banner is switched on for [placement] (listed in "feature_super_skinny_banner_x"). */
    fun isSuperSkinnyBannerEnabled(placement: String): Boolean =
        FirebaseRemoteConfig.getInstance().getString("feature_super_skinny_banner_x")
            .split(",").any { it.trim() == placement }
}
