/*
 * Shows weekly ad flyers as carousel tiles with a title, thumbnail and validity line, and passes
 * each tile tap to onFlyerClick with the flyer and its position. The title depends only on
 * position: the first tile gets the weekly ad title and every other tile the in-store title. The
 * validity line is chosen by matching the flyer's status against text from string resources. It
 * then formats a day-of-week name from the expiration date, or from the start date for the start
 * statuses.
 */
package com.welvozo.squishedpea.save.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welvozo.squishedpea.GetWeeklyAdFlyersQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemWeeklyAdTileBinding
import com.welvozo.squishedpea.utils.DateTimeFormatter

class WeeklyAdCarouselAdapter :
  ListAdapter<GetWeeklyAdFlyersQuery.WeeklyAdFlyer, WeeklyAdCarouselAdapter.CarouselHolder>(
    CarouselDiffUtil()
  ) {
  var onFlyerClick: ((GetWeeklyAdFlyersQuery.WeeklyAdFlyer, Int) -> Unit)? = null
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselHolder {
    return CarouselHolder(
      ItemWeeklyAdTileBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )
  }

  override fun onBindViewHolder(holder: CarouselHolder, position: Int) {
    val context = holder.itemView.context
    val item = getItem(position)

    holder.titleView.text =
      if (position == 0) context.getString(R.string.weekly_ad_tile_title)
      else context.getString(R.string.in_store_tile_title)
    // Reads bindingAdapterPosition at tap time, so the reported index follows later moves, and is
    // RecyclerView.NO_POSITION when the holder has no current adapter position.
    holder.itemView.setOnClickListener {
      onFlyerClick?.invoke(
        item,
        holder.bindingAdapterPosition
      )
    }

    // Shows the placeholder drawable while the thumbnail loads.
    Glide.with(context)
      .load(item.thumbnailUrl)
      .placeholder(R.drawable.placehlder_weekly_ad)
      .into(holder.thumbnailView)

    holder.validityView.text =
      when (item.status) {
        // Status matches by equality with resource text, so which branch runs follows those
        // strings' values in the current locale.
        context.getString(R.string.save_tile_new) -> context.getString(
          R.string.new_item_valid,
          item.expirationDate?.let { DateTimeFormatter.getDayOfWeekName(it) })
        // Expiring and expired statuses get the same text as new and as unmatched statuses; a
        // missing date passes null to the format.
        context.getString(R.string.save_tile_expiring), context.getString(R.string.save_tile_expired) -> context.getString(
          R.string.new_item_valid,
          item.expirationDate?.let { DateTimeFormatter.getDayOfWeekName(it) })
        // Example: a flyer whose status equals the started text formats its start date's day name
        // with start_end_item_expired.
        context.getString(R.string.save_tile_start), context.getString(R.string.save_tile_started) -> context.getString(
          R.string.start_end_item_expired,
          item.startDate?.let { DateTimeFormatter.getDayOfWeekName(it) })
        else -> context.getString(
          R.string.new_item_valid,
          item.expirationDate?.let { DateTimeFormatter.getDayOfWeekName(it) })
      }
  }

  class CarouselDiffUtil : DiffUtil.ItemCallback<GetWeeklyAdFlyersQuery.WeeklyAdFlyer>() {
    override fun areItemsTheSame(
      oldItem: GetWeeklyAdFlyersQuery.WeeklyAdFlyer,
      newItem: GetWeeklyAdFlyersQuery.WeeklyAdFlyer
    ): Boolean {
      return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: GetWeeklyAdFlyersQuery.WeeklyAdFlyer, newItem: GetWeeklyAdFlyersQuery.WeeklyAdFlyer): Boolean {
      // Equal hash codes count as unchanged content, so such a tile is not rebound on submitList.
      return oldItem.hashCode() == newItem.hashCode()
    }
  }

  class CarouselHolder(binding: ItemWeeklyAdTileBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val titleView: TextView = binding.tvWeeklyAdTitle
    val thumbnailView: ImageView = binding.imgWeeklyAdThumbnail
    val validityView: TextView = binding.tvWeeklyAdValidity
    val laySubRoot: ConstraintLayout = binding.laySubRoot
    val layContent: LinearLayout = binding.layContent
  }
}
