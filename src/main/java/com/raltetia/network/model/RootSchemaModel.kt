/*
 * Serializable generic root holding named float breakpoints, a required layout, and optional
 * settings and display.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class RootSchemaModel<out Layout, out Display, out Settings>(
    internal val breakpoints: HashMap<String, Float>,
    internal val layout: Layout,
    internal val settings: Settings? = null,
    internal val display: Display? = null,
)
