/*
 * Carries an icon's per-state general properties, per-state text styling and an
 * accessibility-hidden flag.
 */
package com.raltetia.core.uimodel

data class IconUiModel internal constructor(
    override val properties: List<BasicStateBlockUiModel<GeneralPropertiesUiModel>>?,
    val styling: List<BasicStateBlockUiModel<TextStylingUiModel>>,
    val accessibilityHidden: Boolean,
): BlockStateUiModel
