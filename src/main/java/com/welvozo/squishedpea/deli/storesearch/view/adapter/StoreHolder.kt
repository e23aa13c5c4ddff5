/*
 * Holds a store row's name, address and distance text views, set by the adapter after construction
 * and null until then.
 */
package com.welvozo.squishedpea.deli.storesearch.view.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class StoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var nameView: TextView? = null
    var addressView: TextView? = null
    var distanceView: TextView? = null
}
