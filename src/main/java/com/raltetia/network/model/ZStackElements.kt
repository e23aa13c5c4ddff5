package com.raltetia.network.model

import kotlinx.serialization.Serializable

// Zstack Models
@Serializable
public data class ZStackElements(
    public val own: List<BasicStateStylingBlock<ZStackStyle>>,
)
