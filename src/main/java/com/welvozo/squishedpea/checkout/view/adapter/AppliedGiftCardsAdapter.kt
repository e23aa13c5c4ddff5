package com.welvozo.squishedpea.checkout.view.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppliedGiftCardsQuery
import com.welvozo.squishedpea.utils.formatCurrency

/**
 * The gift cards applied to the order, one line each (card number and amount), as the gift card
 * screen lists them (written from GiftCardFragment, which creates it with an empty list).
 */
class AppliedGiftCardsAdapter(
    val lineItems: ArrayList<AppliedGiftCardsQuery.GiftCard?>
) : RecyclerView.Adapter<AppliedGiftCardsAdapter.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val card = lineItems[position]
        holder.textView.text = "${card?.cardNumber.orEmpty()} ${(card?.amount ?: 0.0).formatCurrency()}"
    }

    override fun getItemCount(): Int = lineItems.size
}
