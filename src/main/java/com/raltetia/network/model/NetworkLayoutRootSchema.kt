/*
 * Same fields as NetworkLayoutRoot; NetworkLayoutRootSchemaSerializer converts between the two.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkLayoutRootSchema(
    val breakpoints: Map<String, Int>? = null,
    val layout: OuterLayoutSchemaModel
)
