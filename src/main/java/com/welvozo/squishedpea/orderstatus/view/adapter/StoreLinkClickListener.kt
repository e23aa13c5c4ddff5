/*
 * Opens a fixed web page on click, using the text view's context and choosing the page by
 * linkType.
 */
package com.welvozo.squishedpea.orderstatus.view.adapter

import android.view.View
import android.widget.TextView
import com.welvozo.squishedpea.utils.Utility

class StoreLinkClickListener(
    private val textView: TextView,
    private val linkType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Link types 0 and 1 open the same page. Every other value, negative ones included, opens
        // a second page.
        when (linkType) {
            0 -> {
                Utility.openUrl(
                    textView.context,
                    "https://shop.example/pages/island-ferry-pickup"
                )
            }
            1 -> {
                Utility.openUrl(
                    textView.context,
                    "https://shop.example/pages/island-ferry-pickup"
                )
            }
            else -> {
                Utility.openUrl(
                    textView.context,
                    "https://shop.example/instacart-delivery"
                )
            }
        }
    }
}
