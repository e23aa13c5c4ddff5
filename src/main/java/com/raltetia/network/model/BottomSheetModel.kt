/*
 * Describes a bottom sheet with generic child and predicate types; styles may be left out of
 * serialized input and then default to null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class BottomSheetModel<Children, Predicates>(
    val allowBackdropToClose: Boolean,
    val styles: LayoutStyle<
        BottomSheetElements,
        ConditionalStyleTransition<
            BottomSheetTransitions,
            Predicates,
        >,
        >? = null,
    val children: List<Children>,
)
