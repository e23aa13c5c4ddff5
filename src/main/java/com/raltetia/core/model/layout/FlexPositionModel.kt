package com.raltetia.core.model.layout

/**
 * Represents the position of a flexible item within its container.
 */
sealed interface FlexPositionModel {
    /**
     * Only three positions exist; a `when` over this sealed interface needs no else branch.
     */
    data object FlexStart : FlexPositionModel

    data object Center : FlexPositionModel

    data object FlexEnd : FlexPositionModel
}
