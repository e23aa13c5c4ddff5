/*
 * Filter constant names are lowercase or camelCase because each name equals its rawValue string
 * exactly.
 */
package com.welvozo.squishedpea.type

enum class Filters(
  val rawValue: String
) {
  bank("bank"),
  clickandcollect("clickandcollect"),
  deliorderahead("deliorderahead"),
  gas("gas"),
  is24hr("is24hr"),
  pharmacy("pharmacy"),
  scanit("scanit"),
  starbucksFilter("starbucksFilter"),
  foodLion2GoStorePickup("foodLion2GoStorePickup"),
  foodLion2GoHomeDelivery("foodLion2GoHomeDelivery"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Holds the ten filter rawValues in declaration order and leaves out UNKNOWN__.
     */
    val knownValues = listOf("bank", "clickandcollect", "deliorderahead", "gas", "is24hr", "pharmacy", "scanit", "starbucksFilter", "foodLion2GoStorePickup", "foodLion2GoHomeDelivery")
  }
}
