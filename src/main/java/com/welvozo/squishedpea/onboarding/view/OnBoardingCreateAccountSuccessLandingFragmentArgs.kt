/*
 * Rebuilds the landing fragment's navigation arguments from a Bundle. When the flow or firstName
 * key is present, its value must be non-null; when the key is absent, a fallback is used instead.
 */
package com.welvozo.squishedpea.onboarding.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnBoardingCreateAccountSuccessLandingFragmentArgs(
  val flow: String,
  val firstName: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnBoardingCreateAccountSuccessLandingFragmentArgs {
      // Sets the class loader used when values are unparcelled from the bundle.
      bundle.setClassLoader(OnBoardingCreateAccountSuccessLandingFragmentArgs::class.java.classLoader)
      val __flow : String?
      if (bundle.containsKey("flow")) {
        __flow = bundle.getString("flow")
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key yields the four-character text "null", not a Kotlin null. The landing
        // fragment then treats that flow as a signed-in flow, because it does not equal
        // "UNAUTHENTICATED_USER_FLOW".
        __flow = "null" }
      val __firstName : String?
      if (bundle.containsKey("firstName")) {
        __firstName = bundle.getString("firstName")
        if (__firstName == null) {
          throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.")
        }
      } else {
        __firstName = "null" }
      return OnBoardingCreateAccountSuccessLandingFragmentArgs(__flow, __firstName)
    }
  }
}
