package com.welvozo.squishedpea.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.welvozo.squishedpea.R

/**
 * The bar above a product or coupon list with its filter and sort buttons, and a clear button
 * shown while filters are applied. Its clicks go to [listener], which
 * [setOnViewClickListener] sets.
 */
class PeapodFilterBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What the bar's buttons do. */
    interface OnFilterBarViewClickListener {
        fun onFilterClicked()
        fun onSortClicked()
        fun onClearFilterClicked()
    }

    var listener: OnFilterBarViewClickListener? = null

    /** The list's title at the bar's start, shown once [setTitle] gives one. */
    private val titleView = TextView(context).apply { visibility = GONE }
    private val filterButton = TextView(context).apply { text = context.getString(R.string.filter_facets) }
    private val sortButton = TextView(context).apply { text = context.getString(R.string.sort_by) }
    private val clearButton = TextView(context).apply {
        text = context.getString(R.string.clear_filters)
        visibility = GONE
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(titleView)
        addView(filterButton)
        addView(sortButton)
        addView(clearButton)
        filterButton.setOnClickListener(FilterBarClickListener(this, 0))
        sortButton.setOnClickListener(FilterBarClickListener(this, 1))
        clearButton.setOnClickListener { listener?.onClearFilterClicked() }
    }

    /** Sets what the buttons do; this replaces any listener set before. */
    fun setOnViewClickListener(init: OnFilterBarViewClickListenerHelper.() -> Unit) {
        listener = OnFilterBarViewClickListenerHelper().apply(init)
    }

    /** The list's title, as a property (the clipped coupons screen sets it so). */
    var title: CharSequence?
        get() = titleView.text
        set(value) = setTitle(value?.toString().orEmpty())

    /** Takes the applied filters off the bar: the clear button goes. */
    fun clearFilters() = setFiltersApplied(false)

    fun setTitle(title: String) {
        titleView.text = title
        titleView.visibility = VISIBLE
    }

    /** Whether the filter and sort buttons take taps. */
    fun setFilterEnabled(isEnabled: Boolean) {
        filterButton.isEnabled = isEnabled
        sortButton.isEnabled = isEnabled
    }

    /** Shows the clear button while filters are applied. */
    fun setFiltersApplied(isApplied: Boolean) {
        clearButton.visibility = if (isApplied) VISIBLE else GONE
    }
}
