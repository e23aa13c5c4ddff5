/*
 * Carries one below-banner ad's texts, colours, images with alt text, call-to-action settings and
 * extra fields.
 */
package com.elralix.model

/**
 * Only ctaLink is nullable, and nothing here ties it to ctaFlag.
 */
data class CitrusBelowBannerXData(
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
