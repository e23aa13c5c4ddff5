/*
 * Paging input; offset and page size default to Absent, omitting both.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.Optional

data class PaginationInput(
  val zeroBasedOffset: Optional<Int?> = Optional.Absent,
  val pageSize: Optional<Int?> = Optional.Absent
)
