/*
 * Recommendation kinds have rawValue strings that match their names, and knownValues lists the
 * five real kinds without UNKNOWN__.
 */
package com.welvozo.squishedpea.type

enum class RecommendationType(
  val rawValue: String
) {
  PREDICT_LIST("PREDICT_LIST"),
  RECOMMENDATIONS("RECOMMENDATIONS"),
  SUBSTITUTIONS("SUBSTITUTIONS"),
  SEASONAL("SEASONAL"),
  TRENDING("TRENDING"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues = listOf("PREDICT_LIST", "RECOMMENDATIONS", "SUBSTITUTIONS", "SEASONAL", "TRENDING")
  }
}
