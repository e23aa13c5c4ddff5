package com.welvozo.squishedpea.deli

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The deli ordering screens' activity; its toolbar shows the deli cart's item count. */
class DeliActivity : AppCompatActivity() {

    companion object {
        /** Shows [count] on the cart badge; no count, or zero, hides the badge. */
        fun updateCartCount(count: Int?, countView: TextView) {
            if (count == null || count == 0) {
                countView.visibility = View.GONE
            } else {
                countView.text = count.toString()
                countView.visibility = View.VISIBLE
            }
        }
    }
}
