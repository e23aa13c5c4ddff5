/*
 * Reacts to observed values on the all coupons screen according to the action code. Codes 0 and 1
 * take an Int and act only when the system accessibility service is enabled. They wait for a delay
 * taken from an integer resource, then show the search field's keyboard for 1 or close it, if
 * shown, for 0. Any other code takes a list of ads and, when the first ad's first banner has a
 * secondary background image, hands updated banner data to the coupon adapter.
 */
package com.welvozo.squishedpea.save.view

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.lifecycleScope
import com.elralix.model.CitrusAd
import com.elralix.utils.getUpdatedBannerXData
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.utils.extension.closeKeyboard
import com.welvozo.squishedpea.utils.extension.isKeyboardShown
import com.welvozo.squishedpea.utils.extension.revealKeyboard
import com.welvozo.squishedpea.utils.safeString
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1

/**
 * Observer callbacks for the all coupons screen: accessibility-driven actions and sponsored banner ads.
 */
class AllCouponsObserver(val fragment: AllCouponsFragment, val action: Int) :
    Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (action) {
            //Keyboard
            0 -> {
                val intValue = it as Int
                if ((fragment.context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled) {
                    fragment.lifecycleScope.launch {
                        delay(fragment.resources.getInteger(R.integer.timer_keyboard).toLong())
                        // The value is read after the delay. Values other than 1 and 0 do nothing.
                        when (intValue) {
                            1 -> fragment.binding.searchEt.revealKeyboard(0, true)
                            0 -> if (fragment.binding.searchEt.isKeyboardShown()) fragment.binding.searchEt.closeKeyboard()
                        }
                    }
                }
            }
            1 -> {
                val intValue = it as Int
                if ((fragment.context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled) {
                    // Same as code 0 but launched in the view lifecycle's scope, which is
                    // cancelled when the fragment's view is destroyed.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        delay(fragment.resources.getInteger(R.integer.timer_keyboard).toLong())
                        when (intValue) {
                            1 -> fragment.binding.searchEt.revealKeyboard(0, true)
                            0 -> if (fragment.binding.searchEt.isKeyboardShown()) fragment.binding.searchEt.closeKeyboard()
                        }
                    }
                }
            }
            else -> {
                (it as List<CitrusAd?>).firstOrNull()?.let { citrusAd ->
                    citrusAd.banners?.firstOrNull()?.let { origBannerXData ->
                        if (origBannerXData.secondaryBackgroundImage.isNotEmpty()) {
                            // Both extra fields are found by id with firstOrNull, so a missing
                            // field yields a null value that goes through safeString.
                            val linkUrl =
                                origBannerXData.additionalFields.firstOrNull { it.id == "external-link" }?.value.safeString()
                            val searchTerm =
                                origBannerXData.additionalFields.firstOrNull { it.id == "skinny-subhead-text" }?.value.safeString()

                            // storefrontArgs is only assigned here. If the image is empty, the
                            // adapter keeps its previous value.
                            fragment.couponAdapter.storefrontArgs =
                                origBannerXData.getUpdatedBannerXData(linkUrl, searchTerm)
                        }
                    }
                }
            }
        }
    }
}
