/*
 * Handles two method-selector callbacks. Case 0 reads SELECTED_SERVICE_TYPE from a result Bundle,
 * stores it in the view model and selects the matching method, and any other index pops the back
 * stack to its default.
 */
package com.welvozo.squishedpea.onboarding.view

import android.os.Bundle
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

// Callbacks of OnboardingMethodSelectorFragment, chosen by caseIndex.
class MethodSelectorCallbacks(
  val `fragment`: OnboardingMethodSelectorFragment,
  val caseIndex: Int
) : Function1<Any?, Unit> {
  public override fun invoke(value: Any?): Unit {
    when (this.caseIndex) {
      0 -> {
        val mBundle = value as Bundle
        val selectedServiceType = mBundle.getString("SELECTED_SERVICE_TYPE")
        // A missing key leaves the stored service type and the selection untouched.
        if (selectedServiceType != null) {
          `fragment`.viewModel.selectedServiceType = selectedServiceType
          // Maps "B" to 1, "P" to 2 and "D" to 3; any other string is stored but selects nothing.
          when (selectedServiceType) {
            "B" -> {
              `fragment`.selectServiceMethod(1)
            }
            "P" -> {
              `fragment`.selectServiceMethod(2)
            }
            "D" -> {
              `fragment`.selectServiceMethod(3)
            }
            else -> {
            }
          }
        }
      }
      else -> {
        `fragment`.popBackStackToDefault()
      }
    }
  }
}
