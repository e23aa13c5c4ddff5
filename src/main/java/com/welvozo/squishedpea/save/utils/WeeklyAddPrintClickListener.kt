/*
 * Click listener that collapses the save sheet, builds an app deep link to the method selector
 * screen carrying the flyer URL, publication id and validity dates, navigates to it from the
 * fragment, and then hides the sheet container.
 */
package com.welvozo.squishedpea.save.utils

import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvozo.squishedpea.databinding.BottomsheetSaveBinding
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.toStringOrEmpty

class WeeklyAddPrintClickListener(
    val behavior: BottomSheetBehavior<*>?,
    val binding: BottomsheetSaveBinding,
    val fragment: Fragment,
    val sfmlUrl: String,
    val publicationId: String,
    val validTo: String?,
    val validFrom: String?
): View.OnClickListener{
    override fun onClick(view: View?) {
        WeeklyAdsUtils.collapseSheet(behavior, binding.saveBottomSheet)
        // Null dates are turned into strings with toStringOrEmpty before being appended as query
        // parameters.
        val validToText = validTo.toStringOrEmpty()
        val validFromText = validFrom.toStringOrEmpty()

        val deepLinkUri = Uri.Builder()
            .scheme("app")
            .authority("MethodSelectorScreenFragment")
            .appendQueryParameter("from_screen", "NavigationToWeeklyAddPrintView")
            .appendQueryParameter("fromForwardScreen", true.toStringOrEmpty())
            .appendQueryParameter("sfmlUrl", sfmlUrl)
            .appendQueryParameter("publicationId", publicationId)
            .appendQueryParameter("validTo", validToText)
            .appendQueryParameter("validFrom", validFromText)
            .build()
        fragment.navigateToUri(deepLinkUri, null)

        // The container is hidden only after the navigation call, and it stays hidden until
        // bindBottomSheet makes it visible again.
        binding.saveBottomsheetContainer.visibility = View.GONE
    }
}
