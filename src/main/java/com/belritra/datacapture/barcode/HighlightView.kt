/*
 * Overlays the data capture view with a full-size layer that draws each tracked highlight's shape
 * and optional icon and turns taps into callbacks. Touch events go to a tap tracker, which uses
 * detectContainingHighlight as its hit test and passes the chosen entry to onHighlightTapped. That
 * method forwards the entry's data to onTapListener. Drawing happens only while visible is true,
 * and clearHighlights empties the map and requests a redraw.
 */
package com.belritra.datacapture.barcode

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.widget.FrameLayout

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickHighlightDrawer
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeQuadrilateralUtils
import com.belritra.datacapture.core.internal.sdk.utils.a
import com.belritra.datacapture.core.ui.DataCaptureView

/** A view which is overlaid on the data capture view. It draws the highlights and their icons. */
@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
class HighlightView internal constructor(
    dataCaptureView: DataCaptureView,
    private val onTapListener: ((Any?) -> Unit),
    var style: BarcodePickViewHighlightStyle,
    val highlightCallback: (Any?) -> Any?,
    minSize: Float,
    iconSize: Float,
    margin: Float
) : FrameLayout(dataCaptureView.context), BarcodePickHighlightDrawer {

    object Paints {
        /** Paints used for drawing the tap areas and bounding boxes when `showTapPadding` is true. */
        val tapPaint: Paint
        val boundingBoxPaint: Paint

        init {
            tapPaint = Paint().apply {
                isAntiAlias = true
                // 0.3 of 255 is 76.5, which toInt truncates to an alpha of 76, so the tint stays
                // translucent.
                color = Color.RED.withAlpha((0.3f.coerceIn(0.0f, 1.0f) * 255f).toInt())
                style = Paint.Style.FILL_AND_STROKE
            }

            boundingBoxPaint = Paint().apply {
                isAntiAlias = true
                color = Color.GREEN.withAlpha((0.3f.coerceIn(0.0f, 1.0f) * 255f).toInt())
                style = Paint.Style.STROKE
                strokeWidth = 2f.a()
            }
        }
    }

    private val showTapPadding = false
    private val minSize: Float = minSize.a()
    private val iconSize: Float = iconSize.a()
    private val margin: Float = margin.a()

    /** A map containing all the current highlights. */
    private val trackedHighlights = mutableMapOf<Any?, HighlightEntry>()

    private val touchHandler: TouchEventHandler = TapGestureTracker<HighlightEntry>(
        { detectContainingHighlight(it) },
        { onHighlightTapped(it.data) }
    )

    init {
        dataCaptureView
            .addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Keeps this layer above siblings added to the capture view earlier, so it draws over them
        // and gets touches before them.
        bringToFront()
        elevation = 4f.a()
        // ViewGroups skip onDraw by default; without this line no highlight would be drawn.
        setWillNotDraw(false)
        isClickable = true
    }

    /** Whether or not the view should draw anything. */
    var visible: Boolean = false

    /** Removes all highlights from the view. */
    fun clearHighlights() {
        trackedHighlights.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (!visible) return

        for (highlight in trackedHighlights.values) {
            if (showTapPadding) {
                canvas.drawPath(highlight.tapShape.path, Paints.tapPaint)
                canvas.drawPath(highlight.boundsShape.path, Paints.boundingBoxPaint)
            }
            // The fill is drawn before the stroke so that it does not cover the inner half of the
            // outline.
            canvas.drawPath(highlight.highlightShape.path, highlight.fillPaint)
            canvas.drawPath(highlight.highlightShape.path, highlight.strokePaint)
            highlight.icon?.apply {
                val center = NativeQuadrilateralUtils.quadGetCenter(highlight.boundsShape.quadrilateral)
                // The icon is an iconSize square centered on the bounds shape; with center (100,
                // 200) and iconSize 40 the bounds are (80, 180, 120, 220).
                setBounds(
                    (center.x - iconSize / 2).toInt(),
                    (center.y - iconSize / 2).toInt(),
                    (center.x + iconSize / 2).toInt(),
                    (center.y + iconSize / 2).toInt()
                )
                draw(canvas)
            }
        }
    }

    /** Returns the highlight whose tap area contains the point and that lies closest to it. */
    private fun detectContainingHighlight(point: Point): HighlightEntry? {
        // A tap may fall inside several padded tap areas, and the entry whose highlight shape is
        // nearest the point wins. Null is returned when no tap area contains the point.
        val containingEntries = trackedHighlights.values.filter {
            NativeQuadrilateralUtils.quadContains(it.tapShape.quadrilateral, point)
        }
        return containingEntries.minByOrNull {
            NativeQuadrilateralUtils.quadDistance(it.highlightShape.quadrilateral, point)
        }
    }

    /**
     * The tracker's result is returned as-is and decides whether the event counts as consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = touchHandler.handleEvent(event)

    private fun onHighlightTapped(data: Any?) = onTapListener(data)
}
