package com.raltetia.core.model.placement

import com.raltetia.core.model.layout.LayoutModel

/**
 * Represents a variant of a layout, containing a unique identifier,
 * associated module name, and the layout schema model.
 *
 * @property layoutVariantId Unique identifier for the layout variant.
 * @property moduleName The name of the module associated with this layout variant.
 * @property layoutVariantSchema The LayoutModel defining the structure and components of this layout variant.
 */
data class LayoutVariantModel(
    val layoutVariantId: String,
    val moduleName: String,
    val layoutVariantSchema: LayoutModel,
)
