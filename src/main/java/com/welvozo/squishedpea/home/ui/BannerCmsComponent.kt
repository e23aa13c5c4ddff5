package com.welvozo.squishedpea.home.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.CmsContentV2HomeQuery
import com.welvozo.squishedpea.home.ui.adapter.HeroBannerAdapter

/**
 * The home screen's CMS banner strip: a horizontal list of the home page carousel banners.
 */
class BannerCmsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val bannerAdapter = HeroBannerAdapter()

    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = bannerAdapter
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows [banners] in place of the current ones. */
    fun updateBannerRecyclerView(banners: List<CmsContentV2HomeQuery.HomePageCarousel>?) {
        bannerAdapter.submitList(banners)
    }
}
