package com.welvozo.squishedpea.rewards.view.adapter

import android.content.DialogInterface
import android.view.View
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The confirm button of the "buy this offer" dialog: shows the header's activation progress and
 * asks the adapter's owner to activate the offer [offerId].
 */
@ExperimentalCoroutinesApi
class ConfirmOfferClickListener(
    private val header: SpecialOfferProductAdapter.SpecialOfferHeaderViewHolder,
    private val adapter: SpecialOfferProductAdapter,
    private val offerId: String?,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        with(header.binding.activateButtonLayout) {
            btnSpecialOfferActivate.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        }
        adapter.onOfferConfirmed?.invoke(offerId)
    }
}
