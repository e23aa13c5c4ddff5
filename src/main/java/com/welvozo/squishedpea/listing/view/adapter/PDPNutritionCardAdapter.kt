/*
 * Shows nutrition fact cards, binding each pair's first value as the title and its second value as
 * the calorie text. Updates go through ListAdapter, so rows are diffed with
 * PDPNutritionCardDiffCallback instead of being redrawn wholesale.
 */
package com.welvozo.squishedpea.listing.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.databinding.PdpNutritionFactCardBinding
import com.welvozo.squishedpea.listing.data.model.NutritionFactPair

class PDPNutritionCardAdapter :
    ListAdapter<NutritionFactPair, PDPNutritionCardAdapter.PDPNutritionCardViewHolder>(PDPNutritionCardDiffCallback()) {

    inner class PDPNutritionCardViewHolder(binding: PdpNutritionFactCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The views are looked up once per holder, so each bind only sets text.
         */
        val titleView = binding.tvPdpNutritionTitle
        val calorieView = binding.tvPdpCalorieValue
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PDPNutritionCardViewHolder {
        val binding = PdpNutritionFactCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return PDPNutritionCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PDPNutritionCardViewHolder, position: Int) {
        val item = getItem(position)
        holder.titleView.text = item.first
        holder.calorieView.text = item.second
    }
}
