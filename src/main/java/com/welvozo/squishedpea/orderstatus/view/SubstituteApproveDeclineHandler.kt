/*
 * Turns a shopper's decision on a substitute into an update request: branch 0 rejects it and any
 * other branch accepts it. Both branches show the spinner, store the decision on the view model,
 * and then send a one-item list to updateSubstitutions. OrderStatusFragmentHandler branch 2 reads
 * the stored decision when the result arrives to update the matching row.
 */
package com.welvozo.squishedpea.orderstatus.view

import android.view.View
import com.welvozo.squishedpea.databinding.FragmentOrderStatusBinding
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.type.SubstituteActionInfo
import com.welvozo.squishedpea.type.SubstitutionAction

class SubstituteApproveDeclineHandler(
    val binding: FragmentOrderStatusBinding,
    val fragment: OrderStatusFragment,
    val branch: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(
        it: Any?
    ) {

        when (branch) {
            0 -> {
                val substituteApproveDeclineData = it as OrderStatusViewModel.SubstituteApproveDeclineData

                binding.progressBarLayout.progressBar.visibility = View.VISIBLE
                // The decision is stored before the request, so the result handler updates the row
                // for this item and not an earlier one.
                fragment.viewModel.substituteApproveDeclineData = substituteApproveDeclineData
                // Each request carries the ordered product id and the substitute's id, paired with
                // REJECT here.
                fragment.viewModel.updateSubstitutions(listOf(
                     SubstituteActionInfo(
                        substituteApproveDeclineData.productId,
                        substituteApproveDeclineData.substituteProductId,
                        SubstitutionAction.REJECT
                    )
                ))
            }

            else -> {
                val substituteApproveDeclineData = it as OrderStatusViewModel.SubstituteApproveDeclineData
                binding.progressBarLayout.progressBar.visibility = View.VISIBLE
                // As in branch 0, the decision is stored before the request.
                fragment.viewModel.substituteApproveDeclineData = substituteApproveDeclineData

                // This is the same request as branch 0, except that it carries ACCEPT.
                fragment.viewModel.updateSubstitutions(listOf(
                    SubstituteActionInfo(
                        substituteApproveDeclineData.productId,
                        substituteApproveDeclineData.substituteProductId,
                        SubstitutionAction.ACCEPT
                    )
                ))
            }
        }
    }
}
