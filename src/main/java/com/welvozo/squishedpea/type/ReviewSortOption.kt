/*
 * Review sort choices use PascalCase constants that match their rawValue strings, and knownValues
 * omits the UNKNOWN__ fallback.
 */
package com.welvozo.squishedpea.type

/**
 * Sort option for reviews
 */
enum class ReviewSortOption(
  val rawValue: String
) {
  MostRecent("MostRecent"),
  RatingHighToLow("RatingHighToLow"),
  RatingLowToHigh("RatingLowToHigh"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues = listOf("MostRecent", "RatingHighToLow", "RatingLowToHigh")
  }
}
