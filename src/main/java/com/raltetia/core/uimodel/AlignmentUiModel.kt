/*
 * Alignment of UI nodes, with the same four choices FlexAlignmentModel offers.
 */
package com.raltetia.core.uimodel

enum class AlignmentUiModel {
    Start,
    Center,
    End,
    Stretch,
}
