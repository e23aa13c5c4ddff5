/*
 * Converts a network accessibility-grouped row into the core RowModel. Each child is mapped first,
 * using the same placeholders, offer layout and data binding. The row's own style entries are then
 * split by property kind into six parallel lists of state blocks. Those lists, the mapped children
 * and the entry count go to toLayoutContainerModel, whose result fills every RowModel field except
 * one fixed true flag.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.layout.RowModel
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.data.api.RoktDataBinding
import com.raltetia.network.model.AccessibilityGroupedRowModel
import com.raltetia.network.model.BasicStateStylingBlock

internal fun AccessibilityGroupedRowModel.toRowModel(
    placeholders: Map<String, String>?,
    offerLayout: OfferLayout?,
    dataBinding: RoktDataBinding
): RowModel {
    // Children are converted in their original order, each with the same placeholder map, layout
    // and binding; an empty list yields no children.
    val children = this.children.map {
        it.toLayoutModel(
            inlineExpression = placeholders,
            layout = offerLayout,
            dataBinding = dataBinding
        )
    }

    // When styles or its elements are absent, own is null, so all six lists below are null and the
    // count passed on is zero.
    val own = styles?.elements?.own
    // Each own entry becomes one block holding the container part of its base style and of each
    // state style; null states stay null, while base is always read. The next five lists repeat
    // this for other properties, so all six share own's size and order.
    val container = own?.map { ownProps ->
        BasicStateStylingBlock(
            base = ownProps.base.container,
            pressed = ownProps.pressed?.container,
            hovered = ownProps.hovered?.container,
            focused = ownProps.focused?.container,
            disabled = ownProps.disabled?.container
        )
    }
    val background = own?.map { ownProps ->
        BasicStateStylingBlock(
            base = ownProps.base.background,
            pressed = ownProps.pressed?.background,
            hovered = ownProps.hovered?.background,
            focused = ownProps.focused?.background,
            disabled = ownProps.disabled?.background
        )
    }
    val border = own?.map { ownProps ->
        BasicStateStylingBlock(
            base = ownProps.base.border,
            pressed = ownProps.pressed?.border,
            hovered = ownProps.hovered?.border,
            focused = ownProps.focused?.border,
            disabled = ownProps.disabled?.border
        )
    }
    val dimension = own?.map { ownProps ->
        BasicStateStylingBlock(
            base = ownProps.base.dimension,
            pressed = ownProps.pressed?.dimension,
            hovered = ownProps.hovered?.dimension,
            focused = ownProps.focused?.dimension,
            disabled = ownProps.disabled?.dimension
        )
    }
    val flexChild = own?.map { ownProps ->
        BasicStateStylingBlock(
            base = ownProps.base.flexChild,
            pressed = ownProps.pressed?.flexChild,
            hovered = ownProps.hovered?.flexChild,
            focused = ownProps.focused?.flexChild,
            disabled = ownProps.disabled?.flexChild
        )
    }
    val spacing = own?.map { ownProps ->
        BasicStateStylingBlock(
            base = ownProps.base.spacing,
            pressed = ownProps.pressed?.spacing,
            hovered = ownProps.hovered?.spacing,
            focused = ownProps.focused?.spacing,
            disabled = ownProps.disabled?.spacing
        )
    }
    // Arguments are positional and must follow toLayoutContainerModel's parameter order; for
    // example, two own entries pass a count of 2.
    val layoutContainerModel = toLayoutContainerModel(
        placeholders,
        children,
        own?.size ?: 0,
        container,
        background,
        border,
        dimension,
        flexChild,
        spacing
    )
    return RowModel(
        layoutContainerModel.properties,
        layoutContainerModel.breakpoints,
        layoutContainerModel.containerProperties,
        layoutContainerModel.backgroundProperties,
        layoutContainerModel.borderProperties,
        true,
        layoutContainerModel.dimensionProperties,
        layoutContainerModel.flexChildProperties,
        layoutContainerModel.spacingProperties,
        layoutContainerModel.children
    )
}
