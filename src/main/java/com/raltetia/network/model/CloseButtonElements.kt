/*
 * Serializable state styling blocks for close button styles; own has no default, so input must
 * supply it.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CloseButtonElements(val own: List<BasicStateStylingBlock<CloseButtonStyles>>)
