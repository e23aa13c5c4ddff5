/*
 * Builds a narrow full-height strip with two copies of the hand-mode icon, one pinned to the top
 * and one to the bottom. The strip docks to the left or right edge of its parent according to the
 * hand mode. The icons' tint reflects a HandModeState: the constructor applies the initial state,
 * and applyState can be called later to recolor both icons.
 */
package com.belritra.datacapture.barcode

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout

import com.belritra.datacapture.barcode.spark.ui.SparkScanViewHandMode

@SuppressLint("ViewConstructor")
class HandModeButtonsView internal constructor(
    context: Context,
    handMode: SparkScanViewHandMode,
    currentState: HandModeState,
) : RelativeLayout(context) {
    private var topIcon: ImageView? = null
    private var bottomIcon: ImageView? = null

    companion object {
        /** Aligns the view to the side of the hand in use. */
        private fun RelativeLayout.LayoutParams.applyHandMode(handMode: SparkScanViewHandMode) {
            when (handMode) {
                SparkScanViewHandMode.LEFT -> {
                    // The opposite rule is removed first because a view aligned to both parent
                    // edges is stretched between them.
                    removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                }
                SparkScanViewHandMode.RIGHT -> {
                    removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                }
                else -> {}
            }
        }
    }

    init {
        // The icons must exist before applyState runs below, or the null-safe calls would skip the
        // tinting.
        addIcon(top = true)
        addIcon(top = false)

        val params = RelativeLayout.LayoutParams(
            SparkScanDimens.handModeWidth.value,
            RelativeLayout.LayoutParams.MATCH_PARENT,
        )
        params.applyHandMode(handMode)
        this@HandModeButtonsView.layoutParams = params

        applyState(currentState)
    }

    fun applyState(state: HandModeState) {
        // Off gets the green-to-grey color; every other state gets the red-to-grey one.
        val color = when (state) {
            is HandModeState.Off -> context.getColor(R.color.sc_spark_primary_green_to_grey)
            else -> context.getColor(R.color.sc_spark_secondary_red_to_grey)
        }

        topIcon?.setColorFilter(color)
        bottomIcon?.setColorFilter(color)
    }

    private fun addIcon(top: Boolean) {
        val imageView = ImageView(context).apply {
            setImageResource(R.drawable.sc_hand_mode_icon)
        }

        if (top) {
            topIcon = imageView
        } else {
            bottomIcon = imageView
        }

        addView(imageView, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            // Only the edge an icon is pinned to gets a margin, so each icon sits the same
            // distance in from its end of the strip.
            if (top) {
                bottomMargin = 0
                topMargin = SparkScanDimens.handModeIconMargin.value
            } else {
                bottomMargin = SparkScanDimens.handModeIconMargin.value
                topMargin = 0
            }
            addRule(CENTER_HORIZONTAL)
            if (top) {
                addRule(ALIGN_PARENT_TOP)
            } else {
                addRule(ALIGN_PARENT_BOTTOM)
            }
        })
    }
}
