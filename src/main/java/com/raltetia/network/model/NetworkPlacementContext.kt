package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * The Network Layout model.
 *
 * [NetworkPlacementContext] should match the JSON of the server model. E.g.
 *
 * ```json
 *  {
 *    "roktTagId": "<tag-id>",
 *    "pageInstanceGuid": "00000000-0000-0000-0000-000000000000",
 *    "token": "<token>"
 *  }
 * ```
 *
 * Properties of [NetworkPlacementContext] match the JSON objects.
 */
@Serializable
public data class NetworkPlacementContext @JvmOverloads public constructor(
    public val roktTagId: String,
    public val pageInstanceGuid: String,
    public val token: String,
)
