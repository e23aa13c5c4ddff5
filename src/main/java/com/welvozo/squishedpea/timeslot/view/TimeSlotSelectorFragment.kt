/*
 * Lets the user pick a pickup or delivery time slot. The fragment sends intents to an
 * activity-scoped view model and redraws from its LiveData streams. A day row and a slot list feed
 * taps back as fetch intents and a selected slot, and the store-info button then reserves that
 * slot or first routes partner deliveries to address confirmation. After a reservation succeeds,
 * navigateAfterSelection returns to the calling screen based on navArgs.fromScreen and logs an
 * ecommerce event. Service type and zip code are resolved from the navigation arguments or the
 * saved preference before the first fetch is sent.
 */
package com.welvozo.squishedpea.timeslot.view

import com.welvozo.squishedpea.cart.view.IndexedValueProvider
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentTimeSlotSelectorBinding
import com.welvozo.squishedpea.methodselector.OrtecZipUtility
import com.welvozo.squishedpea.methodselector.view.MethodSelectorDialog
import com.welvozo.squishedpea.timeslot.data.model.TimeSlotData
import com.welvozo.squishedpea.timeslot.view.adapter.TimeSlotSelectorHeaderAdapter
import com.welvozo.squishedpea.timeslot.view.adapter.TimeSlotSelectorItemAdapter
import com.welvozo.squishedpea.timeslot.viewmodal.TimeSlotIntent
import com.welvozo.squishedpea.timeslot.viewmodal.TimeSlotSelectorViewModel
import com.welvozo.squishedpea.timeslot.viewmodal.TimeSlotState
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.MemStore
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackTo
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.view.BaseDialogFragment
import com.welvozo.squishedpea.view.EcommerceParam
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Dialog-style screen whose binding is inflated by the base class; every injected field below is
 * set in onAttach.
 */
@ExperimentalCoroutinesApi
class TimeSlotSelectorFragment : BaseDialogFragment<FragmentTimeSlotSelectorBinding>(FragmentTimeSlotSelectorBinding::inflate) {

    /**
     * Assigned in onViewCreated from the restricted-item bottom sheet container and locked against
     * dragging there.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * The factory must be injected before viewModel is first read, because the activityViewModels
     * delegate resolves it lazily.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var timeSlotSelectorHeaderAdapter: TimeSlotSelectorHeaderAdapter

    @Inject
    lateinit var timeSlotSelectorItemAdapter: TimeSlotSelectorItemAdapter

    @Inject
    lateinit var ortecZipUtility: OrtecZipUtility

    @Inject
    lateinit var memStore: MemStore

    /**
     * Used as the tag when the error dialog is shown on the child fragment manager.
     */
    private val screenTag = "TimeSlotSelectorFragment"

    /**
     * Scoped to the activity, so its selection, reserved slot and pending zip code outlive this
     * fragment and are seen by later instances.
     */
    internal val viewModel: TimeSlotSelectorViewModel by activityViewModels { viewModelFactory }

    internal val navArgs: TimeSlotSelectorFragmentArgs by navArgs()

    /**
     * Stays -1 until a slot is tapped, so analytics reports -1 when the user confirms without
     * tapping.
     */
    private var selectedIndex = -1

    /**
     * Holds the last tapped day; it stays empty while the default first fetch is shown.
     */
    private var orderDate = ""

    private var orderTime = ""

    /**
     * Injection runs here, before onViewCreated reads viewModel or any adapter.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity?.application as MainApplication)
            .component
            .timeSlotSelectorComponent()
            .create()
            .inject(this)
    }

    /**
     * Logs the day-level screen name on each resume, so the title reflects whatever service type
     * the view model holds at that moment.
     */
    override fun onResume() {
        super.onResume()

        AnalyticsHelper.logScreenView(
                title,
                screenNameDay
        )
    }

    /**
     * Wires both lists and the button, resolves type and zip code, then asks the view model to
     * initialize and fetch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize date series recycler view
        binding.rvDaySeries.apply {
            // Days scroll sideways; the slot list below scrolls vertically.
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
            adapter = timeSlotSelectorHeaderAdapter
        }

        // The zip notes label is hidden on entry, and nothing below shows it again.
        binding.tvZipNotes.isVisible = false

        // A day tap shows the spinner and fetches that day's slots, and the header highlights
        // whatever index the slot list last reported.
        timeSlotSelectorHeaderAdapter.run {
            // Handle date series item click
            clickListener = { date ->
                orderDate = date
                binding.prismSearchProgressbar.isVisible = true // show progress bar
                viewModel.submitIntent(TimeSlotIntent.FetchTimeSlot(date))
            }

            // Provide data series list with selection
            selectedIndexProvider = { selectedIndex }
        }

        // Initialize time unit recycler view
        binding.rvTimeSlots.apply {
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            adapter = timeSlotSelectorItemAdapter
        }

        // Handle time unit item click
        timeSlotSelectorItemAdapter.clickListener = { position ->
            selectedIndex = position
        }
        // The tapped slot becomes the view model's selection (what the tree's other-version
        // TimeSlotSelectorHandler does on its kind 1).
        timeSlotSelectorItemAdapter.onSlotClick = { viewModel.selectedSlot = it.asSelectedSlot(viewModel.serviceType) }

        // Reserve the selected slot, or confirm the address first for partner deliveries
        binding.clStoreInfo.setOnClickListener {
            // A slot that is already reserved skips the reservation call and goes straight to
            // navigation.
            val model = viewModel
            if (model.selectedSlot?.isReserved == true) {
                navigateAfterSelection()
            } else {
                val slot = model.selectedSlot
                // A slot gets address confirmation first only if it is a delivery, is marked
                // partner delivery and names the matching fulfillment partner (case-sensitive
                // match); any other slot is reserved directly.
                if (slot != null && slot.serviceType == ServiceType.D && slot.isPartnerDelivery == true &&
                        model.selectedSlot?.fulfillmentPartner?.contains("INSTACART", false) == true) {
                    val manager = binding.rvTimeSlots.layoutManager as LinearLayoutManager
                    // The number of rows on screen, e.g. first visible 2 and last visible 6 gives
                    // 5.
                    val visibleCount = manager.findLastVisibleItemPosition() - manager.findFirstVisibleItemPosition() + 1
                    viewModel.logTimeSlotAnalytics(
                            serviceLabel,
                            getString(R.string.time_slot_transaction_context),
                            visibleCount.toString(),
                            eventLabel = ""
                    )
                    navigateWithDirections(
                            TimeSlotSelectorFragmentDirections.actionTimeSlotSelectorFragmentToDeliverAddressConfirmationFragment(
                                    navArgs.fromScreen))
                } else {
                    model.submitIntent(TimeSlotIntent.ReserveTimeSlot)
                }
            }
            // Posted on every button press, whichever branch ran.
            setFragmentResult("key_back_to_all_sales", bundleOf("IsFromPDP" to navArgs.isFromPDP))
        }

        // Handle bottom sheet functionality
        bottomSheetBehavior = BottomSheetBehavior.from(binding.vgBottomSheetRestrictedItem.svContainer)
        // The sheet can't be dragged, so only code changes its state.
        bottomSheetBehavior.isDraggable = false

        // Handle next rule item click
        timeSlotSelectorItemAdapter.nextRuleClickListener = {
            binding.prismSearchProgressbar.isVisible = true // show progress bar
            viewModel.submitIntent(TimeSlotIntent.FetchTimeSlot(it))
        }

        // Trigger on time slot state loaded
        viewModel.timeSlotState.observe(viewLifecycleOwner) {
            // Any state update ends the loading spinner, even one that is neither of the two cases
            // handled.
            hideProgressBar()
            // The days and the day's slots fill the two lists (the tree's TimeSlotSelectorHandler,
            // which did this, fills another version of this screen).
            if (it is TimeSlotState.SlotResult) {
                timeSlotSelectorHeaderAdapter.submitList(it.timeSlot.dates)
                timeSlotSelectorItemAdapter.submitList(it.timeSlot.slots)
            }
            // A refused reservation: the server's message in the error dialog (the handler's ErrorDetails case).
            if (it is TimeSlotState.ErrorDetails) showErrorDialog(message = it.error.message)
        }

        // Trigger on error
        viewModel.showError.observe(viewLifecycleOwner) {
            // A plain error message hides the spinner and shows the dialog, falling back to the
            // default text if the message is empty.
            hideProgressBar()
            showErrorDialog(message = it)
        }

        // Observe reservation api loaded
        viewModel.reservedTimeSlot.observe(viewLifecycleOwner) {
            // A successful reservation leads straight on to the navigation and analytics in
            // navigateAfterSelection.
            hideProgressBar()
            navigateAfterSelection()
        }

        viewModel.serviceMessage = getString(R.string.analytics_result_success)

        // Only the exact strings "Pickup" and "Delivery" map to a type; anything else gives null
        // and falls back to the saved preference below.
        val type = when (navArgs.type) {
            "Pickup" -> ServiceType.P
            "Delivery" -> ServiceType.D
            else -> null
        }
        // Empty arguments become null so the checks below treat missing and empty the same way.
        val retainedZipCode = navArgs.retainedZipCode.ifEmpty { null }
        val zipCode = navArgs.zipCode.ifEmpty { null }

        // Coming from any screen other than checkout summary, login or cart with a zip code, that
        // zip is held as pending and the reserved slot is cleared.
        if (navArgs.fromScreen != "checkout_summary" && navArgs.fromScreen != "login" && navArgs.fromScreen != "cart" &&
                !zipCode.isNullOrEmpty()) {
            viewModel.pendingZipCode = zipCode
            viewModel.reservedSlot = null
        }

        // Resolve service type and zip code, falling back to the user's saved preference
        val serviceLocation = viewModel.serviceLocation
        when (type) {
            ServiceType.P -> {
                viewModel.serviceType = type
                // Pickup prefers the retained zip, then the preferred location's zip, then empty.
                viewModel.serviceZipCode = if (retainedZipCode.isNullOrEmpty()) {
                    serviceLocation.userServicePreference.serviceLocationData?.zipCode ?: ""
                } else {
                    retainedZipCode
                }
            }
            ServiceType.D -> {
                viewModel.serviceType = type
                // Delivery always clears the service zip code.
                viewModel.serviceZipCode = ""
            }
            else -> {
                val preference = serviceLocation.userServicePreference
                // With no type argument, both type and zip come from the user's saved preference.
                viewModel.serviceType = preference.serviceType
                viewModel.serviceZipCode = preference.serviceLocationData?.zipCode ?: ""
            }
        }

        // Must follow the resolution above, or the adapter would keep an old or unset type.
        timeSlotSelectorItemAdapter.serviceType = viewModel.serviceType

        // Set toolbar
        val appBarConfiguration = (activity as MainActivity).appBarConfiguration
        binding.toolbar.toolbar.setupWithNavController(findNavController(), appBarConfiguration)

        // Same mapping as the title property.
        binding.toolbar.toolbar.title = when (viewModel.serviceType) {
            ServiceType.D -> getString(R.string.delivery_time)
            ServiceType.P -> getString(R.string.pick_up_time)
            else -> getString(R.string.service_time)
        }

        // Handle toolbar navigation click listener
        binding.toolbar.toolbar.apply {
            setNavigationContentDescription(R.string.ac_desc_back_nav)
            setNavigationOnClickListener {
                // Back navigation leaves without reserving or posting a result.
                popBackStackToDefault()
            }
        }

        // Initialize is sent before the first fetch, and both follow the type and zip setup above;
        // the empty date asks for the default day.
        viewModel.submitIntent(TimeSlotIntent.Initialize)

        // Fetch header data or calender day list
        viewModel.submitIntent((TimeSlotIntent.FetchTimeSlot("")))

    }

    private fun hideProgressBar() {
        binding.prismSearchProgressbar.isVisible = false
    }

    /**
     * A non-empty message wins over messageRes, and a fixed generic text is used when neither is
     * given.
     */
    private fun showErrorDialog(messageRes: Int? = null, message: String? = null) {
        var text = message
        if (text.isNullOrEmpty()) {
            text = if (messageRes != null) {
                getString(messageRes)
            } else {
                "Something went wrong. Please try again later."
            }
        }
        MethodSelectorDialog(text, "").show(childFragmentManager, screenTag)
    }

    /**
     * Chooses where to go by fromScreen, then always logs the selection event, whichever branch
     * ran.
     */
    private fun navigateAfterSelection() {
        when {
            navArgs.fromScreen == "login" -> {
                // Login returns through a fixed action id.
                navigateWithDirections(ActionOnlyNavDirections(2131362085))
            }
            navArgs.fromScreen == "checkout_summary" -> {
                // Checkout summary records the destination and pops back to that screen.
                saveCheckoutDestination()
            }
            else -> {
                if (navArgs.fromScreen == "MethodSelectorScreenFragment") {
                    // Create time slot data class
                    viewModel.reservedSlot?.run {
                        // The reserved slot is copied into TimeSlotData, with its id turned into a
                        // string; if reservedSlot is null, no result is posted but the back stack
                        // is still popped.
                        with(TimeSlotData(
                            slotId.toString(),
                            fulfillmentPartner,
                            startTime,
                            endTime,
                            slotDate,
                            timeZone,
                            isReserved,
                            isAvailable,
                            isPartnerDelivery,
                            locationId,
                            isPremium,
                            isSelected,
                            serviceType
                        )) {
                            // Triggers from method selection or changed zipcode
                            setFragmentResult(TIME_SLOT_SELECTED_DATA_RESULT, bundleOf("TimeSlotSelectedDataValue" to this))
                            // Clearing the pending zip code after posting keeps a later visit from
                            // treating it as new.
                            viewModel.pendingZipCode = ""
                        }
                    }
                }

                // Returns back from here
                popBackStackToDefault()
            }
        }

        // These values are read after navigation has been requested, so they reflect the
        // fragment's state at the time of the tap.
        val selectAction = getString(R.string.time_slot_select_action)
        val orderId = viewModel.orderNumber ?: ""
        val cartValue = viewModel.order.getCartValue()
        val transactionContext = getString(R.string.time_slot_transaction_context)
        // Built as day name, a bar, then the time. If the day name is null the value starts with
        // the bar, e.g. "|" followed by orderTime.
        val timeSlotSelected = "${DateTimeFormatter.getDayOfWeekName(orderDate) ?: ""}|$orderTime"
        // The number of slots in the list as currently shown, not the number of slots on screen.
        val listSize = timeSlotSelectorItemAdapter.currentList.size
        val itemSelected = selectedIndex
        val screenName = title
        val serviceType = serviceLabel
        MainActivityAnalyticsHelper.logEcommerce(
            EcommerceParam(
                selectAction = selectAction,
                orderId = orderId,
                cartValue = cartValue,
                transactionContext = transactionContext,
                timeSlotSelected = timeSlotSelected,
                listSize = listSize,
                itemSelected = itemSelected,
                screenName = screenName,
                serviceType = serviceType,
                storeId = AnalyticsHelper.padWithZero(viewModel.storeId)
            )
        )
    }

    /**
     * Writes fromScreen to the memory store, then pops to the checkout summary and keeps it on the
     * stack (inclusive is false).
     */
    internal fun saveCheckoutDestination() {
        memStore.run {
            this.save(navArgs.fromScreen, "CheckoutDestionationKey")
            popBackStackTo(R.id.checkoutSummaryFragment, false)
        }
    }

    /**
     * Read from the raw type argument rather than the resolved type, so an unknown or missing type
     * is labelled as delivery.
     */
    internal val serviceLabel: String
        get() {
            return when (navArgs.type) {
                "Pickup" -> {
                    getString(R.string.pickup)
                }
                "Delivery" -> {
                    getString(R.string.delivery)
                }
                else -> {
                    getString(R.string.delivery)
                }
            }
        }

    /**
     * Based on the resolved service type; a type other than D or P gets the generic service-time
     * title.
     */
    private val title: String
        get() {
            return when (viewModel.serviceType) {
                ServiceType.D -> {
                    getString(R.string.delivery_time)
                }
                ServiceType.P -> {
                    getString(R.string.pick_up_time)
                }
                else -> {
                    getString(R.string.service_time)
                }
            }
        }

    /**
     * Any type other than pickup uses the delivery heading.
     */
    internal val headerText: String
        get() {
            return when (viewModel.serviceType) {
                ServiceType.D -> {
                    getString(R.string.available_delivery_times)
                }
                ServiceType.P -> {
                    getString(R.string.available_pick_up_times)
                }
                else -> {
                    getString(R.string.available_delivery_times)
                }
            }
        }

    /**
     * The day-level analytics name; D and P add an "Order Day" sub-screen, and any other type uses
     * the generic select-a-time name.
     */
    private val screenNameDay: String
        get() {
            return when (viewModel.serviceType) {
                ServiceType.D -> {
                    AnalyticsHelper.buildScreenName(ScreenName.SelectADeliveryTime, subScreen = "Order Day")
                }
                ServiceType.P -> {
                    AnalyticsHelper.buildScreenName(ScreenName.SelectAPickupTime, subScreen = "Order Day")
                }
                else -> {
                    AnalyticsHelper.buildScreenName(ScreenName.SelectATime)
                }
            }
        }

    /**
     * Mirrors screenNameDay with an "Order Time" sub-screen.
     */
    private val screenNameTime: String
        get() {
            return when (viewModel.serviceType) {
                ServiceType.D -> {
                    AnalyticsHelper.buildScreenName(ScreenName.SelectADeliveryTime, subScreen = "Order Time")
                }
                ServiceType.P -> {
                    AnalyticsHelper.buildScreenName(ScreenName.SelectAPickupTime, subScreen = "Order Time")
                }
                else -> {
                    AnalyticsHelper.buildScreenName(ScreenName.SelectATime)
                }
            }
        }

    companion object {
        /**
         * Key under which the reserved TimeSlotData bundle is posted as a fragment result to the
         * method selector flow.
         */
        const val TIME_SLOT_SELECTED_DATA_RESULT = "TimeSlotSelectedDataKey"

        /** The screen's height, computed once (IndexedValueProvider case 18). */
        @JvmField
        val lazyDefault = lazy(IndexedValueProvider(18))
    }
}
