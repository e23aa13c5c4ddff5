/*
 * Helpers that drive the save bottom sheet and weekly ad navigation. bindBottomSheet fills the
 * sheet, gives it a green background, expands it and wires listeners that later call collapseSheet
 * to drop the background and collapse it, while hideBottomSheet collapses the sheet whatever its
 * state. getPriceText chooses between multiple pricing and the plain price text.
 */
package com.welvozo.squishedpea.save.utils

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvozo.squishedpea.GetWeeklyAdItemsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.BottomsheetSaveBinding
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.toStringOrEmpty
import kotlinx.coroutines.ExperimentalCoroutinesApi
import app.click.ClickHandler

@ExperimentalCoroutinesApi
object WeeklyAdsUtils {

    /**
     * This method for hiding green overlay on bottomsheet
     */
    fun collapseSheet(
        behavior: BottomSheetBehavior<*>?,
        savedBottomSheet: ConstraintLayout
    ) {
        // The background is cleared even when behavior is null or the sheet is not expanded.
        savedBottomSheet.background = null
        behavior?.let {
            // Only an expanded sheet is changed; any other state is left as it is.
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * Clears the green overlay and collapses the sheet, whatever state it is in.
     */
    fun hideBottomSheet(
        behavior: BottomSheetBehavior<*>?,
        savedBottomSheet: ConstraintLayout
    ) {
        savedBottomSheet.background = null
        // A null behavior still gets the background cleared.
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun getPriceText(weeklyAdItem: GetWeeklyAdItemsQuery.Product, context: Context): String {
        // Multiple pricing is shown only when a valid multiple price is present
        return when (weeklyAdItem.multiplePrice?.isNaN() == false) {
            // This branch runs only for a non-null, non-NaN multiplePrice such as 3.0; a null or
            // NaN value makes the check false and falls through to priceText. The label gets a
            // trailing space, and the amount and unit are joined by a space.
            true -> {
                context.getString(
                    R.string.price_for_multiples,
                    weeklyAdItem.multiplePriceLabel.toStringOrEmpty() + " ",
                    weeklyAdItem.multiplePriceAmount.toStringOrEmpty() + " " + weeklyAdItem.multiplePriceUnit.toStringOrEmpty()
                )
            }

            false -> {
                weeklyAdItem.priceText.toStringOrEmpty()
            }
        }
    }


    /**
     * Does nothing when bindingSaveBottomSheet is null; each call replaces the sheet's listeners
     * with new ones that capture the given behavior, fragment and flyer values.
     */
    fun bindBottomSheet(
        title: String?,
        subTitle: String?,
        hasAllSales: Boolean,
        bindingSaveBottomSheet: BottomsheetSaveBinding?,
        behavior: BottomSheetBehavior<*>?,
        fragment: Fragment,
        sfmlUrl: String,
        publicationId: String,
        validTo: String?,
        validFrom: String?,
        allSalesText: String?,
        onAllSalesClick: (() -> Unit)?
    ) {

        bindingSaveBottomSheet?.let { binding ->
            binding.tvBottomsheetTitle.text = title
            binding.tvBottomsheetSubtitle.text = subTitle

            // Set "All sales" button
            binding.tvBottomsheetSwitchToPickUpOrInstore.isVisible = hasAllSales
            // hasAllSales shows the all-sales button and the switch text together and hides
            // continue, so the sheet offers one set or the other.
            binding.btnAllSales.isVisible = hasAllSales
            allSalesText?.let {
                // A null or empty allSalesText keeps the button's current label.
                if (it.isNotEmpty()) {
                    binding.btnAllSales.text = it
                }
            }

            // Set "continue" button
            binding.btnBottomsheetContinue.isGone = hasAllSales

            binding.saveBottomsheetContainer.visibility = View.VISIBLE
            binding.saveBottomSheet.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.bg_green_md_top_rounded
            )

            // Expanding after setting the green background gives the state that collapseSheet
            // later undoes.
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED

            // One listener is shared by the sheet, the close button and the continue button, so
            // tapping any of them collapses the sheet.
            val collapseBottomSheet = BottomSheetCollapseListener(behavior, binding)
            binding.saveBottomSheet.setOnClickListener(collapseBottomSheet)
            binding.btnBottomsheetClose.setOnClickListener(collapseBottomSheet)
            binding.btnBottomsheetContinue.setOnClickListener(collapseBottomSheet)

            // Set the "All sales" button click listener
            binding.btnAllSales.setOnClickListener(
                ClickHandler(19, behavior, binding, onAllSalesClick)
            )

            binding.tvBottomsheetSwitchToPickUpOrInstore.setOnClickListener(
                WeeklyAddPrintClickListener(
                    behavior,
                    binding,
                    fragment,
                    sfmlUrl,
                    publicationId,
                    validTo,
                    validFrom
                )
            )
        }
    }

    /**
     * Opens the weekly ad of the given flyer in the storefront screen. The note is the label of the
     * sheet's all-sales button and is not passed on; the context only has to be alive.
     */
    fun onViewWeeklyAdClick(
        context: Context,
        sfmlUrl: String,
        publicationId: String,
        note: String?,
        fragment: Fragment
    ) {
        // Validity dates and service type are sent empty, isFromWeeklyAd is false, and
        // loadWithoutUrl is true only when sfmlUrl is empty.
        fragment.navigateToUri(
            DeeplinkConstant.storefrontUri(
                sfmlUrl = sfmlUrl,
                publicationId = publicationId,
                validTo = "",
                validFrom = "",
                serviceType = "",
                loadWithoutUrl = sfmlUrl.isEmpty(),
                isFromWeeklyAd = false
            ),
            null
        )
    }

}
