/*
 * Shows a list of stores in a RecyclerView, one item_deli_store row per entry, and hands a tapped
 * store to a DispatchingClickListener built with this adapter. onCreateViewHolder looks up the
 * row's three text views once and keeps them on the StoreHolder, so onBindViewHolder only fills
 * them in. The constructor's ArrayList is read directly, so changes to it appear only after the
 * adapter is notified.
 */
package com.welvozo.squishedpea.deli.storesearch.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.GetStoresQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.orderstatus.view.adapter.DispatchingClickListener

class DeliStoresSearchAdapter(
    val storeList: ArrayList<GetStoresQuery.StoresV2?>
) : RecyclerView.Adapter<StoreHolder>() {

    var onItemClickListener: ((GetStoresQuery.StoresV2) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreHolder {
        val viewInflateView = LayoutInflater.from(parent.context).inflate(R.layout.item_deli_store, parent, false)
        val storeHolder = StoreHolder(viewInflateView)
        storeHolder.nameView = viewInflateView.findViewById<TextView>(R.id.tvDeliStoreName)
        storeHolder.addressView = viewInflateView.findViewById<TextView>(R.id.tvDeliStoreAddress)
        storeHolder.distanceView = viewInflateView.findViewById<TextView>(R.id.tvDeliStoreDistance)
        return storeHolder
    }

    override fun getItemCount(): Int {
        return this.storeList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is reused only for the position it was made
     * for; item ids are likewise just the position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: StoreHolder, position: Int) {
        val store = this.storeList[position]
        // Null entries get no text and no click listener; a store with no address still gets its
        // click listener, but its text views are left as they were.
        if (store != null) {
            val address = store.address
            if (address != null) {
                val nameView = holder.nameView
                if (nameView != null) {
                    nameView.text = store.name
                }
                val addressView = holder.addressView
                if (addressView != null) {
                    addressView.text = holder.itemView.context.getString(R.string.deli_store_address, address.city, address.state, address.zip)
                }
                val distanceView = holder.distanceView
                if (distanceView != null) {
                    // Distance is formatted with one decimal in the default locale, e.g. 2.36
                    // becomes "2.4".
                    distanceView.text = holder.itemView.context.getString(R.string.deli_store_distance, String.format("%.1f", store.distance))
                }
            }
            holder.itemView.setOnClickListener(DispatchingClickListener(30, this, store))
        }
    }
}
