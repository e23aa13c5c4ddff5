package com.welvozo.squishedpea.listing.data.model

import com.welvozo.squishedpea.fragment.Product

/**
 * A product's nutrition facts as the nutrition screen shows them: the serving, the calories and
 * the nutrient rows (name, amount with its unit, daily percent) that are marked to be shown.
 */
data class NutritionalData(
    val servingSize: String?,
    val servingsPerContainer: String?,
    val totalCalories: Int?,
    val showTotalCalories: Boolean,
    val attributes: List<Product.Attribute>
)

/**
 * The nutrition part of the product fragment as [NutritionalData]; attributes the server marks
 * hidden are left out.
 */
fun Product.NutritionalInfo.toNutritionalData(): NutritionalData =
    NutritionalData(
        servingSize = servingSize,
        servingsPerContainer = servingsPerContainer,
        totalCalories = totalCalories,
        showTotalCalories = totalCaloriesShow != false,
        attributes = attributes.orEmpty().filterNotNull().filter { it.show != false }
    )
