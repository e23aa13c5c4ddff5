/*
 * Sort orders as GraphQL strings, plus a lookup from a raw string to its entry.
 */
package com.welvozo.squishedpea.type

enum class SortParam(val rawValue: String) {
  END_DATE_ASC("END_DATE_ASC"),
  END_DATE_DESC("END_DATE_DESC"),
  RECOMMENDED("RECOMMENDED"),
  BRAND_ASC("BRAND_ASC"),
  BRAND_DESC("BRAND_DESC"),
  VALUE_ASC("VALUE_ASC"),
  VALUE_DESC("VALUE_DESC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Case-sensitive scan; input with no match, such as "end_date_asc", yields UNKNOWN__ rather
     * than throwing.
     */
    fun fromRawValue(rawValue: String): SortParam {
      for (e in values()) {
        if (e.rawValue == rawValue) return e
      }

      return UNKNOWN__
    }
  }
}
