/*
 * Handles method-selection clicks: caseIndex 0 navigates and tracks through a static helper. Any
 * other value continues directly when the current fragment name is HomeFragment. Elsewhere it runs
 * the try-pickup-delivery callback only when the subtitle's normalized text equals that string
 * resource, and otherwise continues.
 */
package com.welvozo.squishedpea.customviews

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.utils.normalizeText
import com.welvozo.squishedpea.utils.extension.resolveString

class MethodSelectionClickListener(
    val methodSelection: PeapodMethodSelectionBrowsing,
    val caseIndex: Int
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (caseIndex) {
        0 -> PeapodMethodSelectionBrowsing.navigateAndTrackClick(methodSelection)
        else -> {
          if (methodSelection.currentFragment == "HomeFragment") {
            methodSelection.onContinue()
          } else {
            val tryPickUpDeliveryLabel = resolveString(R.string.try_pick_up_delivery, methodSelection)
            if (methodSelection.binding?.subtitle?.text.normalizeText() == tryPickUpDeliveryLabel) {
              // A null callback makes this click do nothing, with no fallback to onContinue.
              methodSelection.methodSelectionTryPickUpDeliveryClick?.invoke()
            } else {
              methodSelection.onContinue()
            }
          }
        }
    }
  }
}
