/*
 * Pairs a required imageKey with optional layout styles, which combine DataImageElements with
 * conditional DataImageTransitions keyed by the Predicates type parameter.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DataImageModel<Predicates>(
    val styles: LayoutStyle<DataImageElements, ConditionalStyleTransition<DataImageTransitions, Predicates>>? = null,
    val imageKey: String,
) {
    override fun toString(): String {
        return "DataImageModel(styles=$styles, imageKey=$imageKey)"
    }
}
