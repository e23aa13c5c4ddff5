/*
 * Declares the response shape of the site-config query. It is one siteConfig object whose four
 * members are JSON-typed leaves, so each is taken whole with no selections beneath it.
 */
package com.welvozo.squishedpea.selections

import com.apollographql.apollo3.api.CompiledField
import com.welvozo.squishedpea.type.JSON
import com.welvozo.squishedpea.type.SiteConfig

object GetSiteConfigQuerySelections {

    val siteConfigFields: List<CompiledField> =
        listOf(
            CompiledField.Builder("brand", JSON.type).build(),
            CompiledField.Builder("config", JSON.type).build(),
            CompiledField.Builder("domain", JSON.type).build(),
            CompiledField.Builder("feature", JSON.type).build()
        )

    /**
     * This root takes no arguments, and siteConfigFields must stay declared above it.
     */
    val siteConfigField: List<CompiledField> =
        listOf(
            CompiledField.Builder(
                "siteConfig",
                SiteConfig.type
            ).selections(siteConfigFields).build())
}
