/*
 * Input with a required region and an optional limit, Absent by default.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.Optional

data class RegionParam(
  val region: String,
  val limit: Optional<Int?> = Optional.Absent
)
