/*
 * Renders a ColumnUiModel as a Compose Column. It clamps the incoming index into
 * containerProperties, resolves the container style for the current pseudo state, and turns it
 * into layout values through modifierData. A LaunchedEffect scans every child's style lists for a
 * Stretch alignSelf, and either such a child or a non-null intrinsicSize gives the column
 * IntrinsicSize.Min height. Each child is then drawn through ComponentContent with alignment,
 * weight and fill modifiers read from its own styles, while the content callback, pseudo state and
 * event sink are passed on unchanged.
 */
package com.raltetia.core.uicomponent

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.raltetia.core.uimodel.AlignmentUiModel
import com.raltetia.core.uimodel.BlockStateUiModel
import com.raltetia.core.uimodel.ColumnUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.ContainerPropertiesUiModel
import com.raltetia.core.uimodel.GeneralPropertiesUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.StatelessUiModel
import com.raltetia.core.uimodel.UiModel
import com.raltetia.core.uimodel.applyOverflow
import com.raltetia.core.uimodel.resolvePseudoStateStyle
import com.raltetia.core.uimodel.toHorizontalAlignment

@Composable
fun ColumnComponent(
    uiModel: ColumnUiModel,
    componentKey: Long,
    index: Int,
    componentState: ComponentState,
    pseudoState: PseudoState,
    onEventSent: (RoktEvent) -> Unit,
    content: (
        uiModel: UiModel?,
        parentState: ComponentState,
        componentKey: Long,
        index: Int
    ) -> Unit,
    modifier: Modifier = Modifier
) {
    // safe index initialization
    val safeIndex = remember(index) {
        // Clamps index to the last containerProperties entry, or to 0 when there are none; for
        // example, index 3 with two entries gives 1.
        if (index <= uiModel.containerProperties.orEmpty().size - 1) {
            index
        } else {
            if (uiModel.containerProperties.isNullOrEmpty()) 0 else uiModel.containerProperties.orEmpty().size - 1
        }
    }
    // Recomputed only when pseudoState or safeIndex changes, and the result may be null.
    val resolvedProfile = remember(pseudoState, safeIndex) {
        resolvePseudoStateStyle(pseudoState, safeIndex, uiModel.containerProperties) as ContainerPropertiesUiModel?
    }
    // With mergeDescendants, accessibility services treat the column and its children as one node.
    val accessibilityModifier = if (uiModel.groupDescendants) {
        Modifier.semantics(mergeDescendants = true) { }
    } else {
        Modifier
    }
    // Starts at Normal and feeds modifierData, which also receives visibility and
    // transitionDuration.
    var styleState by remember { mutableStateOf(StyleState.Normal) }
    val resolvedStyle = modifierData(
        styleState,
        resolvedProfile,
        uiModel.columnProperties,
        componentState.isVisible,
        uiModel.transitionDuration
    )

    var hasStretchChild by remember { mutableStateOf(false) }
    // Flags whether any child is stretched so the column switches to intrinsic sizing
    LaunchedEffect(pseudoState, safeIndex) {
        // Each child's models for safeIndex are reduced to lists of GeneralPropertiesUiModel,
        // taken from default for block-state models and from style for stateless ones.
        uiModel.children.forEach {
            val allProps = it.collectModels(safeIndex, componentKey, componentState)
            val generalProps = allProps.map { props ->
                when (props) {
                    is BlockStateUiModel -> {
                        props.styles()?.map { it.default as GeneralPropertiesUiModel }
                    }

                    is StatelessUiModel -> {
                        props.styles()?.map {
                            it.style as GeneralPropertiesUiModel
                        }
                    }
                }
            }

            // Clamps index, not safeIndex, to each model's own list; the zero fallback depends on
            // uiModel.properties rather than on that list, and getOrNull turns any out-of-range
            // position into null.
            val resolvedProps = generalProps.map { props ->
                val finalSafeIndex = if (index <= props.orEmpty().size - 1) {
                    index
                } else {
                    if (uiModel.properties.isNullOrEmpty()) 0 else props.orEmpty().size - 1
                }

                props?.getOrNull(finalSafeIndex)
            }

            // break ends only this child's inner loop; the forEach still visits the remaining
            // children.
            for (element in resolvedProps) {
                val alignSelf = element?.alignSelf
                if (alignSelf == AlignmentUiModel.Stretch) {
                    hasStretchChild = true
                    break
                }
            }
        }
    }
    // Either condition gives the column IntrinsicSize.Min height, so children that fill are sized
    // against a definite content height.
    val columnHeightModifier =
        if (resolvedStyle.intrinsicSize != null || hasStretchChild) Modifier.height(IntrinsicSize.Min) else Modifier

    // The chain applies the caller's modifier first, then semantics, then container styling, then
    // height, then overflow for the column at safeIndex.
    Column(
        modifier = modifier.then(accessibilityModifier)
            .then(containerModifier(resolvedStyle, componentState.isVisible))
            .then(columnHeightModifier)
            .applyOverflow(uiModel.overflow[safeIndex], Orientation.Vertical),
        verticalArrangement = resolvedStyle.verticalArrangement,
        horizontalAlignment = BiasAlignment.Horizontal(resolvedStyle.alignmentBias.value)
    ) {
        // Composition resolves each child with resolveModel, while the stretch scan above uses
        // collectModels.
        uiModel.children.forEach { block ->
            val generalProps = when (val props = block.resolveModel()) {
                is BlockStateUiModel -> {
                    props.styles()?.map { it.default as GeneralPropertiesUiModel }
                }

                is StatelessUiModel -> {
                    props.styles()?.map { it.style as GeneralPropertiesUiModel }
                }
            }
            // Uses the same clamping as the stretch scan. For example, index 2 with two style
            // entries resolves to entry 1.
            val finalSafeIndex = if (index <= generalProps.orEmpty().size - 1) {
                index
            } else {

                if (uiModel.properties.isNullOrEmpty()) 0 else generalProps.orEmpty().size - 1
            }
            // align and weight here are ColumnScope modifiers, so they act only inside this
            // Column. A missing entry or a null weight leaves that part as a plain Modifier.
            val weightModifier = generalProps?.getOrNull(finalSafeIndex)?.let { props ->
                val alignSelfHorizontal = props.alignSelfHorizontal
                val componentAlignModifier = if (alignSelfHorizontal != null) {
                    Modifier.align(alignSelfHorizontal.toHorizontalAlignment())
                } else {
                    Modifier
                }

                val weightModifier = props.weight?.let { weight ->
                    Modifier.weight(weight.toFloat())
                } ?: Modifier
                componentAlignModifier.then(weightModifier)
            } ?: Modifier

            // When the column has an intrinsicSize, every child fills its height. Otherwise only
            // Stretch children fill the width.
            val intrinsicSizeModifier =
                if (resolvedStyle.intrinsicSize != null) {
                    Modifier.fillMaxHeight(1f)
                } else {
                    // This branch yields null when the child has no style entry, and the call
                    // below replaces that null with Modifier.
                    generalProps?.getOrNull(finalSafeIndex)?.let { props ->
                        val alignSelfHorizontal = props.alignSelfHorizontal
                        val alignmentStretch =
                            if (alignSelfHorizontal == AlignmentUiModel.Stretch) {
                                alignSelfHorizontal
                            } else {
                                null
                            }

                        if (alignmentStretch != null) {
                            Modifier.fillMaxWidth(1f)
                        } else {
                            Modifier
                        }
                    }
                }

            // The raw index is passed to children, so each child clamps it against its own lists.
            block.ComponentContent(
                index = index,
                parentState = componentState,

                modifier = Modifier
                    .then(weightModifier)
                    .then(intrinsicSizeModifier ?: Modifier),
                componentKey = componentKey,
                content = content,
                pseudoState = pseudoState,
                onEventSent = onEventSent
            )
        }
    }
}
