/*
 * Device platforms, with knownValues listing every rawValue except UNKNOWN__.
 */
package com.welvozo.squishedpea.type

enum class DeviceType(
  val rawValue: String
) {
  ANDROID("ANDROID"),
  IOS("IOS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues = listOf("ANDROID", "IOS")
  }
}
