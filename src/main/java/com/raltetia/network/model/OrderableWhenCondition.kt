/*
 * Ordered comparisons decoded from kebab-case strings, so is-below becomes IsBelow. Breakpoint and
 * custom-state predicates use them.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class OrderableWhenCondition {
    @SerialName("is")
    Is,
    @SerialName("is-not")
    IsNot,
    @SerialName("is-below")
    IsBelow,
    @SerialName("is-above")
    IsAbove,
}
