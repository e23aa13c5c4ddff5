/*
 * Serves as one focus listener for several screens, with kind deciding how first and second are
 * cast and what happens. Kinds 0, 2 and 3 act only when the view gains focus. They read the
 * holder's absolute adapter position and pass the item's product, its product id, or the position
 * itself to a nullable adapter callback. Kind 1 does nothing, and any other kind treats first as
 * an email-validity flag. The flag is captured at construction, so it reflects validity then, not
 * at the moment focus is lost.
 */
package com.welvozo.squishedpea.home.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.listing.view.adapter.AllSalesHorizontalAdapter
import com.welvozo.squishedpea.listing.view.adapter.SponsoredProductAdapter
import com.welvozo.squishedpea.listing.view.adapter.YMLProductAdapter
import com.welvozo.squishedpea.registration.view.CreateLoyaltyCardFragment
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel

class FocusChangeHandler(private val kind: Int, private val first: Any?, private val second: Any?) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val adapterPastPurchaseCarousel = this.first as PastPurchaseCarouselAdapter
                val holder = this.second as RecyclerView.ViewHolder
                if (hasFocus) {
                    // getOrNull gives null when the position is NO_POSITION (-1) or past the list
                    // end, so a detached holder or a non-product item triggers no callback.
                    val item = adapterPastPurchaseCarousel.currentList.getOrNull((holder as PastPurchaseCarouselAdapter.ProductViewHolder).absoluteAdapterPosition)
                    (item as? PastPurchasesListViewModel.DataItem.ProductItem)?.let { adapterPastPurchaseCarousel.removeListener?.invoke(it.mProduct) }
                }
            }
            1 -> {
                // No action on focus change for this adapter.
                val adapterAllSaleHorizontal = this.first as AllSalesHorizontalAdapter
                // The casts still run, so wrong argument types throw even though this branch does
                // nothing else.
                val holder = this.second as AllSalesHorizontalAdapter.AllSalesHorizontalCardViewHolder
            }
            2 -> {
                val adapterProductSponsored = this.first as SponsoredProductAdapter
                val holder = this.second as SponsoredProductAdapter.SponsoredCardViewHolder
                if (hasFocus) {
                    // The callback is still invoked, with null, when the position has no item or
                    // the product id is missing.
                    adapterProductSponsored.onVisibilityChange?.invoke(adapterProductSponsored.currentList.getOrNull(holder.absoluteAdapterPosition)?.productData?.productId)
                }
            }
            3 -> {
                val adapterYmlProduct = this.first as YMLProductAdapter
                val holder = this.second as YMLProductAdapter.YMLCardViewHolder
                if (hasFocus) {
                    // The raw position is passed unchecked, so it can be -1 for a holder no longer
                    // bound.
                    adapterYmlProduct.onItemSelected?.invoke(holder.absoluteAdapterPosition)
                }
            }
            else -> {
                val isEmailValid = this.first as Boolean;
                val createLoyaltyCardFragment = this.second as CreateLoyaltyCardFragment

                // The error appears only when focus leaves the field; gaining focus never shows or
                // clears it.
                if (!hasFocus && !isEmailValid) {
                    val htmlErrorMessage =
                        createLoyaltyCardFragment.getString(R.string.email_error_message)
                    createLoyaltyCardFragment.binding.layoutEmail.showValidationErrorMessageWithNullCheck(
                        htmlErrorMessage
                    )
                }
            }
        }
    }

}
