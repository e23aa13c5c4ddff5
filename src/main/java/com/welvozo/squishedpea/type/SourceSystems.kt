/*
 * Three source system codes as GraphQL strings, plus the UNKNOWN__ fallback entry.
 */
package com.welvozo.squishedpea.type

enum class SourceSystems(val rawValue: String) {
  COP("COP"),
  DMT("DMT"),
  QUO("QUO"),
  UNKNOWN__("UNKNOWN__");
}
