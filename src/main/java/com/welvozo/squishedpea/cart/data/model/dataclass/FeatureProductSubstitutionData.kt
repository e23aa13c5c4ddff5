/*
 * Holds whether product substitution is on and, when set, which pricing model it uses.
 */
package com.welvozo.squishedpea.cart.data.model.dataclass

/** The "feature_product_substitution" remote config value. */
data class FeatureProductSubstitutionData(
    val enabled: Boolean,
    val pricingModel: SubstitutionPricingModel?,
)

enum class SubstitutionPricingModel {
    PICKUP_ONLY,
    ALL_SERVICES,
    PAY_4,
    PAY_4_PICKUP,
}
