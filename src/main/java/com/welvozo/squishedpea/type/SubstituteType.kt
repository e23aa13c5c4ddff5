/*
 * Substitution preferences, each carried as an identical GraphQL string, plus an UNKNOWN__
 * fallback entry.
 */
package com.welvozo.squishedpea.type

enum class SubstituteType(val rawValue: String) {
  BEST_COMPARABLE("BEST_COMPARABLE"),
  RECOMMENDED_SUBSTITUTE("RECOMMENDED_SUBSTITUTE"),
  DO_NOT_SUBSTITUTE("DO_NOT_SUBSTITUTE"),
  UNKNOWN__("UNKNOWN__");
}
