/*
 * Binds store search results to rows showing the store's name or address, its distance and an
 * optional ferry notice with a know-more link. Whether a row leads with the street address or the
 * name depends on the location id being found in ortecFerryServiceLocationId or the zip in
 * simpleZipcodes. The ferry notice appears when the row's isServiceAvailable check passes or the
 * store number is listed in deliveryZipcodes or pickupZipcodes, and its wording depends on which
 * list matches. Tapping a row hands the whole location entry to onStoreSelected.
 */
package com.welvozo.squishedpea.store.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickHandler
import com.welvozo.squishedpea.GetServiceLocationsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemStoreSelectorBinding
import com.welvozo.squishedpea.utils.makeLinks
import com.welvozo.squishedpea.utils.safeString
import com.welvozo.squishedpea.utils.extension.parseIntOrZero

/**
 * ortecFerryServiceLocationId is one string searched with contains, so an id of "12" matches a
 * value of "4123"; a null ferryZipcodes counts as no match.
 */
class StoreSearchAdapter(
    storeList: ArrayList<GetServiceLocationsQuery.Location?>,
    private val ortecFerryServiceLocationId: String,
    private val simpleZipcodes: List<String>,
    private val ferryZipcodes: List<String>?,
    val deliveryZipcodes: List<String>,
    val pickupZipcodes: List<String>,

    ) :
    RecyclerView.Adapter<StoreSearchAdapter.StoreListViewViewHolder>() {
    private val storeList: List<GetServiceLocationsQuery.Location?>
    var onStoreSelected: ((GetServiceLocationsQuery.Location) -> Unit)? = null
    var onFerryClick: ((Pair<String, String>) -> Unit)? = null

    init {
        this.storeList = storeList
    }

    override fun getItemCount(): Int {
        return storeList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so holders are reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreListViewViewHolder {
        val binding =
            ItemStoreSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreListViewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreListViewViewHolder, position: Int) {
        // A null entry returns before binding, leaving the row with its inflated text and no click
        // listener.
        val serviceLocation = storeList[position] ?: return

        val def = ""
        val location = serviceLocation.location
        if (location != null) {
            if (ortecFerryServiceLocationId.contains(location.id.safeString(), false) ||
                simpleZipcodes.contains(location.zip)
            ) {
                // The street address sits above the city line, and the name is cut at its first
                // hyphen, so "Downtown - Main" shows "Downtown " and a null name shows an empty
                // string.
                holder.cityView.text =
                    String.format("%s\n%s, %s %s", location.address, location.city, location.state, location.zip)
                holder.addressView.text = (location.name ?: def).split("-").first()
            } else {
                holder.cityView.text = String.format("%s, %s %s", location.city, location.state, location.zip)
                holder.addressView.text = location.address
            }

            val ferryDescView = holder.ferryDescView
            // The store number goes through parseIntOrZero and safeString before lookup, so both
            // lists must hold it in that form.
            ferryDescView.visibility = when {
                holder.isServiceAvailable(location) -> View.VISIBLE
                deliveryZipcodes.contains(parseIntOrZero(location.storeNumber.safeString()).safeString()) -> View.VISIBLE
                pickupZipcodes.contains(parseIntOrZero(location.storeNumber.safeString()).safeString()) -> View.VISIBLE
                else -> View.GONE
            }
            if (ferryDescView.visibility == View.VISIBLE) {
                // Delivery is checked before pickup, so a store in both lists gets the
                // delivery-only text; the combined text shows only when isServiceAvailable alone
                // made the notice visible.
                ferryDescView.text = when {
                    deliveryZipcodes.contains(parseIntOrZero(location.storeNumber.safeString()).safeString()) -> {
                        ferryDescView.context.getString(R.string.ferry_available_for_delivery)
                    }
                    pickupZipcodes.contains(parseIntOrZero(location.storeNumber.safeString()).safeString()) -> {
                        ferryDescView.context.getString(R.string.ferry_available_for_pickup)
                    }
                    else -> {
                        ferryDescView.context.getString(R.string.ferry_available_for_delivery_and_pickup)
                    }
                }
            }
            // The "know more" link is attached even when the text is hidden. A tap passes the page
            // and description for this location to onFerryClick.
            ferryDescView.makeLinks(
                ferryDescView.context.getColor(R.color.link), Pair(
                    ferryDescView.context.getString(R.string.know_more),
                ClickHandler(29, this@StoreSearchAdapter, holder, location)))
        } else {
            holder.cityView.text = def
            holder.addressView.text = def
        }

        // "%.1f" rounds to one decimal, so 3.46 becomes "3.5", using the default locale's decimal
        // separator.
        holder.distanceView.text = holder.itemView.context.getString(
            R.string.store_distance,
            String.format("%.1f", serviceLocation.distance)
        )

        holder.itemView.setOnClickListener {
            onStoreSelected?.invoke(serviceLocation)
        }
    }

    inner class StoreListViewViewHolder(binding: ItemStoreSelectorBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val cityView: TextView = binding.tvCity
        val addressView: TextView = binding.tvAddress
        val distanceView: TextView = binding.tvDistance
        val ferryDescView: TextView = binding.tvFerryDesc

        /** The adapter this row belongs to. */
        val parentAdapter: StoreSearchAdapter
            get() = this@StoreSearchAdapter

        /**
         * Takes the inner location and matches ferryZipcodes against the location id rather than
         * the zip; a null list yields false through the == true check.
         */
        fun isServiceAvailable(serviceLocation: GetServiceLocationsQuery.Location1) : Boolean {
            return ortecFerryServiceLocationId.contains(serviceLocation.id.safeString(), false) ||
                    simpleZipcodes.contains(serviceLocation.zip) ||
                    ferryZipcodes?.contains(serviceLocation.id.safeString()) == true
        }

    }
}
