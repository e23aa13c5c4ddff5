/*
 * Builds the cart disclaimer text and pickup labels from CMS bundle strings, the service type and
 * a shared remote config. splitBundleText picks the disclaimer, using the pay-4 variant when
 * isPay4Pricing holds, and splits it into plain text and an anchor tail. bindHtmlText then renders
 * that pair onto a TextView. The pay-4 check reads the mutable remoteConfig field. Until that
 * field is assigned it is null, and isPay4Pricing returns false.
 */
package com.welvozo.squishedpea.cart.utils

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.cart.data.model.dataclass.SubstitutionPricingModel
import com.welvozo.squishedpea.common.cms.data.model.CMSResourceBundleData
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.welvozo.squishedpea.utils.makeLinks
import com.welvozo.squishedpea.utils.toStringOrEmpty

object CartUtil {

    /**
     * Shared across all callers of this object; a null value makes every pricing check fall back
     * to the non-pay-4 path.
     */
    var remoteConfig: RemoteConfig? = null

    fun bindHtmlText(
        fragment: Fragment,
        view: TextView,
        htmlText: Pair<String, String>,
        tag: String?
    ) {
        val (firstText, secondText) = htmlText
        val secondTextSpanned = Html.fromHtml(secondText, Html.FROM_HTML_MODE_LEGACY)
        // If the HTML part renders to nothing, only firstText is shown; otherwise both parts are
        // joined with a single space.
        view.text = firstText.takeIf { secondTextSpanned.isNullOrEmpty() } ?: "$firstText $secondTextSpanned"
        // The view is hidden whenever firstText is empty, even if secondText still holds link
        // text.
        view.visibility = View.GONE.takeIf { firstText.isEmpty() } ?: View.VISIBLE
        if (secondText.isNotEmpty()) {
            AccessibilityHelper.setAccessibilityClickDelegate(view, false)
        } else {
            AccessibilityHelper.setViewAccessibilityDelegate(view, false)
        }

        if (!secondTextSpanned.isNullOrEmpty()) {
            view.makeLinks(
                color = ContextCompat.getColor(view.context, R.color.color_007038),
                Pair(secondTextSpanned.toStringOrEmpty(), View.OnClickListener { })
            )
        }

        view.setOnClickListener { }
    }

    /**
     * For example, "Totals may vary <a href='x'>Details</a>." gives url "<a href='x'>Details</a>."
     * and text "Totals may vary".
     */
    fun splitBundleText(resourceBundle: CMSResourceBundleData?, serviceType: ServiceType): Pair<String, String> {
        var url = ""
        var text = ""
        text =
            if (isPay4Pricing(serviceType)) resourceBundle?.checkoutMessagingEstimatedTotalDisclaimerPay4 ?: ""
            else resourceBundle?.checkoutMessagingEstimatedTotalDisclaimer ?: ""
        // The url part runs from the first "<a" to the end of the string, so any text after the
        // closing tag stays in it.
        if (text.contains("<a")) {
            url = text.substring(text.indexOf("<a"), text.length).trim()
        }
        // Removing the anchor leaves " ." before the final period; deleting that sequence keeps
        // the sentence from ending in a stray period.
        text = text.replace("<a[^>]*>.*?</a>".toRegex(), "").trim().replace(" .", "")
        return Pair(text, url)
    }



    /**
     * Gets the pickup label for the service type and the pickup options.
     *
     * @return The pickup label, or an empty string for other service types
     */

    fun getPickupLabel(
        isFlybuyLocation: Boolean,
        serviceType: ServiceType,
        isLockerAvailable: Boolean?,
        isSelfServiceAvailable: Boolean?
    ) = when (serviceType) {
        // Precedence is locker, then self service, then flybuy; a null availability flag counts as
        // false.
        ServiceType.P -> when {
            isLockerAvailable ?: false -> "pickup - locker"
            isSelfServiceAvailable ?: false -> "pickup - self service"
            isFlybuyLocation -> "pickup - flybuy"
            else -> "pickup - non flybuy"
        }
        else -> ""
    }

    fun isPay4Pricing(type: ServiceType) : Boolean {

        val featureProductSubstitution = remoteConfig?.featureProductSubstitution

        // PAY_4 applies to every service type, while PAY_4_PICKUP applies only to pickup
        // (ServiceType.P).
        return featureProductSubstitution?.pricingModel == SubstitutionPricingModel.PAY_4 || (featureProductSubstitution?.pricingModel == SubstitutionPricingModel.PAY_4_PICKUP && type == ServiceType.P)

    }

    /** Whether [serviceType] is pickup. */
    fun isPickupService(serviceType: ServiceType): Boolean = serviceType == ServiceType.P
}
