/*
 * Serializable model that pairs a list of predicates with an integer duration and a style value
 * that may be null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Both type parameters are declared out, so a transition over subtypes can be used where one over
 * their supertypes is expected.
 */
@Serializable
data class ConditionalStyleTransition<out Styles, out Predicates>(
    val predicates: List<Predicates>,
    val duration: Int,
    val value: Styles?,
)
