package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * The Network plugin model.
 *
 * [NetworkPlugin] should match the JSON of the server model. E.g.
 *
 * ```json
 *   {
 *     "id": "7",
 *     "name": "MobileSdkLayout",
 *     "config": {
 *       "instanceGuid": "00000000-0000-0000-0000-000000000000",
 *       "token": "<token>",
 *       "outerLayoutSchema": {...}
 *        ...
 *      },
 *     "targetElementSelector": ""
 *   }
 * ```
 *
 * Properties of NetworkPlugin match the JSON objects.
 *
 * @property id The id of the plugin.
 * @property name The name of the plugin.
 */
@Serializable
public data class NetworkPlugin @JvmOverloads public constructor(
    public val id: String,
    public val name: String,
    public val config: NetworkPluginConfig,
    public val targetElementSelector: String,
)
