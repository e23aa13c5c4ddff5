/*
 * Backs a grid with the products held in items, binding or inflating one cell per position and
 * loading each product's image with Glide.
 */
package com.welvozo.squishedpea.home.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.databinding.ItemLastOrderPreviewBinding
import com.welvozo.squishedpea.listing.data.model.ProductData

/**
 * The last order preview's grid: each cell shows one product's image, named by the product's name.
 */
class LastOrderPreviewAdapter : BaseAdapter() {

    /** The products the grid shows. */
    var items: ArrayList<ProductData> = ArrayList()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): ProductData = items[position]

    /**
     * Positions double as ids, so an id names a slot in the grid, not a product.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled cell is rebound rather than inflated again; inflating with attach set to
        // false leaves it to the grid to add the cell to the parent.
        val binding = convertView?.let { ItemLastOrderPreviewBinding.bind(it) }
            ?: ItemLastOrderPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val product = getItem(position)
        binding.ivLastOrderItem.contentDescription = product.name
        Glide.with(binding.ivLastOrderItem.context).load(product.imageUrl.url).into(binding.ivLastOrderItem)
        return binding.root
    }
}
