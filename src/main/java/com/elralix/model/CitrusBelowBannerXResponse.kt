/*
 * Groups a list of CitrusAdBelowBannerX ads into one immutable response value.
 */
package com.elralix.model

data class CitrusBelowBannerXResponse(
    val ads: List<CitrusAdBelowBannerX>
)
