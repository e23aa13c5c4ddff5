/*
 * A layout variant. Its schema is decoded by NetworkLayoutSchemaSerializer and is visible only
 * inside the module.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class NetworkLayoutVariant(
    public val layoutVariantId: String,
    @Serializable(with = NetworkLayoutSchemaSerializer::class)
    internal val layoutVariantSchema: LayoutSchemaModel,
)
