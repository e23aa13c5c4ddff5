/*
 * Serializable pairing of unsigned-byte viewable item values with a Transition.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class GroupedSettings(

    val viewableItems: List<UByte>,

    val transition: Transition
)
