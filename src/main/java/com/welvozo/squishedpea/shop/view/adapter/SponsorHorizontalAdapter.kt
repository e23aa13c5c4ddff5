/*
 * Wraps a SponsoredProductAdapter in a one-row adapter whose row is a horizontal RecyclerView,
 * hidden when the sponsored list is empty. scrollPosition keeps the inner list's horizontal offset
 * across rebinds. A scroll listener stores the offset, and the next bind scrolls back by that
 * amount before drawing.
 */
package com.welvozo.squishedpea.shop.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.databinding.ViewHorizontalWrapperBinding
import com.welvozo.squishedpea.listing.view.adapter.SponsoredProductAdapter

class SponsorHorizontalAdapter(
    val sponsoredAdapter: SponsoredProductAdapter
) :
    RecyclerView.Adapter<SponsorHorizontalViewHolder>() {

    /**
     * Horizontal offset of the inner list in pixels, taken from computeHorizontalScrollOffset. It
     * stays 0 until a scroll is reported.
     */
    var scrollPosition = 0

    override fun getItemCount(): Int {
        // Always one row, even when there are no sponsored products; the bind hides it in that
        // case.
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        // A single fixed type, because this adapter has only one kind of row.
        return 3333
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SponsorHorizontalViewHolder {
        return SponsorHorizontalViewHolder(
            ViewHorizontalWrapperBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: SponsorHorizontalViewHolder, position: Int) {
        holder.binding.apply {
            root.apply {
                this@SponsorHorizontalAdapter.sponsoredAdapter.apply {
                    // The offset is copied before any scrolling, because scrollBy reports scrolls
                    // that rewrite the field. A saved 240 is therefore replayed as 240.
                    val scrollPosition = this@SponsorHorizontalAdapter.scrollPosition
                    // Keeps the latest horizontal offset so a rebind restores it
                    val onScrolled: (Int) -> Unit = {
                        this@SponsorHorizontalAdapter.scrollPosition = it
                    }
                    // An empty sponsored list sets the wrapper root to GONE, so it takes no space.
                    if (currentList.isNotEmpty()) {
                        visibility = View.VISIBLE
                        // A new layout manager starts at offset 0. This is why the saved offset is
                        // replayed with scrollBy.
                        val layoutManager: LinearLayoutManager =
                            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        holder.binding.recyclerView.apply {
                            this.layoutManager = layoutManager
                            this.adapter = this@SponsorHorizontalAdapter.sponsoredAdapter
                            // Waits until layout is done so that there are items to scroll. For
                            // example, a saved 240 moves the list 240 px right from the start.
                            doOnPreDraw { holder.binding.recyclerView.scrollBy(scrollPosition, 0) }
                            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                    // Stores the absolute offset rather than summing dx, so the
                                    // saved value does not depend on how many scroll events
                                    // arrive.
                                    val getCurrentScrollX = recyclerView.computeHorizontalScrollOffset()
                                    onScrolled.invoke(getCurrentScrollX)
                                }
                            })
                        }

                    } else {
                        visibility = View.GONE
                    }
                }
            }
        }
    }

}
