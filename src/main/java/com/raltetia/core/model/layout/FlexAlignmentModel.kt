package com.raltetia.core.model.layout

/**
 * How a container lines up its children across its main axis.
 */
sealed interface FlexAlignmentModel {
    data object FlexStart : FlexAlignmentModel

    data object Center : FlexAlignmentModel

    data object FlexEnd : FlexAlignmentModel

    data object Stretch : FlexAlignmentModel
}
