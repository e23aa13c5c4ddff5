package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Model for StaticImageElements object
 */
@Serializable
internal data class StaticImageElements(val own: List<BasicStateStylingBlock<StaticImageStyles>>)
