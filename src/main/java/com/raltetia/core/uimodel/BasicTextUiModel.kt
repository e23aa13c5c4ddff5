/*
 * Pairs optional per-state text properties with a required, non-null list of text styling entries.
 */
package com.raltetia.core.uimodel

internal data class BasicTextUiModel(
    override val properties: List<BasicTextStateUiModel>?,
    override val styling: List<TextStylingUiModel>
) : BlockStateUiModel, TextUiModelContract
