/*
 * Supplies totalPages empty pages, one for each onboarding step. Each page is a blank FrameLayout
 * that fills the whole area and carries only its page number as a content description.
 */
package com.welvozo.squishedpea.rewards.view.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.rewards.view.WalletOnboardingLandingBottomSheetFragment

/**
 * The pages of the wallet onboarding sheet, one per step ([totalPages] of them); the sheet's tabs
 * and buttons move between them.
 */
class WalletOnboardingViewPagerAdapter(
    private val fragment: WalletOnboardingLandingBottomSheetFragment,
) : RecyclerView.Adapter<WalletOnboardingViewPagerAdapter.PageViewHolder>() {

    /**
     * This is a plain property, so setting it does not notify the adapter and the page count
     * changes only when the adapter is refreshed.
     */
    var totalPages: Int = 0

    override fun getItemCount(): Int = totalPages

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
        PageViewHolder(
            FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        )

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // Page numbers start at 1, so position 0 is described as "1".
        holder.itemView.contentDescription = (position + 1).toString()
    }

    class PageViewHolder(view: FrameLayout) : RecyclerView.ViewHolder(view)
}
