/*
 * Location kinds, where knownValues holds both real rawValues but not UNKNOWN__.
 */
package com.welvozo.squishedpea.type

enum class LocationType(
  val rawValue: String
) {
  GAS_STATION("GAS_STATION"),
  GROCERY("GROCERY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues = listOf("GAS_STATION", "GROCERY")
  }
}
