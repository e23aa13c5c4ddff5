package com.raltetia.core.uicomponent

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.runtime.State
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.raltetia.core.uimodel.BorderUiModel
import com.raltetia.core.uimodel.ShadowUiModel

/**
 * Holds the animated values of one Transition for building a component's modifier. Animated fields
 * are exposed only as read-only State, so readers see the current value and cannot set it. Shadow,
 * border, arrangements and intrinsicSize do not animate. Rotation starts as the rotation argument
 * and may be reassigned.
 */
internal class ModifierData(
    margin: Transition<*>.TransitionAnimationState<Dp, *>,
    offset: Transition<*>.TransitionAnimationState<Float, *>,
    minWidth: Transition<*>.TransitionAnimationState<Dp, *>,
    minHeight: Transition<*>.TransitionAnimationState<Dp, *>,
    maxWidth: Transition<*>.TransitionAnimationState<Dp, *>,
    maxHeight: Transition<*>.TransitionAnimationState<Dp, *>,
    fixWidth: Transition<*>.TransitionAnimationState<Dp, *>,
    fixHeight: Transition<*>.TransitionAnimationState<Dp, *>,
    percentageWidth: Transition<*>.TransitionAnimationState<Float, *>,
    percentageHeight: Transition<*>.TransitionAnimationState<Float, *>,
    width: Transition<*>.TransitionAnimationState<Dp, *>,
    height: Transition<*>.TransitionAnimationState<Dp, *>,
    val shadow: ShadowUiModel?,
    val border: BorderUiModel?,
    blurRadius: Transition<*>.TransitionAnimationState<Float, *>,
    backgroundColor: Transition<*>.TransitionAnimationState<Color, *>,
    padding: Transition<*>.TransitionAnimationState<Dp, *>,
    rotation: Transition<*>.TransitionAnimationState<Float, *>,
    val horizontalArrangement: Arrangement.Horizontal,
    val verticalArrangement: Arrangement.Vertical,
    alignmentBias: Transition<*>.TransitionAnimationState<BiasAlignment, *>,
    val intrinsicSize: IntrinsicSize?,
) {
    /**
     * Each TransitionAnimationState is a State, so these assignments only narrow the type. The
     * same object still updates as the transition runs.
     */
    val margin: State<Dp> = margin
    val offset: State<Float> = offset
    val minWidth: State<Dp> = minWidth
    val minHeight: State<Dp> = minHeight
    val maxWidth: State<Dp> = maxWidth
    val maxHeight: State<Dp> = maxHeight
    val fixWidth: State<Dp> = fixWidth
    val fixHeight: State<Dp> = fixHeight
    val width: State<Dp> = width
    val height: State<Dp> = height
    val blurRadius: State<Float> = blurRadius
    val percentageWidth: State<Float> = percentageWidth
    val percentageHeight: State<Float> = percentageHeight
    val backgroundColor: State<Color> = backgroundColor
    val padding: State<Dp> = padding

    // Starts as the rotation argument; may be reassigned
    var rotation: State<Float> = rotation
    val alignmentBias: State<BiasAlignment> = alignmentBias
}
