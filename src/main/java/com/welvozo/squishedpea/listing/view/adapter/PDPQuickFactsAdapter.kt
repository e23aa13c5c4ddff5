/*
 * Shows quick-fact rows, each a title plus an image that Glide loads from the pair's second value.
 * Each row layout holds two image views. Rows titled with one of two exact rating names load into
 * the colour image view, and every other row loads into the plain one. The unused view is made
 * invisible, so it keeps its space.
 */
package com.welvozo.squishedpea.listing.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.databinding.QuickFactsRowBinding
import com.welvozo.squishedpea.listing.data.model.QuickFactPair

class PDPQuickFactsAdapter :
    ListAdapter<QuickFactPair, PDPQuickFactsAdapter.QuickFactsViewHolder>(
        PDPQuickFactsDiffCallback()
    ) {

    inner class QuickFactsViewHolder(binding: QuickFactsRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val titleView = binding.tvFactTitle
        val imageView = binding.ivFactImage
        val colorImageView = binding.ivColorFactImage
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuickFactsViewHolder {
        val binding =
            QuickFactsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuickFactsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QuickFactsViewHolder, position: Int) {
        val item = getItem(position)
        val title = item.first
        holder.titleView.text = title

        // Special handling for Sustainability Rating and Guiding Stars Rating - both use Glide
        if (title.contentEquals("Sustainability Rating")) {
            holder.imageView.visibility = View.INVISIBLE
            holder.colorImageView.visibility = View.VISIBLE
            Glide.with(holder.colorImageView.context)
                .load(item.second)
                .into(holder.colorImageView)
            return
        } else if (title.contentEquals("Guiding Stars Rating")) {
            holder.imageView.visibility = View.INVISIBLE
            holder.colorImageView.visibility = View.VISIBLE
            Glide.with(holder.colorImageView.getContext())
                .load(item.second)
                .into(holder.colorImageView)
            return
        }
        // Both visibilities are reset on each bind because holders are recycled; a holder that
        // last showed a rating would otherwise keep its colour view visible.
        holder.colorImageView.visibility = View.INVISIBLE
        holder.imageView.visibility = View.VISIBLE
        Glide.with(holder.imageView.context)
            .load(item.second)
            .into(holder.imageView)
    }

    companion object
}
