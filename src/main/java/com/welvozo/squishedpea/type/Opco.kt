package com.welvozo.squishedpea.type

enum class Opco(
  val rawValue: String
) {
  FDLN("FDLN"),
  GNTC("GNTC"),
  GNTL("GNTL"),
  HNFD("HNFD"),
  MRTN("MRTN"),
  STSH("STSH"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownValues = listOf("FDLN", "GNTC", "GNTL", "HNFD", "MRTN", "STSH")

    /**
     * Case-sensitive exact match; null or unlisted input returns UNKNOWN__ and never throws.
     */
    fun fromRawValue(rawValue: String?): Opco {
      /**
       * Return the value that matches the given raw value,
       * or [UNKNOWN__] if none match.
       */
      return values().find { value -> value.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
