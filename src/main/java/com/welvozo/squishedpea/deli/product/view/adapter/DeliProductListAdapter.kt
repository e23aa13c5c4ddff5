/*
 * Binds Product fragments to deli product rows showing a name, a price-and-size text and an add
 * button. ListAdapter compares each submitted list with ProductDiff, which matches rows by prodId
 * and redraws a row when any field differs. A click hands the bound Product to the constructor's
 * callback.
 */
package com.welvozo.squishedpea.deli.product.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.fragment.Product
import java.util.Locale

/** Rows of deli products: name, size and price, and the button that puts one in the deli cart. */
class DeliProductListAdapter(
    private val onAddClick: (Product) -> Unit
) : ListAdapter<Product, DeliProductListAdapter.ProductHolder>(ProductDiff()) {

    class ProductHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvDeliProductName)!!
        val price: TextView = view.findViewById(R.id.tvDeliProductPrice)!!
        val add: Button = view.findViewById(R.id.btnDeliProductAdd)!!
    }

    class ProductDiff : DiffUtil.ItemCallback<Product>() {
        /**
         * Two products with null prodId count as the same row.
         */
        override fun areItemsTheSame(oldItem: Product, newItem: Product) = oldItem.prodId == newItem.prodId
        override fun areContentsTheSame(oldItem: Product, newItem: Product) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder =
        ProductHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_deli_product, parent, false))

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        val product = getItem(position)
        holder.name.text = product.name
        // A missing price shows as 0.00 and a missing size as empty; price 3.5 with size "1 lb"
        // passes "3.50" and "1 lb" to deli_product_price. Locale.US keeps the decimal point
        // whatever the device language.
        holder.price.text = holder.itemView.context.getString(
            R.string.deli_product_price, String.format(Locale.US, "%.2f", product.price ?: 0.0), product.size.orEmpty()
        )
        // The listener is set on every bind, so a recycled row always reports the product it
        // currently shows.
        holder.add.setOnClickListener { onAddClick(product) }
    }
}
