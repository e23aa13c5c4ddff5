/*
 * Runs one of several ApplySnapBenefitFragment callbacks behind a single Function0, with caseIndex
 * choosing the behaviour on each invoke. The result handler passes cases 2, 3 and 4 as dialog
 * actions.
 */
package com.welvozo.squishedpea.payment.view

import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

// Cases 0 and 1 supply the view model factory; the others are dialog and UI callbacks.
internal class ApplySnapBenefitAction(
    private val fragment: ApplySnapBenefitFragment,
    private val caseIndex: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                return fragment.viewModelFactory
            }
            1 -> {
                return fragment.viewModelFactory
            }
            2 -> {
                // The balance is re-fetched only when the amount LiveData holds a value, and a
                // null amount does nothing.
                fragment.viewModel.amountLiveData.value?.let { fragment.viewModel.fetchSnapBalance(it) }
            }
            3 -> {
                fragment.popBackStackToDefault(null, 3)
            }
            else -> {
                fragment._binding?.snapAmountInput?.requestFocus()
            }
        }
        return Unit
    }
}
