/*
 * Converts a button layout model into one of four UI models: progress control, static link,
 * response or close. Each carries arrangements, alignments, layout modifications, container states
 * and transition timing. Shared lists are built once from the state list `d` and child list `a`,
 * and each subclass branch then passes them to its own constructor. When the first child's
 * `a?.d?.b` is non-null, the children are rebuilt before conversion and the result is wrapped
 * through createBoxUiModel; otherwise the plain model is returned. A helper below maps a nullable
 * response option to its UI form for the response branch.
 */
package com.raltetia.core.uimodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import com.raltetia.core.model.layout.BackgroundPropertiesModel
import com.raltetia.core.model.layout.BasicStateBlockModel
import com.raltetia.core.model.layout.ButtonModel
import com.raltetia.core.model.layout.ConditionalStyleTransitionModel
import com.raltetia.core.model.layout.ProgressionDirectionModel
import com.raltetia.core.model.placement.Action
import com.raltetia.core.model.placement.ResponseOption
import com.raltetia.core.model.placement.SignalType

/**
 * Maps a button layout model to its UI model. When the first state's background sets `b`,
 * the button UI model is wrapped through [createBoxUiModel].
 */
internal fun ButtonModel.toBlockStateUiModel(isVS1: Boolean): BlockStateUiModel {
    // Read once and indexed by child position below; a null value makes every per-index lookup
    // through getOrNull yield null, not throw.
    val bs = this.d
    // One arrangement per state, built from that state's `b` and `f`; with no states the list
    // falls back to a single default entry, so it is never empty.
    val horizontalArrangements = bs?.map { state -> state.b.toHorizontalArrangements(state.f) }
        ?: listOf(
            BasicStateBlockUiModel(
                Arrangement.a,
            ),
        )
    // Built the same way as the arrangements: one alignment per state from its `a`, or a single
    // default entry when there are no states.
    val verticalAlignments = bs?.map { state -> state.a.toVerticalAlignments() }
        ?: listOf(
            BasicStateBlockUiModel(
                Alignment.Companion.j,
            ),
        )
    // Layout modifications are mapped unconditionally and shared unchanged by all four branches.
    val layouts = f.map { it.toUiModel(isVS1) }
    val children = a
    // Only the first child is tested, yet the result decides how every child is converted; the
    // same test is repeated in each branch to choose the boxed path.
    val buttonGpUi: List<BasicStateBlockUiModel<*>>? =
        if (children?.isNotEmpty() == true && children[0].a?.d?.b != null) {
            // Each child is rebuilt as a new BasicStateBlockModel, with all five of its slots
            // passed through toGeneralProperties before conversion. Nullable slots stay null.
            children.mapIndexed { index, child ->
                val copiedChild = BasicStateBlockModel(
                    child.a.toGeneralProperties(),
                    child.b?.toGeneralProperties(),
                    child.c?.toGeneralProperties(),
                    child.d?.toGeneralProperties(),
                    child.e?.toGeneralProperties(),
                )
                // Animation settings pair child i with state i. For example, with three children
                // and two states, the third child gets null style, duration and iterations.
                copiedChild.toChildGeneralPropertiesUi(
                    animationStyle = bs?.getOrNull(index)?.d,
                    animationDurationMillis = bs?.getOrNull(index)?.c,
                    animationIterations = bs?.getOrNull(index)?.g,
                    isVS1 = isVS1,
                )
            }
        } else {
            // When `a` is null the whole list is null rather than empty, and that null reaches the
            // UI model constructors unchanged.
            children?.mapIndexed { index, child ->
                child.toChildGeneralPropertiesUi(
                    animationStyle = bs?.getOrNull(index)?.d,
                    animationDurationMillis = bs?.getOrNull(index)?.c,
                    animationIterations = bs?.getOrNull(index)?.g,
                    isVS1 = isVS1,
                )
            }
        }
    // Each branch returns early with the boxed model when the first-child test holds; otherwise
    // the plain model becomes the value of this when.
    return when (this) {
        is ButtonModel.ProgressControl -> {
            val cs = e
            // Exhaustive over both directions, so adding a direction to the layout enum forces a
            // matching case here.
            val progressDirection = when (this.g) {
                ProgressionDirectionModel.Backward -> ProgressionDirectionUiModel.Backward
                ProgressionDirectionModel.Forward -> ProgressionDirectionUiModel.Forward
            }
            // Same test as the one that built buttonGpUi, so here buttonGpUi came from the rebuild
            // branch and has one entry per child.
            if (children != null &&
                children.isNotEmpty() &&
                children[0].a?.d?.b != null
            ) {
                // Container states pair each child with the state at its index; missing states are
                // passed as null.
                val box = ProgressControlUiModel(
                    buttonGpUi,
                    horizontalArrangements,
                    verticalAlignments,
                    children.mapIndexed { index, child ->
                        child.toContainerStateBlockUi(bs?.getOrNull(index))
                    },
                    containerProperties = (cs as? ConditionalStyleTransitionModel)?.c?.let {
                        // Container properties exist only when `e` is a
                        // ConditionalStyleTransitionModel whose `c` is non-null; any other value
                        // yields null and an animation duration of 0.
                        it.a.toContainerPropertiesUi(it.b)
                    },
                    animationDuration = when (cs) {
                        is ConditionalStyleTransitionModel -> cs.b
                        else -> 0
                    },
                    progressDirection,
                    layoutModifications = layouts,
                )
                // The test above guarantees a first child with a non-null `a?.d`, so buttonGpUi
                // has an element at index 0 and the second argument comes from that same first
                // child.
                return box.createBoxUiModel(
                    buttonGpUi!![0].a as GeneralPropertiesUiModel,
                    children.firstOrNull()?.a?.d as BackgroundPropertiesModel,
                    isVS1,
                )
            } else {
                // Here `a` and `d` are the same references read into children and bs above, so
                // this list pairs children with states exactly as the boxed path does.
                ProgressControlUiModel(
                    buttonGpUi,
                    horizontalArrangements,
                    verticalAlignments,
                    a?.mapIndexed { index, child ->
                        child.toContainerStateBlockUi(
                            d?.getOrNull(index),
                        )
                    },
                    containerProperties = (cs as? ConditionalStyleTransitionModel)?.c?.let {
                        it.a.toContainerPropertiesUi(it.b)
                    },
                    animationDuration = when (cs) {
                        is ConditionalStyleTransitionModel -> cs.b
                        else -> 0
                    },
                    progressDirection,
                    layoutModifications = layouts,
                )
            }
        }

        is ButtonModel.StaticLink -> {
            // Link target and URL are computed before the test, so both the boxed and plain link
            // models receive identical values.
            val linkTarget = h.toLinkTarget()
            val cs = e
            if (children != null &&
                children.isNotEmpty() &&
                children[0].a?.d?.b != null
            ) {
                // Same layout as the progress control box except for the link fields. Container
                // states are passed by the named parameter, which is why its position differs from
                // the other branches.
                val box = StaticLinkUiModel(
                    buttonGpUi,
                    horizontalArrangements,
                    verticalAlignments,
                    children.mapIndexed { index, child ->
                        child.toContainerStateBlockUi(
                            containerStates = bs?.getOrNull(index),
                        )
                    },
                    containerProperties = (cs as? ConditionalStyleTransitionModel)?.c?.let {
                        it.a.toContainerPropertiesUi(it.b)
                    },
                    animationDuration = when (cs) {
                        is ConditionalStyleTransitionModel -> cs.b
                        else -> 0
                    },
                    layoutModifications = layouts,
                    staticLinkUrl = g,
                    linkTarget = linkTarget,
                )
                // Wrapping uses the first child's general properties and background only; later
                // children influence the box only through their container states.
                return box.createBoxUiModel(
                    buttonGpUi!![0].a as GeneralPropertiesUiModel,
                    children.firstOrNull()?.a?.d as BackgroundPropertiesModel,
                    isVS1,
                )
            } else {
                // Plain link model, used when there are no children, the list is empty, or the
                // first child's background does not set `b`.
                StaticLinkUiModel(
                    buttonGpUi,
                    horizontalArrangements,
                    verticalAlignments,
                    a?.mapIndexed { index, child ->
                        child.toContainerStateBlockUi(
                            d?.getOrNull(index),
                        )
                    },
                    containerProperties = (cs as? ConditionalStyleTransitionModel)?.c?.let {
                        it.a.toContainerPropertiesUi(it.b)
                    },
                    animationDuration = when (cs) {
                        is ConditionalStyleTransitionModel -> cs.b
                        else -> 0
                    },
                    layoutModifications = layouts,
                    staticLinkUrl = g,
                    linkTarget = linkTarget,
                )
            }
        }

        is ButtonModel.Response -> {
            // Converted once up front and shared by both constructors below.
            val linkTarget = h.toLinkTarget()
            val cs = e
            // A null `g` yields a null selected option; the button is still built.
            val responseOption = g.toResponseOptionUiModel()
            if (children != null && children.isNotEmpty() && children[0].a?.d?.b != null) {
                // Unlike the other models, this constructor takes layouts as its fourth positional
                // argument, before the container states, instead of as a trailing named argument.
                val box = ResponseButtonUiModel(
                    buttonGpUi,
                    horizontalArrangements,
                    verticalAlignments,
                    layouts,
                    children.mapIndexed { index, child ->
                        child.toContainerStateBlockUi(bs?.getOrNull(index))
                    },
                    containerProperties = (cs as? ConditionalStyleTransitionModel)?.c?.let {
                        it.a.toContainerPropertiesUi(it.b)
                    },
                    animationDuration = when (cs) {
                        is ConditionalStyleTransitionModel -> cs.b
                        else -> 0
                    },
                    selectedResponseOption = responseOption,
                    linkTarget = linkTarget,
                )
                // Wrapped like the other branches, so the box replaces the response model as this
                // function's result.
                return box.createBoxUiModel(
                    buttonGpUi!![0].a as GeneralPropertiesUiModel,
                    children.firstOrNull()?.a?.d as BackgroundPropertiesModel,
                    isVS1,
                )
            } else {
                ResponseButtonUiModel(
                    buttonGpUi,
                    horizontalArrangements,
                    verticalAlignments,
                    layouts,
                    a?.mapIndexed { index, child ->
                        child.toContainerStateBlockUi(
                            d?.getOrNull(index),
                        )
                    },
                    containerProperties = (cs as? ConditionalStyleTransitionModel)?.c?.let {
                        it.a.toContainerPropertiesUi(it.b)
                    },
                    animationDuration = when (cs) {
                        is ConditionalStyleTransitionModel -> cs.b
                        else -> 0
                    },
                    selectedResponseOption = responseOption,
                    linkTarget = linkTarget,
                )
            }
        }

        is ButtonModel.Close -> {
            // The close button carries no link, direction or response data, only the shared lists
            // and transition values.
            val cs = e
            if (children != null && children.isNotEmpty() &&
                children[0].a?.d?.b != null
            ) {
                val box = CloseButtonUiModel(
                    buttonGpUi,
                    horizontalArrangements,
                    verticalAlignments,
                    children.mapIndexed { index, child ->
                        child.toContainerStateBlockUi(
                            bs?.getOrNull(index),
                        )
                    },
                    containerProperties = (cs as? ConditionalStyleTransitionModel)?.c?.let {
                        // The transition value is re-checked per use with as? and when, so any `e`
                        // that is not a ConditionalStyleTransitionModel gives null properties and
                        // duration 0.
                        it.a.toContainerPropertiesUi(it.b)
                    },
                    animationDuration = when (cs) {
                        is ConditionalStyleTransitionModel -> cs.b
                        else -> 0
                    },
                    layoutModifications = layouts,
                )
                return box.createBoxUiModel(
                    buttonGpUi!![0].a as GeneralPropertiesUiModel,
                    children.firstOrNull()?.a?.d as BackgroundPropertiesModel,
                    isVS1,
                )
            } else {
                // Plain close model, chosen under the same first-child test as every other branch.
                CloseButtonUiModel(
                    buttonGpUi,
                    horizontalArrangements,
                    verticalAlignments,
                    a?.mapIndexed { index, child ->
                        child.toContainerStateBlockUi(
                            d?.getOrNull(index),
                        )
                    },
                    containerProperties = (cs as? ConditionalStyleTransitionModel)?.c?.let {
                        it.a.toContainerPropertiesUi(it.b)
                    },
                    animationDuration = when (cs) {
                        is ConditionalStyleTransitionModel -> cs.b
                        else -> 0
                    },
                    layoutModifications = layouts,
                )
            }
        }
    }
}

/**
 * A null receiver returns null; otherwise every field is copied from the option's accessor
 * methods.
 */
internal fun ResponseOption?.toResponseOptionUiModel(): ResponseOptionUiModel? {
    return this?.let { option ->
        ResponseOptionUiModel(
            id = option.b(),
            action = when (option.a()) {
                Action.CaptureOnly -> ActionUiModel.CaptureOnly
                Action.Url -> ActionUiModel.Url
                null -> null
            },
            shortLabel = option.d(),
            longLabel = option.i(),
            signalType = when (option.h()) {
                SignalType.SignalResponse -> SignalTypeUiModel.SignalResponse
                SignalType.SignalGatedResponse -> SignalTypeUiModel.SignalGatedResponse
            },
            accessToken = option.f(),
            instanceGuid = option.e(),
            instanceId = option.g(),
            isPositive = option.k(),
            url = option.j(),
            selectAction = option.c(),
        )
    }
}
