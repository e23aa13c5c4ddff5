/*
 * Supplies a spinner's views from two string lists indexed by the same position: the drop-down
 * rows take entries from items, and the closed spinner view takes entries from dropDownItems. Each
 * call inflates a new text view. The count comes from items, which is the list passed to
 * ArrayAdapter.
 */
package com.welvozo.squishedpea.rewards.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import com.welvozo.squishedpea.R

class DonateSpinnerAdapter(context: Context, private val items: List<String>, private val dropDownItems: List<String>) :
    ArrayAdapter<String>(context, R.layout.fragment_donate_rewards_items_selection_list, items) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val textView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_rewards_donation_selection_row, parent, false
        ) as AppCompatTextView

        textView.text = items[position]
        return textView
    }

    /**
     * Because the count comes from items, dropDownItems must hold at least as many entries, or
     * this throws IndexOutOfBoundsException.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val textView = LayoutInflater.from(parent.context).inflate(
            R.layout.fragment_donate_rewards_items_selection_list, parent, false
        ) as AppCompatTextView

        textView.text = dropDownItems[position]
        return textView
    }
}
