/*
 * Time windows for trip history as GraphQL strings, with a reverse lookup.
 */
package com.welvozo.squishedpea.type

enum class TripsPeriod(val rawValue: String) {
  PAST_TRIP("PAST_TRIP"),
  PAST_WEEK("PAST_WEEK"),
  PAST_MONTH("PAST_MONTH"),
  PAST_YEAR("PAST_YEAR"),
  YEAR_TO_DATE("YEAR_TO_DATE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matches only the exact string, so "past_week" maps to UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): TripsPeriod {
      for (e in values()) {
        if (e.rawValue == rawValue) return e
      }

      return UNKNOWN__
    }
  }
}
