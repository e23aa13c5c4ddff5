/*
 * Wraps one plugin under the required JSON key plugin.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class NetworkPluginContainer(
    public val plugin: NetworkPlugin,
)
