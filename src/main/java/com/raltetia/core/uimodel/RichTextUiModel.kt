package com.raltetia.core.uimodel

import com.raltetia.core.ui.LinkTarget

data class RichTextUiModel(
    override val properties: List<BasicStateBlockUiModel<*>>?,
    val styling: List<BasicStateBlockUiModel<*>>,
    val linkStyling: List<BasicStateBlockUiModel<*>>,
    val linkTarget: LinkTarget
) : BlockStateUiModel, TextUiModelContract {
    /**
     * TextUiModelContract styles map to styling only; linkStyling stays separate.
     */
    override val styles: List<BasicStateBlockUiModel<*>> get() = styling
}
