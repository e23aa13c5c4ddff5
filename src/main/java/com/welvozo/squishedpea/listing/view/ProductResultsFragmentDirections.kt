/*
 * Builds the navigation actions that leave the results screen: product detail, buy-more-save-more
 * offer, back to search, and sort and filter. Each private action class pairs a fixed action id
 * with a Bundle that is built afresh on every read of arguments. The companion's functions hand
 * these actions out typed only as NavDirections, and several of them are aliases that build the
 * same action with the same keys.
 */
package com.welvozo.squishedpea.listing.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

/**
 * The private constructor means no instance of the outer class can be made elsewhere; everything
 * is reached through the companion.
 */
class ProductResultsFragmentDirections private constructor() {
  /** To the product detail: the product and, from a list, its row. */
  private data class ActionProductResultsFragmentToProductDetailFragment(
    val prodIdArg: String?,
    val position: Int
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.actionProductResultsFragmentToProductDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null product id is stored as a null string value under the key rather than being left
        // out.
        result.putString("prodIdArg", this.prodIdArg)
        // Position -1 is what the factories below pass when no list row applies.
        result.putInt("position", this.position)
        return result
      }
  }

  /** To a buy-more-save-more offer's products: the offer's group, its title and description. */
  private data class ActionProductResultsFragmentToBmsmDetailFragment(
    val bmsmPodGroupId: String,
    val bmsmPodGroupDescription: String,
    val bmsmPodMaxQuantity: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.actionProductResultsFragmentToBmsmDetailFragment

    /**
     * All three offer values are strings, the max quantity included, and each is written under its
     * own property name.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("bmsmPodGroupId", this.bmsmPodGroupId)
        result.putString("bmsmPodGroupDescription", this.bmsmPodGroupDescription)
        result.putString("bmsmPodMaxQuantity", this.bmsmPodMaxQuantity)
        return result
      }
  }

  /** Back to the search screen with the words searched. */
  private data class ActionProductResultsFragmentToProductSearchFragment(
    val searchText: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.actionProductResultsFragmentToProductSearchFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("searchText", this.searchText)
        return result
      }
  }

  /** To the sort and filter screen for the words searched. */
  private data class ActionProductResultsFragmentToSortFilterConfigurationFragment(
    val query: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.actionProductResultsFragmentToSortFilterConfigurationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("query", this.query)
        return result
      }
  }

  companion object {
    /**
     * Position defaults to -1, so for the same id this function and the two one-argument helpers
     * below give equal actions.
     */
    fun actionProductResultsFragmentToProductDetailsFragment(prodIdArg: String?, position: Int = -1): NavDirections =
        ActionProductResultsFragmentToProductDetailFragment(prodIdArg, position)

    fun actionToProductDetail(prodIdArg: String?): NavDirections =
        ActionProductResultsFragmentToProductDetailFragment(prodIdArg, -1)

    fun actionToPdp(prodIdArg: String?): NavDirections =
        ActionProductResultsFragmentToProductDetailFragment(prodIdArg, -1)

    fun bmsmDetails(bmsmPodGroupId: String, bmsmPodGroupDescription: String, bmsmPodMaxQuantity: String): NavDirections =
        ActionProductResultsFragmentToBmsmDetailFragment(bmsmPodGroupId, bmsmPodGroupDescription, bmsmPodMaxQuantity)

    fun toBmsmDetails(bmsmPodGroupId: String, bmsmPodGroupDescription: String, bmsmPodMaxQuantity: String): NavDirections =
        ActionProductResultsFragmentToBmsmDetailFragment(bmsmPodGroupId, bmsmPodGroupDescription, bmsmPodMaxQuantity)

    fun actionToBmsmProducts(bmsmPodGroupId: String, bmsmPodGroupDescription: String, bmsmPodMaxQuantity: String): NavDirections =
        ActionProductResultsFragmentToBmsmDetailFragment(bmsmPodGroupId, bmsmPodGroupDescription, bmsmPodMaxQuantity)

    /**
     * Builds the same buy-more-save-more action as bmsmDetails: podGroupId goes under
     * "bmsmPodGroupId", tierName under "bmsmPodGroupDescription" and tierId under
     * "bmsmPodMaxQuantity".
     */
    fun actionToProductResults(podGroupId: String, tierName: String, tierId: String): NavDirections =
        ActionProductResultsFragmentToBmsmDetailFragment(podGroupId, tierName, tierId)

    fun actionProductResultsFragmentToProductSearchFragment(searchText: String): NavDirections =
        ActionProductResultsFragmentToProductSearchFragment(searchText)

    /**
     * Only the query is carried, under "query"; no sort or filter choice is put in the bundle.
     */
    fun actionProductResultsFragmentToSortFilterConfigurationFragment(query: String): NavDirections =
        ActionProductResultsFragmentToSortFilterConfigurationFragment(query)
  }
}
