/*
 * Screen size categories, where knownValues holds Desktop, Mobile and Tablet but not the UNKNOWN__
 * fallback.
 */
package com.welvozo.squishedpea.type

/**
 * Screen size categories
 */
enum class ScreenSizes(
  val rawValue: String
) {
  Desktop("Desktop"),
  Mobile("Mobile"),
  Tablet("Tablet"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues = listOf("Desktop", "Mobile", "Tablet")
  }
}
