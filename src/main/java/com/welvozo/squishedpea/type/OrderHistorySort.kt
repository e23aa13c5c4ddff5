/*
 * Order history sort directions, where knownValues covers only OLDEST and NEWEST.
 */
package com.welvozo.squishedpea.type

enum class OrderHistorySort(
  val rawValue: String
) {
  OLDEST("OLDEST"),
  NEWEST("NEWEST"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues = listOf("OLDEST", "NEWEST")
  }
}
