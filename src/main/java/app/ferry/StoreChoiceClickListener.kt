/*
 * Serves the close and action buttons of the store-choice bottom sheet. The public constructor
 * used fixes the mode, and each click logs an event under the page name Choose a Store with the
 * sheet's title text before dismissing it. The two constructors differ only in argument order,
 * which alone selects mode 0 or 1.
 */
package app.ferry

import android.view.View
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.databinding.LayoutDropFerryBottomsheetBinding
import com.welvozo.squishedpea.timeslot.DropFerryBottomSheetFragment
import com.welvozo.squishedpea.utils.toStringOrEmpty

class StoreChoiceClickListener private constructor(
    val mode: Int,
    val binding: LayoutDropFerryBottomsheetBinding,
    val fragment: DropFerryBottomSheetFragment
) : View.OnClickListener {

    // Close button: logs the close event and dismisses the sheet
    constructor(binding: LayoutDropFerryBottomsheetBinding, fragment: DropFerryBottomSheetFragment) :
        this(0, binding, fragment)

    // Action button: logs the action, runs the fragment's callback and dismisses the sheet
    constructor(fragment: DropFerryBottomSheetFragment, binding: LayoutDropFerryBottomsheetBinding) :
        this(1, binding, fragment)

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // The title text is read at click time, so the event reflects whatever the sheet
                // shows then.
                AnalyticsHelper.logClick(
                    fragment.closeEventName,
                    linkText = "Close",
                    pageName = "Choose a Store",
                    eventContent = binding.title.text.toStringOrEmpty()
                )
                fragment.dismiss()
            }
            else -> {
                AnalyticsHelper.logClick(
                    fragment.actionEventName,
                    linkText = fragment.actionLinkText,
                    pageName = "Choose a Store",
                    eventContent = binding.title.text.toStringOrEmpty()
                )

                // onAction may be null and is then skipped; when it is set, it runs before dismiss
                // is called.
                fragment.onAction?.invoke()
                fragment.dismiss()
            }
        }
    }
}
