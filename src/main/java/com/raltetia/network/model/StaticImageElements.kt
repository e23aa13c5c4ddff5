package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Model for StaticImageElements object
 */
@Serializable
data class StaticImageElements(val own: List<BasicStateStylingBlock<StaticImageStyles>>)
