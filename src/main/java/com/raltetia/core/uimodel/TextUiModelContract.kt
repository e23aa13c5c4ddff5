/*
 * Requires implementers to expose block-state items and a list of text stylings.
 */
package com.raltetia.core.uimodel

interface TextUiModelContract {
    val items: List<BlockStateUiModel>
    val styles: List<TextStylingUiModel>
}
