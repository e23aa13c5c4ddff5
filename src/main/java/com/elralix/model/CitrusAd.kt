package com.elralix.model

/**
 * A BannerX ad; callers show only the first of its banners, and banners may be absent.
 */
data class CitrusAd(
    val banners: List<CitrusBannerXData>?
)
