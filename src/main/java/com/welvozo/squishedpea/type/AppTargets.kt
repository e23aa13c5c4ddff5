/*
 * Maps each app target to its rawValue, and knownValues leaves out the UNKNOWN__ fallback.
 */
package com.welvozo.squishedpea.type

enum class AppTargets(
  val rawValue: String
) {
  Native("Native"),
  Web("Web"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues = listOf("Native", "Web")
  }
}
