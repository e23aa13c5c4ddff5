package com.raltetia.core.model.layout

/**
 * A node of a placement's layout in the domain model, as the mappers build it from the layout schema;
 * [order] places it among its siblings.
 */
sealed interface LayoutModel {
    val order: Int
}
