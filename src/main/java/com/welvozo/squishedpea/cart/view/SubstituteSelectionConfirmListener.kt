/*
 * Handles the dialog's two buttons, chosen by id. Id 0 opens a bottom sheet that cannot be
 * cancelled and explains the best comparable option, then logs the info link click. Any other id
 * confirms the choice. It uses the checked radio option, or else the first flagged adapter item,
 * to build a SelectedSubstituteData. It then shows loading and asks substitutionViewModel to
 * update the order item. Confirming does nothing while inputBundle is null.
 */
package com.welvozo.squishedpea.cart.view

import android.os.Bundle
import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.type.SubstituteType
import com.welvozo.squishedpea.view.TitleAndContentBottomSheetFragment

class SubstituteSelectionConfirmListener(
    val fragment: SubstituteSelectionDialogFragment, val id: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val parentFragmentManager = fragment.parentFragmentManager
                val title = fragment.getString(R.string.cart_best_comparable)
                val content = fragment.getString(R.string.cart_best_comparable_info)
                val titleAndContentBottomSheetFragment = TitleAndContentBottomSheetFragment()
                // With isCancelable false, back presses and taps outside the sheet do not dismiss
                // it.
                titleAndContentBottomSheetFragment.isCancelable = false
                val args = Bundle()
                args.putString("Title", title)
                args.putString("Content", content)
                // The title and content reach the sheet only through this arguments Bundle.
                titleAndContentBottomSheetFragment.arguments = args
                titleAndContentBottomSheetFragment.show(parentFragmentManager, "Title And Content BottomSheet Fragment")
                AnalyticsHelper.logClick(
                    label = fragment.getString(R.string.substitute_analytics_info_link),
                    category = fragment.getString(R.string.substitute_analytics_info_category),
                    siteSection = fragment.getString(R.string.substitute_analytics_subsection),
                    siteCategory = fragment.getString(R.string.substitute_analytics_feature)
                )
            }
            else -> {
                // With no input bundle there is no item id to update, so the confirm tap has no
                // effect.
                fragment.inputBundle?.let { bundle ->
                    val currentSelection: SubstituteSelectionDialogFragment.SelectedSubstituteData
                    // The checked radio options take priority over the list selection, and best
                    // comparable is tested first.
                    if (fragment.binding!!.bestComparableOption.isChecked) {
                        currentSelection = SubstituteSelectionDialogFragment.SelectedSubstituteData("", SubstituteType.BEST_COMPARABLE)
                    } else {
                        if (!fragment.binding!!.doNotSubstituteOption.isChecked) {
                            // When neither radio option is checked the choice is a recommended
                            // product, and the type stays RECOMMENDED_SUBSTITUTE even when no item
                            // is flagged and the id is empty.
                            currentSelection = SubstituteSelectionDialogFragment.SelectedSubstituteData(
                                fragment.substituteAdapter.currentList.firstOrNull { it.isSelected }?.id ?: "",
                                SubstituteType.RECOMMENDED_SUBSTITUTE
                            )
                        } else {
                            currentSelection = SubstituteSelectionDialogFragment.SelectedSubstituteData("", SubstituteType.DO_NOT_SUBSTITUTE)
                        }
                    }
                    // Loading is shown before the request starts.
                    fragment.showLoading(true)
                    // A missing order id is sent as an empty string.
                    fragment.substitutionViewModel.updateSubstitute(
                        fragment.order.orderId ?: "",
                        bundle.itemId,
                        currentSelection.productId,
                        currentSelection.substituteType
                    )
                }
            }
        }

    }
}
