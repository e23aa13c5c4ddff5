/*
 * Rebuilds the all-sales sort and filter screen's navigation arguments from a Bundle. A missing or
 * null sortKey throws IllegalArgumentException, while isFromAllSales is optional.
 */
package com.welvozo.squishedpea.shop.view

import android.os.Bundle
import androidx.navigation.NavArgs

public data class AllSalesSortFilterConfigurationFragmentArgs(
  public val sortKey: String,
  public val isFromAllSales: Boolean
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AllSalesSortFilterConfigurationFragmentArgs {
      bundle.setClassLoader(AllSalesSortFilterConfigurationFragmentArgs::class.java.classLoader)
      val __sortKey : String?
      if (bundle.containsKey("sortKey")) {
        __sortKey = bundle.getString("sortKey")
        if (__sortKey == null) {
          throw IllegalArgumentException("Argument \"sortKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sortKey\" is missing and does not have an android:defaultValue")
      }
      val __isFromAllSales : Boolean
      if (bundle.containsKey("isFromAllSales")) {
        __isFromAllSales = bundle.getBoolean("isFromAllSales")
      } else {
        // An absent isFromAllSales key is read as false rather than rejected, so a bundle holding
        // only sortKey is still valid.
        __isFromAllSales = false
      }
      return AllSalesSortFilterConfigurationFragmentArgs(__sortKey, __isFromAllSales)
    }
  }
}
