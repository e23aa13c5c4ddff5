package com.welvozo.squishedpea.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import kotlin.jvm.JvmOverloads

/**
 * A row of steps, each a circle with its label below, joined by a line. The steps up to
 * [currentIndex] are filled. Settings are made on [getState] and take effect on [State.commit].
 */
class StepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** The step labels as last committed. */
    var stepList: List<String> = emptyList()
        private set

    /** Index of the last step reached; -1 while none is. */
    var currentIndex = -1

    /** 0 while a step change animates, 1 once it has ended. */
    var animationState = 1

    private var animationType = 0
    private var animationDuration = 0
    private var stepsNumber = 0

    /** How far the line to the step being animated to is drawn, 0 to 1. */
    private var animatedFraction = 1f

    private val state = State()

    private val density = resources.displayMetrics.density
    private val radius = 8 * density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        strokeWidth = 2 * density
    }
    private val donePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        strokeWidth = 2 * density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
    }

    /** The settings of this view; change them, then call [State.commit]. */
    inner class State {
        var animationType = 0
        var steps: List<String> = emptyList()
        var stepsNumber = 0
        var animationDuration = 0
        var typeface: Typeface? = null

        fun commit() {
            this@StepView.animationType = animationType
            this@StepView.animationDuration = animationDuration
            this@StepView.stepsNumber = stepsNumber
            stepList = steps
            typeface?.let { textPaint.typeface = it }
            requestLayout()
            invalidate()
        }
    }

    fun getState(): State = state

    fun getSteps(): List<String> = stepList

    /** Moves to [step] (1 for the first step, 0 for none), animating when [animate] and the state allow. */
    fun goToStep(step: Int, animate: Boolean) {
        val targetIndex = step - 1
        if (animate && animationType != 0 && animationDuration > 0 && targetIndex > currentIndex) {
            animationState = 0
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = animationDuration.toLong()
                addUpdateListener {
                    this@StepView.animatedFraction = it.animatedValue as Float
                    invalidate()
                }
                addListener(StepViewAnimatorListener(this@StepView, targetIndex))
                start()
            }
        } else {
            currentIndex = targetIndex
            animationState = 1
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (2 * radius + textPaint.textSize * 2 + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = stepsNumber
        if (count <= 0) return
        val slot = (width - paddingLeft - paddingRight) / count.toFloat()
        val cy = paddingTop + radius
        for (i in 0 until count) {
            val cx = paddingLeft + slot * (i + 0.5f)
            if (i > 0) {
                val px = cx - slot
                canvas.drawLine(px + radius, cy, cx - radius, cy, linePaint)
                if (i <= currentIndex) {
                    canvas.drawLine(px + radius, cy, cx - radius, cy, donePaint)
                } else if (animationState == 0 && i == currentIndex + 1) {
                    canvas.drawLine(px + radius, cy, px + radius + (slot - 2 * radius) * animatedFraction, cy, donePaint)
                }
            }
            canvas.drawCircle(cx, cy, radius, if (i <= currentIndex) donePaint else linePaint)
            stepList.getOrNull(i)?.let { canvas.drawText(it, cx, cy + radius + textPaint.textSize * 1.5f, textPaint) }
        }
    }
}
