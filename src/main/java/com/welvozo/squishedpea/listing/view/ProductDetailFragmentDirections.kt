/*
 * Defines the navigation actions that leave the product detail screen. Each one pairs an action id
 * with a Bundle of its arguments, which is built fresh each time arguments is read. The four
 * direction classes are public data classes, so callers can build them directly. The companion has
 * a factory only for the buy-more-save-more action, and that factory returns the direction typed
 * as plain NavDirections.
 */
package com.welvozo.squishedpea.listing.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

/**
 * The private constructor keeps the outer class a holder that cannot be instantiated; only its
 * nested types and its companion are used.
 */
class ProductDetailFragmentDirections private constructor() {
  /** To the product's ratings and reviews (the reviews screen reads the product's review id as its productId). */
  data class ProductDetailToProductRatings(
    val prodId: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.productDetailToProductRatings

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.prodId)
        return result
      }
  }

  /** To the results of a search for [query]. */
  data class ActionProductDetailFragmentToProductResultsFragment(
    val query: String,
    val previousQuery: String = ""
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.actionProductDetailFragmentToProductResultsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("query", this.query)
        // previousQuery is written even when it keeps its empty default, so the results screen
        // always receives the key.
        result.putString("previousQuery", this.previousQuery)
        return result
      }
  }

  /** To the product's nutrition information. */
  data class ActionProductDetailFragmentToNutritionInformationFragment(
    val productId: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.actionProductDetailFragmentToNutritionInformationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        return result
      }
  }

  /** To a buy-more-save-more offer's products: the offer's group, its tier's description and units. */
  data class ActionProductDetailFragmentToProductBmsmDetailFragment(
    val bmsmPodGroupId: String,
    val bmsmPodGroupDescription: String,
    val bmsmPodMaxQuantity: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.actionProductDetailFragmentToProductBmsmDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("bmsmPodGroupId", this.bmsmPodGroupId)
        result.putString("bmsmPodGroupDescription", this.bmsmPodGroupDescription)
        // Units arrive as text; the detail screen passes an empty string when the tier has none.
        result.putString("bmsmPodMaxQuantity", this.bmsmPodMaxQuantity)
        return result
      }
  }

  companion object {
    fun actionProductDetailFragmentToProductBmsmDetailFragment(
      bmsmPodGroupId: String,
      bmsmPodGroupDescription: String,
      bmsmPodMaxQuantity: String
    ): NavDirections =
      ActionProductDetailFragmentToProductBmsmDetailFragment(bmsmPodGroupId, bmsmPodGroupDescription, bmsmPodMaxQuantity)
  }
}
