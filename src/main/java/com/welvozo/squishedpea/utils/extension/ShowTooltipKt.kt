/*
 * Shows a tooltip PopupWindow above an anchor view and places nestedTooltipLayout above the same
 * anchor inside mainLayout. The anchor's bounds are taken in mainLayout's coordinates, and
 * anchorView and the inflated popup are measured unconstrained to learn their sizes. Those sizes
 * set nestedTooltipLayout's top margin and the popup's offsets. A TooltipDismissListener built
 * with the short animation time and anchorView is attached before the popup is shown, and
 * anchorView is made visible afterwards.
 */
package com.welvozo.squishedpea.utils.extension

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout

fun showTooltip(
    mainLayout: ConstraintLayout,
    anchor: View,
    anchorView: ConstraintLayout,
    nestedTooltipLayout: ConstraintLayout,
    inflater: LayoutInflater,
) {
    val shortAnimationDuration = mainLayout.resources.getInteger(android.R.integer.config_shortAnimTime)

    val viewRect = Rect()
    anchor.getDrawingRect(viewRect)
    // Converts the anchor's bounds so that viewRect.top counts from mainLayout's top.
    mainLayout.offsetDescendantRectToMyCoords(anchor, viewRect)

    /* Measure the layout so its height is known */
    anchorView.measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
    )

    /* Inflate the tooltip layout */
    val popupView = inflater.inflate(com.welvozo.squishedpea.R.layout.tooltip_arrow_layout, mainLayout, false)

    popupView.measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
    )

    val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

    val anchorViewParams =
        ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // The margin places the layout above the anchor by both measured heights plus _12dp. For
    // example, top 500, heights 40 and 60, and _12dp of 36 px give 364.
    anchorViewParams.setMargins(
        0,
        viewRect.top - anchorView.measuredHeight - popupView.measuredHeight - mainLayout.resources.getDimensionPixelSize(
            com.welvozo.squishedpea.R.dimen._12dp,
        ),
        0,
        0,
    )
    anchorViewParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
    anchorViewParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
    nestedTooltipLayout.layoutParams = anchorViewParams

    val dismissListener = TooltipDismissListener(shortAnimationDuration, anchorView)
    // Centres the popup on the anchor, so width 200 and popup 120 give 40. showAsDropDown starts
    // at the anchor's bottom, so subtracting anchor.height reaches its top, and the rest lifts the
    // popup above it by _6dp.
    val offsetX = (anchor.width / 2) - (popupView.measuredWidth / 2)
    val offsetY =
        -anchor.height - popupView.measuredHeight - mainLayout.resources.getDimensionPixelSize(
            com.welvozo.squishedpea.R.dimen._6dp,
        )
    popupWindow.setOnDismissListener(dismissListener)
    popupWindow.showAsDropDown(anchor, offsetX, offsetY)
    anchorView.visibility = View.VISIBLE
}
