/*
 * Holder for SponsorHorizontalAdapter's single wrapper row; its binding exposes the inner
 * RecyclerView.
 */
package com.welvozo.squishedpea.shop.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.databinding.ViewHorizontalWrapperBinding

class SponsorHorizontalViewHolder(
    val binding: ViewHorizontalWrapperBinding
) : RecyclerView.ViewHolder(binding.root)
