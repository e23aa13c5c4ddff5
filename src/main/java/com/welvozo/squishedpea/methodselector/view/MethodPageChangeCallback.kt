/*
 * Receives ViewPager2 page selections and takes no action on them.
 */
package com.welvozo.squishedpea.methodselector.view

import androidx.viewpager2.widget.ViewPager2

class MethodPageChangeCallback : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
    }
}
