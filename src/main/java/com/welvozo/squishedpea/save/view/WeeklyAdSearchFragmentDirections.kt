/*
 * Builds a typed navigation action from the weekly-ad search screen to the storefront screen. The
 * outer class has a private constructor and an empty companion, so it only serves as a namespace
 * for the nested action. The action carries eight values and writes them into a Bundle whose keys
 * match the property names. Two actions compare equal, and hash alike, when all eight values
 * match.
 */
package com.welvozo.squishedpea.save.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

class WeeklyAdSearchFragmentDirections private constructor() {
  /**
   * Each parameter has a default, so callers pass only what the storefront needs; the rest go out
   * as false or null.
   */
  public class ActionWeeklyAdSearchFragmentToStorefrontFragment(
    public val loadWithoutUrl: Boolean = false,
    public val sfmlUrl: String? = null,
    public val publicationId: String? = null,
    public val validTo: String? = null,
    public val validFrom: String? = null,
    public val destination: String? = null,
    public val serviceType: String? = null,
    public val isFromWeeklyAd: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_weeklyAdSearchFragment_to_storefrontFragment

    /**
     * A new Bundle is built on every read. Null strings are still stored under their keys, so
     * every key is present.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("loadWithoutUrl", this.loadWithoutUrl)
        result.putString("sfmlUrl", this.sfmlUrl)
        result.putString("publicationId", this.publicationId)
        result.putString("validTo", this.validTo)
        result.putString("validFrom", this.validFrom)
        result.putString("destination", this.destination)
        result.putString("serviceType", this.serviceType)
        result.putBoolean("isFromWeeklyAd", this.isFromWeeklyAd)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The runtime classes are compared exactly, and the cast below relies on that check.
      if (other == null || this::class !== other::class) return false

      other as ActionWeeklyAdSearchFragmentToStorefrontFragment

      if (loadWithoutUrl != other.loadWithoutUrl) return false
      if (sfmlUrl != other.sfmlUrl) return false
      if (publicationId != other.publicationId) return false
      if (validTo != other.validTo) return false
      if (validFrom != other.validFrom) return false
      if (destination != other.destination) return false
      if (serviceType != other.serviceType) return false
      if (isFromWeeklyAd != other.isFromWeeklyAd) return false

      return true
    }

    override fun hashCode(): Int {
      // Boolean hashes are 1231 for true and 1237 for false, so with all defaults this starts at
      // 1237, and the sfmlUrl step gives 31 × 1237 + 0 = 38347.
      var result = loadWithoutUrl.hashCode()
      // A null field contributes 0 but still multiplies by 31, so each field's position changes
      // the result.
      result = 31 * result + (sfmlUrl?.hashCode() ?: 0)
      result = 31 * result + (publicationId?.hashCode() ?: 0)
      result = 31 * result + (validTo?.hashCode() ?: 0)
      result = 31 * result + (validFrom?.hashCode() ?: 0)
      result = 31 * result + (destination?.hashCode() ?: 0)
      result = 31 * result + (serviceType?.hashCode() ?: 0)
      result = 31 * result + isFromWeeklyAd.hashCode()
      return result
    }

    /**
     * The text lists every value in constructor order, including nulls, which makes two actions
     * easy to compare in logs.
     */
    override fun toString(): String =
        "ActionWeeklyAdSearchFragmentToStorefrontFragment(loadWithoutUrl=${loadWithoutUrl}, sfmlUrl=${sfmlUrl}, publicationId=${publicationId}, validTo=${validTo}, validFrom=${validFrom}, destination=${destination}, serviceType=${serviceType}, isFromWeeklyAd=${isFromWeeklyAd})"
  }

  /**
   * The companion declares no members, so callers construct the nested action class directly.
   */
  companion object
}
