/*
 * Converts an accessibility-grouped column from the network model into a ColumnModel marked
 * accessible. Each child goes through toLayoutModel, which picks a converter per child kind and
 * recurses into nested columns, rows and conditional blocks. The column's own element styles are
 * regrouped into six lists and passed, with the converted children, to createLayoutContainerModel.
 * That result is unpacked by position into the ColumnModel. The inline expression map, offer
 * layout and data binding are passed down through the recursion.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.layout.ColumnModel
import com.raltetia.core.model.layout.LayoutModel
import com.raltetia.core.model.layout.WhenModel
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.data.api.RoktDataBinding
import com.raltetia.network.model.AccessibilityGroupedColumnModel
import com.raltetia.network.model.AccessibilityGroupedLayoutChildren
import com.raltetia.network.model.BasicStateStylingBlock

internal fun AccessibilityGroupedColumnModel.toColumnModel(
    inlineExpression: Map<String, Any?>?,
    layout: OfferLayout?,
    dataBinding: RoktDataBinding,
): ColumnModel {
    val childrenLayoutModels = children.map {
        it.toLayoutModel(inlineExpression, layout, dataBinding)
    }

    // Each own entry holds five slots (only the first is non-null), and each slot has six fields;
    // the six maps below transpose this into one list per field, each block carrying that field's
    // value from all five slots.
    val publicElementsOwnStyle = styles?.elements?.own
    // Count of own entries, or 0 when styles, elements or own is null; with two entries it is 2
    // and each of the six lists holds two blocks.
    val nTimeType = (publicElementsOwnStyle?.size ?: 0)

    // When own is null, all six style lists passed here are null, not empty.
    return createLayoutContainerModel(
        inlineExpression,
        childrenLayoutModels,
        nTimeType,
        publicElementsOwnStyle?.map {
            BasicStateStylingBlock(
                it.first.first,
                it.second?.first,
                it.third?.first,
                it.fourth?.first,
                it.fifth?.first,
            )
        },
        publicElementsOwnStyle?.map {
            BasicStateStylingBlock(
                it.first.second,
                it.second?.second,
                it.third?.second,
                it.fourth?.second,
                it.fifth?.second,
            )
        },
        publicElementsOwnStyle?.map {
            BasicStateStylingBlock(
                it.first.third,
                it.second?.third,
                it.third?.third,
                it.fourth?.third,
                it.fifth?.third,
            )
        },
        publicElementsOwnStyle?.map {
            BasicStateStylingBlock(
                it.first.fourth,
                it.second?.fourth,
                it.third?.fourth,
                it.fourth?.fourth,
                it.fifth?.fourth,
            )
        },
        publicElementsOwnStyle?.map {
            BasicStateStylingBlock(
                it.first.fifth,
                it.second?.fifth,
                it.third?.fifth,
                it.fourth?.fifth,
                it.fifth?.fifth,
            )
        },
        publicElementsOwnStyle?.map {
            BasicStateStylingBlock(
                it.first.sixth,
                it.second?.sixth,
                it.third?.sixth,
                it.fourth?.sixth,
                it.fifth?.sixth,
            )
        },
    ).let {
        // The container result is unpacked by position: its first five parts precede isAccessible
        // and the last four follow it, so reordering components on either side sends values to the
        // wrong ColumnModel parameters.
        ColumnModel(
            it.first,
            it.second,
            it.third,
            it.fourth,
            it.fifth,
            isAccessible = true,
            it.sixth,
            it.seventh,
            it.eighth,
            it.ninth,
        )
    }
}

internal fun AccessibilityGroupedLayoutChildren.toLayoutModel(
    inlineExpression: Map<String, Any?>?,
    layout: OfferLayout?,
    dataBinding: RoktDataBinding,
): LayoutModel {
    // This when is an expression with no else branch, so a new child kind will not compile until a
    // branch is added here.
    return when (this) {
        is AccessibilityGroupedLayoutChildren.BasicText -> {
            this.value.toBasicTextLayoutModel(
                inlineExpression,
                layout,
                null,
                dataBinding,
            )
        }

        is AccessibilityGroupedLayoutChildren.Column -> {
            val childrenLayoutModels = this.value.children.map {
                it.toLayoutModel(inlineExpression, layout, dataBinding)
            }
            this.value.toColumnLayoutModel(inlineExpression, childrenLayoutModels)
        }

        is AccessibilityGroupedLayoutChildren.DataImage -> {
            this.value.toDataImageLayoutModel(
                inlineExpression,
                layout,
                dataBinding,
            )
        }

        is AccessibilityGroupedLayoutChildren.Row -> {
            val childrenLayoutModels = this.value.children.map {
                it.toLayoutModel(inlineExpression, layout, dataBinding)
            }
            this.value.toRowLayoutModel(inlineExpression, childrenLayoutModels)
        }

        is AccessibilityGroupedLayoutChildren.StaticImage ->
            this.value.toStaticImageLayoutModel(inlineExpression)

        is AccessibilityGroupedLayoutChildren.When -> {
            // Predicates are always built with LayoutType.INNER; the children get the caller's
            // inlineExpression, while localInlineExp goes only to the WhenModel.
            val localInlineExp = createLocalInlineExpression(inlineExpression)
            val predicates = this.value.predicates.map {
                it.toPredicateModel(
                    LayoutType.INNER,
                )
            }
            val childrenLayoutModels = this.value.children.map {
                it.toLayoutModel(inlineExpression, layout, dataBinding)
            }
            WhenModel(localInlineExp, predicates, childrenLayoutModels)
        }
    }
}
