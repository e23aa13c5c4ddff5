package com.elralix.model

/**
 * An ad for the slot below BannerX; callers show only the first of its banners.
 */
data class CitrusAdBelowBannerX(
    val banners: List<CitrusBelowBannerXData>?
)
