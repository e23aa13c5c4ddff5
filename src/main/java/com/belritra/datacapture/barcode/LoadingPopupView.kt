/*
 * Builds a loading popup: a translucent padded frame with a centered dark horizontal bar that
 * holds a spinner, a fixed spacer and the given text. The padding and elevation values are
 * computed lazily once and shared by every instance. createView returns a fresh view hierarchy on
 * each call.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.belritra.datacapture.core.internal.sdk.utils.a
import com.belritra.datacapture.core.internal.sdk.utils.b

internal class LoadingPopupView(
    private val context: Context,
    private val text: String
) : LoadingPopupFactory {

    companion object {
        private val elevation: Float by lazy { 24f.a() }
        private val padding: Int by lazy { 16.b() }
    }

    object Dimens {
        val padding: Int
            get() = LoadingPopupView.padding
    }

    override fun createView(): FrameLayout = FrameLayout(context).apply {
        with(Dimens) {
            setPadding(padding, padding, padding, padding)
        }
        // A click listener makes the frame clickable, so touches on the backdrop are consumed
        // instead of reaching the views beneath it.
        setOnClickListener(Listeners.ClickListener(13))
        setBackgroundColor(Color.parseColor("#66000000"))

        addView(
            LinearLayout(context).apply {
                with(Dimens) {
                    setPadding(padding, padding, padding, padding)
                }

                setBackgroundColor(Color.parseColor("#CC121619"))
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                // The name is qualified because a bare elevation inside this apply block would
                // refer to the LinearLayout's own property.
                elevation = LoadingPopupView.elevation

                addView(
                    ProgressBar(context),
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )

                // An empty view as wide as the padding and zero high separates the spinner from
                // the text.
                addView(
                    View(context),
                    ViewGroup.LayoutParams(Dimens.padding, 0)
                )

                val textView = TextView(context).apply {
                    // The name is qualified for the same reason: a bare text here is the
                    // TextView's own property.
                    text = this@LoadingPopupView.text
                    setTextColor(Color.WHITE)
                }

                addView(
                    textView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            },
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
    }
}
