/*
 * Declares the response shape of the query that looks up one site-config attribute for a store.
 * The root field takes the attribute and storeNumber variables and selects the attribute's name
 * and value as strings.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.welvozo.squishedpea.type.GraphQLString
import com.welvozo.squishedpea.type.SiteConfigAttribute

object GetSiteConfigStoreByAttributeQuerySelections {

    val attributeFields: List<CompiledField> =
        listOf(
            CompiledField.Builder("value", GraphQLString.type).build(),
            CompiledField.Builder("name", GraphQLString.type).build()
        )


    /**
     * Both arguments come from operation variables, so each pairing of attribute and store number
     * resolves to its own cache key for this field.
     */
    val siteConfigStoreAttributeField: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "siteConfigStoreAttribute",
                SiteConfigAttribute.type
            ).arguments(
                listOf(
                    CompiledArgument.Builder(name = "attribute", value = CompiledVariable("attribute")).build(),
                    CompiledArgument.Builder(name = "storeNumber", value = CompiledVariable("storeNumber")).build(),
                )
            ).selections(attributeFields).build())
}
