package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.EnumType

/**
 * Three separate values, not a boolean: PROD_SUB_PRODUCT_NONE is distinct from
 * PROD_SUB_PRODUCT_FALSE.
 */
enum class ProductSubstitutionPref(
  val rawValue: String
) {
  /**
   * User set product substitution preference to false
   */
  PROD_SUB_PRODUCT_FALSE("PROD_SUB_PRODUCT_FALSE"),
  /**
   * User set product substitution preference to none
   */
  PROD_SUB_PRODUCT_NONE("PROD_SUB_PRODUCT_NONE"),
  /**
   * User set product substitution preference to true
   */
  PROD_SUB_PRODUCT_TRUE("PROD_SUB_PRODUCT_TRUE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists the three preferences, without UNKNOWN__.
     */
    val type: EnumType = EnumType(
      name = "ProductSubstitutionPref",
      values = listOf("PROD_SUB_PRODUCT_FALSE",
          "PROD_SUB_PRODUCT_NONE",
          "PROD_SUB_PRODUCT_TRUE")
    )
  }
}
