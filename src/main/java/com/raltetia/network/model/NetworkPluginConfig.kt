package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * [NetworkPluginConfig] Config object for plugin (NetworkPlugin.kt)
 *
 * Config should match the server model. E.g.
 *
 * ```json
 *     "config": {
 *       "instanceGuid": "00000000-0000-0000-0000-000000000000",
 *       "token": "<token>",
 *       "outerLayoutSchema": {...},
 *       "slots": [...]
 *     },
 * ```
 *
 * Properties of [NetworkPluginConfig] match the JSON objects.
 */
@Serializable
public data class NetworkPluginConfig
/**
 * No parameter has a default, so this adds no overloads, and decoding fails unless all four fields
 * are present in the JSON.
 */
@JvmOverloads
public constructor(
    public val instanceGuid: String,
    public val token: String,
    @Serializable(with = RootSchemaModelSerializer::class)
    public val outerLayoutSchema: RootSchemaModel<LayoutSchemaModel, LayoutDisplayPreset, LayoutSettings>,
    public val slots: List<NetworkSlotLayout>,
)
