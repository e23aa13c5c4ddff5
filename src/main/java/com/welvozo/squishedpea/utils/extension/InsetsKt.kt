package com.welvozo.squishedpea.utils.extension

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel

/** Pads the view by the system bars' insets on the sides the config names, as they change. */
fun View.applyInsets(config: MainActivityViewModel.InsetsConfig) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(
            top = if (config.top) bars.top else view.paddingTop,
            bottom = if (config.bottom) bars.bottom else view.paddingBottom
        )
        windowInsets
    }
}
