/*
 * Scrolls the main binding's drawer scroll view to its bottom when run; every kind value does the
 * same, so kind has no effect.
 */
package com.welvozo.squishedpea.view

import android.view.View
import com.welvozo.squishedpea.databinding.ActivityMainBinding

class MainBindingRunnable(private val binding: ActivityMainBinding, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                binding.drawerScrollView.fullScroll(View.FOCUS_DOWN)
            }
            else -> {
                binding.drawerScrollView.fullScroll(View.FOCUS_DOWN)
            }
        }

    }
}
