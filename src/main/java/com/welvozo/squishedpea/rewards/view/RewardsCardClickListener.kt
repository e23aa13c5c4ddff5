package com.welvozo.squishedpea.rewards.view

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The rewards card screen's buttons; index picks the button: 0 the card's info icon, 1 changing the
 * wallet's payment method, 2 setting the wallet up, 3 the wallet's info icon, any other the
 * toolbar's back arrow.
 */
@ExperimentalCoroutinesApi
class RewardsCardClickListener(
    private val fragment: RewardsCardFragment,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> showInfo(R.string.rewards_card_tooltip_label_text)
            1 -> fragment.navigateWithDirections(
                ActionOnlyNavDirections(R.id.action_rewardsCardFragment_to_paymentListFragment)
            )
            2 -> fragment.navigateWithDirections(
                ActionOnlyNavDirections(R.id.action_rewardsCardFragment_to_setupPayByBankFragment)
            )
            3 -> showInfo(R.string.wallet_landing_header_text)
            else -> fragment.findNavController().navigateUp()
        }
    }

    private fun showInfo(messageId: Int) {
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(messageId)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
