/*
 * Converts a network when-node and its predicates into the domain layout model. toWhenModel turns
 * the property map into the base, maps each predicate through toPredicateModel and each child
 * through mapLayoutModel, and adds the transitions and hidden mode before building a WhenModel.
 * toPredicateModel picks a domain predicate for each network predicate subtype and maps its
 * condition enum to the matching domain condition, reusing toOrderableCondition for orderable
 * conditions. The caller's layoutType passes unchanged into both predicate and child mapping.
 */
package com.raltetia.data.impl.repository.mapper

import com.raltetia.core.model.layout.BooleanCondition
import com.raltetia.core.model.layout.EqualityCondition
import com.raltetia.core.model.layout.ExistenceCondition
import com.raltetia.core.model.layout.OrderableCondition
import com.raltetia.core.model.layout.PredicateModel
import com.raltetia.core.model.layout.WhenModel
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.data.api.RoktDataBinding
import com.raltetia.network.model.BooleanWhenCondition
import com.raltetia.network.model.EqualityWhenCondition
import com.raltetia.network.model.ExistenceWhenCondition
import com.raltetia.network.model.InTransition
import com.raltetia.network.model.OrderableWhenCondition
import com.raltetia.network.model.OutTransition
import com.raltetia.network.model.WhenHidden
import com.raltetia.network.model.WhenPredicate

/**
 * Converts the network when-node into the domain model. Children and the node's own predicates use
 * the caller's layoutType.
 */
internal fun com.raltetia.network.model.WhenModel.toWhenModel(
    layoutModel: Map<String, String>?,
    viewState: OfferLayout?,
    context: String?,
    dataBinding: RoktDataBinding,
    layoutType: LayoutType
): WhenModel {
    val base = layoutModel.toDomainMap()
    // Sub-predicates are mapped with the caller's layoutType, so Position predicates keep their
    // uuid only for INNER.
    val predicates = subPredicates.map { it.toPredicateModel(layoutType = layoutType) }
    // Every child receives the parent's own layoutModel, viewState, context, dataBinding and
    // layoutType, so children are mapped against the same property map as the when-node.
    val children = subLayout.map {
        mapLayoutModel(it, layoutModel, viewState, context, dataBinding, layoutType)
    }
    // A missing transitions block gives null; otherwise the in and out lists are each null-checked
    // separately, so a WhenTransition can hold one list and null for the other.
    val transitions = transitions?.let { transition ->
        com.raltetia.core.model.layout.WhenTransition(
            transition.`in`?.map {
                // Only the fade variants are mapped, and each keeps just the raw duration value.
                when (it) {
                    is InTransition.FadeIn -> com.raltetia.core.model.layout.InTransition.FadeInTransition(it.duration.value)
                }
            },
            transition.out?.map {
                when (it) {
                    is OutTransition.FadeOut -> com.raltetia.core.model.layout.OutTransition.FadeOutTransition(it.duration.value)
                }
            }
        )
    }
    // A missing hidden flag stays null rather than defaulting to either domain value.
    val hidden = hidden?.let {
        when (it) {
            WhenHidden.VISUALLY -> com.raltetia.core.model.layout.WhenHidden.Visually
            WhenHidden.FUNCTIONALLY -> com.raltetia.core.model.layout.WhenHidden.Functionally
        }
    }
    // Taken from the first child layout, or 0 when there are no children.
    val background = subLayout.firstOrNull()?.let {
        // The first child is mapped a second time here with a null context, only to read its
        // background value.
        mapLayoutModel(it, layoutModel, viewState, null, dataBinding, layoutType).background()
    } ?: 0
    // Arguments are positional, so their order must match the WhenModel constructor.
    return WhenModel(
        base,
        background,
        predicates,
        children,
        transitions,
        hidden
    )
}

/**
 * Maps each of the four network orderable conditions one-to-one to its domain counterpart and is
 * reused by every orderable predicate below.
 */
internal fun OrderableWhenCondition.toOrderableCondition(): OrderableCondition = when (this) {
    OrderableWhenCondition.IS -> OrderableCondition.Is
    OrderableWhenCondition.IS_NOT -> OrderableCondition.IsNot
    OrderableWhenCondition.IS_BELOW -> OrderableCondition.IsBelow
    OrderableWhenCondition.IS_ABOVE -> OrderableCondition.IsAbove
}

/**
 * Position, Breakpoint, Progression and CustomState use orderable conditions, DarkMode and
 * StaticString use equality, CreativeCopy uses existence and StaticBoolean uses boolean
 * conditions. Any other subtype throws IllegalArgumentException.
 */
internal fun WhenPredicate.toPredicateModel(layoutType: LayoutType): PredicateModel = when (this) {
    is WhenPredicate.Position -> {
        val condition = predicate.condition.toOrderableCondition()
        // For example, a Position predicate with condition IS_BELOW mapped under any layoutType
        // other than INNER becomes Position(IsBelow, null).
        val uuid = if (layoutType == LayoutType.INNER) predicate.uuid else null
        PredicateModel.Position(condition, uuid)
    }

    is WhenPredicate.Breakpoint -> PredicateModel.Breakpoint(
        predicate.condition.toOrderableCondition(), predicate.value
    )

    is WhenPredicate.Progression -> PredicateModel.Progression(
        predicate.condition.toOrderableCondition(), predicate.uuid
    )

    is WhenPredicate.DarkMode -> PredicateModel.DarkModel(
        when (predicate.condition) {
            EqualityWhenCondition.IS -> EqualityCondition.Is
            EqualityWhenCondition.IS_NOT -> EqualityCondition.IsNot
        },
        predicate.state
    )

    is WhenPredicate.CreativeCopy -> PredicateModel.CreativeCopy(
        when (predicate.condition) {
            ExistenceWhenCondition.EXISTS -> ExistenceCondition.Exists
            ExistenceWhenCondition.NOT_EXISTS -> ExistenceCondition.NotExists
        },
        predicate.uuid
    )

    is WhenPredicate.StaticBoolean -> PredicateModel.StaticBoolean(
        when (predicate.condition) {
            BooleanWhenCondition.IS_TRUE -> BooleanCondition.IsTrue
            BooleanWhenCondition.IS_FALSE -> BooleanCondition.IsFalse
        },
        predicate.uuid
    )

    is WhenPredicate.CustomState -> PredicateModel.CustomState(
        predicate.condition.toOrderableCondition(),
        predicate.state,
        predicate.value
    )

    is WhenPredicate.StaticString -> PredicateModel.StaticString(
        when (predicate.condition) {
            EqualityWhenCondition.IS -> EqualityCondition.Is
            EqualityWhenCondition.IS_NOT -> EqualityCondition.IsNot
        },
        predicate.uuid,
        predicate.value
    )
    else -> throw IllegalArgumentException()
}
