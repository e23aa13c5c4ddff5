/*
 * Handles the time-slot selector screen's callbacks and observed states, choosing one branch by an
 * integer kind fixed at construction, so one class can serve as several listeners. Kind 0 handles
 * a picked date, kind 1 a picked slot, kind 2 opens the restricted-items bottom sheet, kind 3
 * renders TimeSlotState, kind 4 reacts to CartDeleteState, and any other kind logs a day event.
 * Kind 1 publishes a SelectedSlot state, which is the type that kind 3's SelectedSlot case
 * renders, and that case saves orderTime, which kind 0 later reports. Each branch casts value to
 * the type it needs, so a wrong or null argument throws.
 */
package com.welvozo.squishedpea.timeslot.view

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvozo.squishedpea.GetTimeSlotsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.timeslot.view.adapter.RestrictedItemAdapter
import com.welvozo.squishedpea.timeslot.view.adapter.SlotItemData
import com.welvozo.squishedpea.timeslot.viewmodal.CartDeleteState
import com.welvozo.squishedpea.timeslot.viewmodal.TimeSlotIntent
import com.welvozo.squishedpea.timeslot.viewmodal.TimeSlotState
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.extension.popBackStackTo
import com.welvozo.squishedpea.utils.formatCount
import com.welvozo.squishedpea.view.MainActivity
import timber.log.Timber

/**
 * Implements the one-argument function type, so an instance can be passed wherever an (Any?) ->
 * Any callback is taken; kind never changes after construction.
 */
class TimeSlotSelectorHandler(
   val fragment: TimeSlotSelectorFragment,
   val kind: Int
) : (Any?) -> Any {
   override fun invoke(value: Any?): Any {
      when (kind) {
         0 -> {
            // The date string is passed unchanged to FetchTimeSlot below.
            val date = value as String
            val lm =
               fragment.binding.rvTimeSlotList.layoutManager as LinearLayoutManager
            // visibleDays is the difference of the layout manager's g1() and f1() values and is
            // sent to analytics as a string.
            val visibleDays = lm.g1() - lm.f1()
            // These are the fragment's current values, so the event describes the choice the user
            // is leaving.
            val prevDate = fragment.selectedDate
            val prevDateSlot = fragment.orderTime
            // Nothing is logged until both a date and a time have been chosen; on the first pick
            // either value is blank.
            if (prevDate.isNotBlank() && prevDateSlot.isNotBlank()) {
               fragment.viewModel.trackTimeSlotEvent(
                  fragment.serviceLabel,
                  "select order day",
                  visibleDays.toString(),
                  (DateTimeFormatter.formatDate(
                     prevDate
                  ) ?: "") + "|" + prevDateSlot,
                  fragment.screenNameDay
               )
            }
            // The adapter's selectedPosition is reset to -1 before the fetch for the new date is
            // requested.
            fragment.timeSlotSelectorItemAdapter.selectedPosition = -1
            fragment.viewModel.processIntent(
               TimeSlotIntent.FetchTimeSlot(date)
            )
            // The SlotResult case of kind 3 may show the note again for the new day's slots.
            fragment.binding.tvZipNotes.visibility = View.GONE
         }

         1 -> {
            val slot = value as GetTimeSlotsQuery.Slot
            val viewModel = fragment.viewModel
            // Copies the slot field by field into a SelectedSlot, except that serviceType comes
            // from the view model, not from the slot.
            val selectedSlot = GetTimeSlotsQuery.SelectedSlot(
               slot.slotId,
               slot.slotDate,
               slot.day,
               slot.startTime,
               slot.endTime,
               viewModel.serviceType,
               slot.price,
               slot.isAvailable,
               slot.isReserved,
               slot.hasRestrictedItems,
               slot.vendor,
               slot.isExpress,
               slot.isUnattended
            )
            // Stored on the view model first, then published as state; kind 3's SelectedSlot case
            // sets the adapter, the button and analytics from it.
            viewModel.selectedSlot = selectedSlot
            viewModel.timeSlotState.value = TimeSlotState.SelectedSlot(selectedSlot)
         }

         2 -> {
            val slot = value as GetTimeSlotsQuery.Slot
            AnalyticsHelper.logClick(
               eventName = "restricted timeslot info",
               screenName = "Restricted",
               screenClass = "Restricted Items in Cart",
               time = DateTimeFormatter.formatTimeRange(slot.startTime, slot.endTime),
               screenView = fragment.screenNameTime,
               eventValue1 = "order"
            )
            // Opening the sheet takes four steps: make the container visible, set the background,
            // expand the behavior and cap the list height.
            with(fragment.binding) {
               AnalyticsHelper.logScreenView(
                  fragment.getString(2132019474),
                  fragment.screenName
               )
               layoutRestrictedItems.restrictedItemBottomSheetContainer.visibility = View.VISIBLE
               layoutRestrictedItems.restrictedItemBottomSheet.background = ContextCompat.getDrawable(
                  layoutRestrictedItems.root.context,
                  2131100724
               )
               fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
               // Caps the list at half of lazyDefault's value, truncated to an Int; for example,
               // 1920 gives 960.
               layoutRestrictedItems.restrictedItemListContainer.setMaxHeight(
                  ((TimeSlotSelectorFragment.lazyDefault.value as Int) * 0.5f).toInt()
               )
               val layoutManager = (LinearLayoutManager(fragment.requireContext()))
               layoutRestrictedItems.rvRestrictedItems.layoutManager = layoutManager
               // When restrictedItems is null, the adapter is set to null and the list shows
               // nothing.
               layoutRestrictedItems.rvRestrictedItems.adapter = slot.restrictedItems?.toMutableList()?.let {
                  RestrictedItemAdapter(
                     it
                  )
               }

               // setOnClickListener replaces any earlier listener, so each time the sheet opens,
               // the three buttons are bound to the current slot.
               layoutRestrictedItems.restrictedItemBottomSheet.setOnClickListener {
                  // Both close paths collapse the behavior and hide the container, undoing the
                  // expand and show steps above.
                  fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                  layoutRestrictedItems.restrictedItemBottomSheetContainer.visibility = View.GONE
               }

               layoutRestrictedItems.bottomSheetClose.setOnClickListener {
                  fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                  layoutRestrictedItems.restrictedItemBottomSheetContainer.visibility = View.GONE
               }

               layoutRestrictedItems.removeRestrictedItemButton.setOnClickListener {
                  // A null restrictedItems list still sends the intent, with an empty list.
                  fragment.viewModel.processIntent(
                     TimeSlotIntent.CartDeleteMultipleItems(
                        slot.restrictedItems ?: emptyList()
                     )
                  )
               }
            }
         }

         3 -> {
            val state = value as TimeSlotState

            when (state) {
               is TimeSlotState.Initialize -> {
                  Timber.d("Time Slot - initialize")
               }

               is TimeSlotState.Loading -> {
                  // While loading, only the progress bar shows; the list, the bottom bar, the
                  // empty view and the title are all hidden.
                  fragment.binding.prismSearchProgressbar.visibility =
                     View.VISIBLE
                  with(fragment.binding) {
                     rvTimeSlotList.visibility = View.GONE
                     timeSlotBottomLayout.visibility = View.GONE
                     timeSlotEmpty.visibility = View.GONE
                     layoutTimeSlotTitle.timeSlotTitleLayout.visibility = View.GONE
                  }
               }

               is TimeSlotState.Error -> {
                  // Uses the same generic string resource as the fallback message in ErrorDetails.
                  fragment.hideProgress()
                  fragment.showErrorDialog(2132018745)
               }

               is TimeSlotState.ErrorDetails -> {
                  fragment.hideProgress()
                  // showList is 0 when the adapter's e() value is negative and 1 otherwise; 0
                  // shows the empty view and hides the list, the bottom bar and the title, and 1
                  // does the reverse.
                  val showList = 0.takeIf { fragment.timeSlotSelectorItemAdapter.e() < 0 } ?: 1
                  with(fragment.binding) {
                     rvTimeSlotList.visibility = if (showList != 0) View.VISIBLE else View.GONE
                     timeSlotBottomLayout.visibility = if (showList != 0) View.VISIBLE else View.GONE
                     timeSlotEmpty.visibility = if (showList != 0) View.GONE else View.VISIBLE
                     layoutTimeSlotTitle.timeSlotTitleLayout.visibility =
                        if (showList != 0) View.VISIBLE else View.GONE
                  }
                  // Uses the clientMessage entry of the error's e map, converted with toString,
                  // when it exists, and otherwise the generic string resource.
                  fragment.showErrorDialog(
                     errorMessage = state.error.e?.get("clientMessage")?.toString()
                        ?: fragment.getString(2132018745)
                  )
               }

               is TimeSlotState.SlotResult -> {
                  // The date strip is updated even when there are no slots; scrollToSelectedDate
                  // runs in the submitList callback, once the new list has been applied.
                  fragment.dateAdapter.submitList(
                     state.timeSlot.dates
                  ) { fragment.scrollToSelectedDate() }
                  val prismTimeSlot = state.timeSlot
                  when {
                     // With no slots, only the empty view shows and the zip-note logic below is
                     // skipped.
                     prismTimeSlot.slots.isEmpty() -> with(fragment.binding) {
                        rvTimeSlotList.visibility = View.GONE
                        timeSlotBottomLayout.visibility = View.GONE
                        timeSlotEmpty.visibility = View.VISIBLE
                        layoutTimeSlotTitle.timeSlotTitleLayout.visibility = View.GONE
                        fragment.hideProgress()
                     }

                     else -> {
                        val slots = prismTimeSlot.slots
                        val firstSlot = slots.firstOrNull()
                        // Applies only to serviceType D when the first slot's vendor is exactly
                        // INSTACART; the note is a format string filled with the app name and read
                        // as legacy HTML.
                        if (fragment.viewModel.serviceType == ServiceType.D && firstSlot != null && firstSlot.vendor == "INSTACART") {

                           val tvZipNotes = fragment.binding.tvZipNotes
                           val context = fragment.requireContext()
                           tvZipNotes.visibility = View.VISIBLE

                           val defText = context.getString(R.string.push_notifications_app_name)
                           tvZipNotes.text = Html.fromHtml(
                              context.getString(
                                 2132020133,
                                 defText
                              ), Html.FROM_HTML_MODE_LEGACY
                           )
                        }
                        // Null entries in slots are dropped before wrapping, so the adapter
                        // receives only non-null items.
                        fragment.timeSlotSelectorItemAdapter.submitList(
                           slots.mapNotNull { slot -> slot?.let { SlotItemData.Item(it) } }
                        )
                        with(fragment.binding) {
                           rvTimeSlotList.visibility = View.VISIBLE
                           timeSlotBottomLayout.visibility = View.VISIBLE
                           timeSlotEmpty.visibility = View.GONE
                           layoutTimeSlotTitle.timeSlotTitleLayout.visibility = View.VISIBLE
                        }
                        val ortecZipUtility = fragment.ortecZipUtility
                        val tvZipNotes = fragment.binding.tvZipNotes
                        val argOrigin = fragment.navArgs.argOrigin
                        val zipCode = fragment.navArgs.zipCode
                        val parentFragmentManager = fragment.parentFragmentManager
                        val context = fragment.requireContext()
                        val viewModel = fragment.viewModel
                        // Falls back to the session location when no location was chosen on this screen
                        val locationId = if (viewModel.selectedLocationId.length > 0) {
                           viewModel.selectedLocationId
                        } else {
                           viewModel.sessionManager.locationId
                        }
                        // The zip-note logic below runs only when argOrigin is Pickup or matches
                        // the string resource; otherwise tvZipNotes keeps whatever the D/INSTACART
                        // step set.
                        if (argOrigin == "Pickup" || argOrigin == context.getString(R.string.cart_continue_shopping_service_2)) {
                           when {
                              // The location check comes first: a matching location gets inline
                              // text with an image, and only otherwise does a matching zip code
                              // get centered text with an end drawable.
                              ortecZipUtility.isOrtecLocation(locationId) -> {
                                 tvZipNotes.visibility = View.VISIBLE
                                 val notesText = context.getString(2132020544)
                                 // The trailing space gives the image span one character to cover
                                 // at index notesText.length; for example, 10 characters of text
                                 // give a span over 10 to 11.
                                 val spannableString =
                                    SpannableString(notesText + " ")
                                 ContextCompat.getDrawable(
                                    context,
                                    2131231269
                                 )?.apply {
                                    // ImageSpan draws the drawable at its bounds, so they are set
                                    // to its intrinsic size; if getDrawable returns null, the text
                                    // is shown with just the trailing space.
                                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                    val imageSpan = ImageSpan(this, DynamicDrawableSpan.ALIGN_BOTTOM)
                                    spannableString.setSpan(
                                       imageSpan,
                                       notesText.length,
                                       notesText.length + 1,
                                       Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                    )
                                 }
                                 tvZipNotes.text = spannableString
                              }

                              ortecZipUtility.isOrtecZipCode(zipCode) -> {
                                 tvZipNotes.visibility = View.VISIBLE
                                 tvZipNotes.text = context.getString(2132018340)
                                 tvZipNotes.textAlignment = View.TEXT_ALIGNMENT_CENTER
                                 tvZipNotes.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    2131231269,
                                    0
                                 )
                              }

                              else -> {
                                 tvZipNotes.visibility = View.GONE
                              }
                           }
                           // The click listener is set in all three cases, even when the note is
                           // hidden.
                           tvZipNotes.setOnClickListener {
                              ortecZipUtility.showZipNotes(parentFragmentManager, zipCode)
                           }
                        }

                        // The progress indicator is hidden on this path as well as the empty one.
                        fragment.hideProgress()
                     }
                  }
               }

               is TimeSlotState.SelectedSlot -> {
                  fragment.hideProgress()

                  // A null slot clears the selection: selectedSlotId becomes -1 and the button is
                  // disabled.
                  state.slot?.let { slot ->
                     fragment.timeSlotSelectorItemAdapter.selectedSlotId = slot.slotId
                     // A slotId of 0 leaves the button disabled even though a slot is present.
                     fragment.binding.btnSelectTimeSlot.isEnabled =
                        slot.slotId != 0
                     // Saved on the fragment so that kind 0 can include it in its analytics label
                     // on the next date pick.
                     fragment.orderTime =
                        DateTimeFormatter.formatTimeRange(slot.startTime, slot.endTime)

                     AnalyticsHelper.logEcommerce(
                        AnalyticsHelper.Ecommerce(
                           eventName = "select order time",
                           category = fragment.viewModel.orderCategory.orEmpty(),
                           action = "order",
                           time = fragment.orderTime,
                           deliveryFee = fragment.viewModel.cartManager.deliveryFee(),
                           currency = formatCount(fragment.timeSlotSelectorItemAdapter.currentList.size),
                           productCount = formatCount(fragment.dayCount),
                           screenView = fragment.screenNameTime,
                           eventValue = fragment.serviceLabel,
                           eventValue3 = AnalyticsHelper.padWithZero(fragment.viewModel.storeNumber)
                        )
                     )
                  } ?: run {
                     fragment.timeSlotSelectorItemAdapter.selectedSlotId = -1
                     fragment.binding.btnSelectTimeSlot.isEnabled = false
                  }
               }

               is TimeSlotState.ReserveDelayed -> {
                  // Unlike ReserveResult, this case navigates without calling hideProgress.
                  fragment.navigateAfterSelection()
               }

               is TimeSlotState.ReserveResult -> {
                  fragment.hideProgress()

                  fragment.navigateAfterSelection()
               }
            }
         }

         4 -> {
            val state = value as CartDeleteState

            with(fragment.bottomSheetBehavior) {
               val binding = fragment.binding.layoutRestrictedItems

               // This runs for both success and error. It clears the background set in kind 2 and
               // collapses the sheet only when its state is STATE_EXPANDED.
               binding.restrictedItemBottomSheet.background = null
               if (this.state == BottomSheetBehavior.STATE_EXPANDED) this.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            when (val cartDeleteState = state) {
               is CartDeleteState.DeleteSuccess -> {
                  // The delete result only leads to navigation when redirectFrom is
                  // checkout_summary; from anywhere else, the slots for the current selectedDate
                  // are fetched again.
                  if (fragment.navArgs.redirectFrom == "checkout_summary") {
                     if (cartDeleteState.proceedToCheckout) fragment.saveCheckoutDestination()
                     else fragment.popBackStackTo(R.id.timeSlotSelectorFragment, false)
                  } else {
                     fragment.viewModel.processIntent(
                        TimeSlotIntent.FetchTimeSlot(fragment.selectedDate))
                  }
               }

               is CartDeleteState.DeleteError -> {
                  // fragment.activity is cast to MainActivity; a null message shows nothing.
                  cartDeleteState.message?.let { message -> (fragment.activity as MainActivity).showMessage(message) }
               }
            }
         }

         else -> {
            // Any kind other than 0 to 4 treats value as a day string and logs an event; unlike
            // kind 0, it does not wait for a previous selection.
            val selectedDay = value as String
            val lm =
               fragment.binding.rvTimeSlotList.layoutManager as LinearLayoutManager
            val visibleDays = lm.g1() - lm.f1()
            fragment.viewModel.trackTimeSlotEvent(
               fragment.serviceLabel,
               fragment.getString(2132019755),
               visibleDays.toString(),
               selectedDay = selectedDay
            )
         }
      }
      // Every branch returns Unit; the Any return type only exists to satisfy the function type.
      return Unit
   }
}
