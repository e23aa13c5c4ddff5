/*
 * Holds the two string arguments of the savings dialog and rebuilds them from a navigation Bundle.
 */
package com.welvozo.squishedpea.cart.view

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SavingsDialogFragmentArgs(
  public val date: String,
  public val serviceType: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SavingsDialogFragmentArgs {
      // Sets the class loader before any read, so parcelled values in the bundle can be resolved
      // with this app's classes.
      bundle.setClassLoader(SavingsDialogFragmentArgs::class.java.classLoader)
      val __date : String?
      if (bundle.containsKey("date")) {
        __date = bundle.getString("date")
        // A key that is present but holds null is rejected here. A missing key instead falls back
        // to an empty string at the else branch, so absence and an explicit null are handled
        // differently.
        if (__date == null) {
          throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
        }
      } else {
        __date = ""
      }
      val __serviceType : String?
      if (bundle.containsKey("serviceType")) {
        __serviceType = bundle.getString("serviceType")
        if (__serviceType == null) {
          throw IllegalArgumentException("Argument \"serviceType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __serviceType = ""
      }
      return SavingsDialogFragmentArgs(__date, __serviceType)
    }
  }
}
