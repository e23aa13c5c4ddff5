package com.elralix.model

/**
 * One banner of a BannerX ad. ctaLink is the only nullable field.
 */
data class CitrusBannerXData(
    val citrusAdId: String,
    val headingText: String,
    val bannerText: String,
    val bannerTextColour: String,
    val ctaFlag: Boolean,
    val ctaText: String,
    val ctaTextAccessibility: String,
    val ctaLink: String?,
    val backgroundColour: String,
    val backgroundImage: String,
    val secondaryBackgroundImage: String,
    val secondaryHeroImage: String,
    val secondaryHeroImageAltText: String,
    val additionalFields: List<AdditionalField>
)
