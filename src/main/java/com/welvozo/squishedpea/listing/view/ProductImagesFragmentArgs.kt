/*
 * Reads this screen's navigation arguments back from a Bundle, where both keys must be present
 * even though the product id may hold null.
 */
package com.welvozo.squishedpea.listing.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductImagesFragmentArgs(
  val imagePositionArg: Int,
  val prodIdArg: String?,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductImagesFragmentArgs {
      // Set before reading so the bundle unparcels with this class's loader.
      bundle.setClassLoader(ProductImagesFragmentArgs::class.java.classLoader)
      val __imagePositionArg : Int
      if (bundle.containsKey("imagePositionArg")) {
        __imagePositionArg = bundle.getInt("imagePositionArg")
      } else {
        throw IllegalArgumentException("Required argument \"imagePositionArg\" is missing and does not have an android:defaultValue")
      }
      // A key that is present with a null value still passes and yields a null id; only a missing
      // key throws.
      val __prodIdArg : String?
      if (bundle.containsKey("prodIdArg")) {
        __prodIdArg = bundle.getString("prodIdArg")
      } else {
        throw IllegalArgumentException("Required argument \"prodIdArg\" is missing and does not have an android:defaultValue")
      }
      return ProductImagesFragmentArgs(__imagePositionArg, __prodIdArg)
    }
  }
}
