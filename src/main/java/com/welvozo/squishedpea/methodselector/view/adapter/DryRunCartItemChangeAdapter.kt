/*
 * Lists cart products in a RecyclerView, one row per entry of a DryRunRemovedCartProducts
 * collection. Each holder's row is inflated once and then rebound for each position it shows. The
 * row count comes from the collection's size, and each bind reads its entry by position, so the
 * collection must not shrink while the list shows it.
 */
package com.welvozo.squishedpea.methodselector.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemDryRunCartProductBinding
import com.welvozo.squishedpea.methodselector.data.dataclass.DryRunRemovedCartProducts
import com.welvozo.squishedpea.utils.formatLocation

class DryRunCartItemChangeAdapter internal constructor(private val products: DryRunRemovedCartProducts) : RecyclerView.Adapter<DryRunCartItemChangeAdapter.CartItemProductViewHolder>()
{
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): CartItemProductViewHolder
    {
        val binding = ItemDryRunCartProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CartItemProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CartItemProductViewHolder, position: Int)
    {
        val productHolder = holder
        // An entry may be null. A null entry blanks every field, so a recycled row does not keep
        // its old content.
        val item = products[position]
        // A null entry shows an empty row.
        if (item == null)
        {
            productHolder.binding.run {
                productName.text = ""
                detailText.text = ""
                quantityText.text = ""
                // Clearing the Glide request stops a load started for this holder's earlier
                // product from landing in the now empty image view later.
                Glide.with(productImage.context).clear(productImage)
                productImage.setImageDrawable(null)
            }
        }
        else
        {
            item.run {
                productHolder.binding.run {
                    val res = productName.context.resources

                    productName.text = item.productName
                    detailText.text = formatLocation(
                        item.price,
                        item.brand,
                        item.unit)

                    // The quantity goes through the qty_with_number string resource, so a quantity
                    // of 3 appears in whatever wording that resource gives it.
                    quantityText.text = res.getString(R.string.qty_with_number, item.quantity)

                    // A null imageUrl clears the image.
                    Glide.with(productImage.context).load(item.imageUrl).into(productImage)
                }
            }
        }
    }

    override fun getItemCount(): Int
    {
        return products.size
    }

    inner class CartItemProductViewHolder(val binding: ItemDryRunCartProductBinding) : RecyclerView.ViewHolder(binding.root)
}
