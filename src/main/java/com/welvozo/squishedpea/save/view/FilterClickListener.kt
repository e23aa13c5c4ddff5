/*
 * Handles three actions of the coupon sort and filter screen, picked by branch: close, apply and
 * clear. Filters live in two maps on the coupons view model, pendingFacets and selectedFacets.
 * Closing copies the pending map into the selected one. Applying empties the pending map and
 * passes the sort and the selected facets back through the saved state handle. Clearing resets the
 * filters, the sort and the adapter's selection. Apply sets the static sortFilterShown flag and
 * clear resets it.
 */
package com.welvozo.squishedpea.save.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.qualtrics.QualtricsSdkHelper
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.qualtrics.digital.Qualtrics
import java.util.HashMap

class FilterClickListener(private val fragment: CouponSortFilterFragment, private val branch: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (branch) {
            0 -> {
                // Closing replaces the selected facets with the pending ones, so selected {a, b}
                // with pending {c} becomes selected {c} with an empty pending map.
                fragment.getCouponsViewModel().selectedFacets.clear()
                val selectedFacets: HashMap<String, Any> = fragment.getCouponsViewModel().selectedFacets
                val pendingFacets: HashMap<String, Any> = fragment.getCouponsViewModel().pendingFacets
                selectedFacets.putAll(pendingFacets)
                pendingFacets.clear()
                fragment.popBackStackToDefault()
                AnalyticsHelper.commonClickCall(event_name = "click filter close", text = "filter close", other_info = "Filter All Coupon")
            }
            1 -> {
                CouponSortFilterFragment.sortFilterShown = true
                // An unmatched id, including the -1 a RadioGroup reports when nothing is checked,
                // falls back to RECOMMENDED, the same as best match.
                when (fragment.binding.sortOptions.radioGroup.checkedRadioButtonId) {
                    R.id.best_match -> {
                        fragment.getCouponsViewModel().sortParam = "RECOMMENDED"
                    }
                    R.id.expires_earliest -> {
                        fragment.getCouponsViewModel().sortParam = "END_DATE_ASC"
                    }
                    R.id.save_most -> {
                        fragment.getCouponsViewModel().sortParam = "VALUE_DESC"
                    }
                    R.id.brand_name -> {
                        fragment.getCouponsViewModel().sortParam = "BRAND_ASC"
                    }
                    else -> {
                        fragment.getCouponsViewModel().sortParam = "RECOMMENDED"
                    }
                }
                // When the clear button reads select_all, the selected facets are emptied, so an
                // empty map is returned with the sort.
                if (fragment.binding.clearButton.text.equals(fragment.getString(R.string.select_all))) {
                    fragment.getCouponsViewModel().selectedFacets.clear()
                }
                fragment.getCouponsViewModel().pendingFacets.clear()
                // The result is stored under SORT_FILTER_KEY on the current back stack entry
                // before the pop, and the facets are stored as a Serializable HashMap.
                fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set("SORT_FILTER_KEY", Bundle().apply {
                    putString("SORT_PARAM_KEY", fragment.getCouponsViewModel().sortParam)
                    putSerializable("FACET_DATA_PARAM_KEY", fragment.getCouponsViewModel().selectedFacets)
                })
                AnalyticsHelper.commonClickCall(event_name = "click apply", text = "Apply", other_info = "Filter All Coupon")
                fragment.requireContext()?.let { context -> Qualtrics.instance().evaluateProject(QualtricsSdkHelper.QualtricsCallback(context)) }
                fragment.popBackStackToDefault()
            }
            else -> {
                // The clear event is logged only when some facet was selected before clearing.
                if (!fragment.getCouponsViewModel().selectedFacets.isEmpty()) {
                    AnalyticsHelper.commonClickCall(event_name = "click clear", text = "Clear", other_info = "Filter All Coupon")
                }
                fragment.getCouponsViewModel().clearFilters()
                // The sort is set to null before selectSortOption, so the radio selection is reset
                // from a null sort.
                fragment.getCouponsViewModel().sortParam = null
                fragment.selectSortOption(fragment.getCouponsViewModel().sortParam)
                fragment.getFacetsCouponAdapter().selectedIds.clear()
                fragment.getFacetsCouponAdapter().notifyDataSetChanged()
                CouponSortFilterFragment.sortFilterShown = false
                fragment.binding.clearButton.text = fragment.resources.getString(R.string.select_all)
            }
        }
    }
}
