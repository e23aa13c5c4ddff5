/*
 * Shopping list sort orders as GraphQL strings, with a reverse lookup from a raw string.
 */
package com.welvozo.squishedpea.type

enum class SortShoppingList(val rawValue: String) {
  DATE_ASC("DATE_ASC"),
  DATE_DESC("DATE_DESC"),
  DEPARTMENT_ASC("DEPARTMENT_ASC"),
  DEPARTMENT_DESC("DEPARTMENT_DESC"),
  DESCRIPTION_ASC("DESCRIPTION_ASC"),
  DESCRIPTION_DESC("DESCRIPTION_DESC"),
  PRODUCT_LOCATION("PRODUCT_LOCATION"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Compares rawValue exactly, in declaration order; any other string returns UNKNOWN__, so this
     * lookup never throws.
     */
    fun fromRawValue(rawValue: String): SortShoppingList {
      for (e in values()) {
        if (e.rawValue == rawValue) return e
      }

      return UNKNOWN__
    }
  }
}
