/*
 * Wires the callbacks of an add-to-cart button helper for one of two product card types, chosen by
 * kind. When invoked with the helper, it casts the stored holder, binding, item and adapter to the
 * concrete types for that kind. It then sets the increase and decrease clicks to handlers built
 * with 0 and 1, and sets the add-to-cart click to a CancelOrderCallback. Kind 0 is the
 * past-purchase carousel card and any other kind is the YML card.
 */
package com.welvozo.squishedpea.home.ui.adapter

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welvozo.squishedpea.checkout.view.CancelOrderCallback
import com.welvozo.squishedpea.customviews.buttons.OnAddToCartButtonClickListenerHelper
import com.welvozo.squishedpea.databinding.ItemPdpYmlProductBinding
import com.welvozo.squishedpea.databinding.ItemPortraitProductResultBinding
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.ProductYMLData
import com.welvozo.squishedpea.listing.view.adapter.YMLProductAdapter
import com.welvozo.squishedpea.listing.view.adapter.YmlAddToCartHandler
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel

/**
 * Fields are typed loosely so one class can serve both cards, but each must match the kind's
 * concrete type, or invoke throws ClassCastException.
 */
class AddToCartClickConfigurator(
    private val holder: RecyclerView.ViewHolder,
    private val binding: ViewBinding,
    private val productData: ProductData,
    private val target: Any,
    private val adapter: ListAdapter<*, *>,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // A null or non-helper value throws here, because the cast is to a non-null type.
        val helper = value as OnAddToCartButtonClickListenerHelper
        when (kind) {
            0 -> {
                // These locals shadow the fields with their cast types, so all casts fail together
                // before any callback is assigned.
                val holder = holder as PastPurchaseCarouselAdapter.ProductViewHolder
                val binding = binding as ItemPortraitProductResultBinding
                val data = target as PastPurchasesListViewModel.DataItem.ProductItem
                val adapter = adapter as PastPurchaseCarouselAdapter
                helper.also {
                    it.onIncreaseClick = AddToCartClickHandler(holder, binding, productData, data, 0)
                    it.onDecreaseClick = AddToCartClickHandler(holder, binding, productData, data, 1)
                    // The first argument differs per branch, 1 here and 14 for the YML card, with
                    // the same adapter and product.
                    it.onAddToCartClick = CancelOrderCallback(
                        1,
                        adapter,
                        productData
                    )
                }
            }
            else -> {
                val holder = holder as YMLProductAdapter.YMLCardViewHolder
                val binding = binding as ItemPdpYmlProductBinding
                val data = target as ProductYMLData
                val adapter = adapter as YMLProductAdapter
                helper.also {
                    it.onIncreaseClick = YmlAddToCartHandler(holder, binding, productData, data, 0)
                    it.onDecreaseClick = YmlAddToCartHandler(holder, binding, productData, data, 1)
                    it.onAddToCartClick = CancelOrderCallback(
                        14,
                        adapter,
                        productData
                    )
                }
            }
        }
    }

}
