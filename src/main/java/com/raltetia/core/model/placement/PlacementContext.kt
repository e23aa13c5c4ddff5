/*
 * Groups a tag identifier, page instance GUID and token into one immutable value.
 */
package com.raltetia.core.model.placement

data class PlacementContext(
    val roktTagId: String,
    val pageInstanceGuid: String,
    val token: String,
)
