/*
 * Lets the shopper choose delivery, pickup or in-store service for the order. The screen has three
 * sections, one per type, and only the chosen one is shown. Each section is filled from
 * MethodSelectorViewModel LiveData, and its buttons lead to the zip code, address, store search
 * and time slot screens. Those screens report back through fragment results and this entry's
 * saved-state handle, and each report redraws the section. Continue submits the chosen type to the
 * view model. The order status and cancel state it then emits drive a cancel sheet, refund
 * analytics and, in some cases, a second submission. Dagger injection in onAttach must run before
 * any view model is touched.
 */
package com.welvozo.squishedpea.methodselector.view

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController

import com.welvozo.squishedpea.GetTimeSlotsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.viewmodel.CartViewModel
import com.welvozo.squishedpea.customviews.CancelOrderBottomSheetFragment
import com.welvozo.squishedpea.databinding.FragmentMethodSelectorScreenBinding
import com.welvozo.squishedpea.databinding.SelectedTimeSlotBinding
import com.welvozo.squishedpea.methodselector.OrtecZipUtility
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import com.welvozo.squishedpea.methodselector.helper.MethodSelectorAnalyticsHelper
import com.welvozo.squishedpea.methodselector.viewmodel.DeliveryAddressViewModel
import com.welvozo.squishedpea.methodselector.viewmodel.MethodSelectorViewModel
import com.welvozo.squishedpea.store.viewmodel.StoreSearchViewModel
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.emptyIfNull
import com.welvozo.squishedpea.utils.extension.getStringFromView
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.normalizeSalesOrg
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Screen logic lives here. The view models hold the selections, so they outlive view recreation
 * when the shopper returns from a child screen. The flags on this fragment hold only what the
 * screen's own navigation needs.
 */
@ExperimentalCoroutinesApi
class MethodSelectorScreenFragment :
    BaseFragment<FragmentMethodSelectorScreenBinding>(FragmentMethodSelectorScreenBinding::inflate) {

    /**
     * Passed as-is to the view model's in-store and pickup submit and select calls. Nothing in
     * this class assigns it.
     */
    var selectedId: String? = null
    /**
     * Passed only to the pickup submit and select calls, together with selectedId.
     */
    var selectedStoreId: String? = null

    /**
     * shouldReset, shouldNavigate, isProcessingServiceChange and serviceType decide in
     * onViewCreated which section opens, and whether the screen jumps straight to a child screen.
     */
    val args: MethodSelectorScreenFragmentArgs by navArgs()

    /**
     * The four view models are created lazily through the injected factory. The first access must
     * come after onAttach has injected viewModelFactory.
     */
    val viewModel: MethodSelectorViewModel by viewModels { viewModelFactory }

    val deliveryAddressViewModel: DeliveryAddressViewModel by viewModels { viewModelFactory }

    val storeSearchViewModel: StoreSearchViewModel by viewModels { viewModelFactory }

    val cartViewModel: CartViewModel by viewModels { viewModelFactory }

    var pendingMessage: String? = null
    /**
     * Set to false each time the shopper chooses to enter a delivery zip code.
     * selectDefaultService reads it to choose between the stored delivery zip and the profile
     * address. updateContinueButtonText reads it to keep the ferry label off.
     */
    var useSavedDeliveryAddress = false
    /**
     * Makes the automatic jump to an edit screen during a service change happen once per fragment
     * instance. It is a fragment field, not view state, so it is still true when the view is
     * rebuilt after the child screen pops. onViewCreated then takes the view model's type instead
     * of the arguments and does not jump again.
     */
    var hasNavigatedToEdit = false

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var ortecZipUtility: OrtecZipUtility

    /**
     * Injection happens here, before onViewCreated, because the by-viewModels delegates and
     * ortecZipUtility are first read there.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.methodSelectorComponent().create()
            .inject(this)
    }

    override fun onResume() {
        super.onResume()

        // Logs the screen view on every resume, so returning from a child screen logs it again.
        AnalyticsHelper.logScreenView(
            screenName = "Select a Method", screenClass = fragmentName
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast assumes the host is MainActivity. Its app bar configuration decides whether the
        // toolbar shows an up arrow. The explicit click listener then replaces the default handler
        // with a plain navigateUp.
        val mAppBarConfiguration = (activity as MainActivity).appBarConfiguration
        _binding?.toolbarLayout?.toolbar?.apply {
            setupWithNavController(findNavController(), mAppBarConfiguration)
            title = getStringFromView(R.string.method_selector_title, this)
            setNavigationContentDescription(R.string.back_button_description)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        // Continue starts disabled. The update functions enable it only once the chosen type has
        // an address or store.
        disableContinueButton()

        ortecZipUtility.service.ortecFerryPickupServiceLocationIds

        // Loads the lists that updateValidationMessage checks. Comma-separated config strings are
        // split and trimmed, so for example "a, b" yields ["a", "b"].
        viewModel.ferrySalesOrgsList = ortecZipUtility.list
        viewModel.ferryLocationIds = viewModel.storeListData.locationIds
        viewModel.fulfillmentSalesOrgsList =
            viewModel.storeListData.salesOrgConfig.fulfillmentSalesOrgs.split(",")
                .map { it.trim() }
        viewModel.popSalesOrgsList = viewModel.storeListData.salesOrgConfig.popSalesOrgs.split(",")
            .map { it.trim() }

        _binding?.let { binding ->
            _binding?.layoutDeliveryInclude?.apply {
                // Both delivery address buttons clear useSavedDeliveryAddress before opening the
                // zip code screen.
                btnSelectYourDeliveryZipcode.setOnClickListener {
                    useSavedDeliveryAddress = false
                    navigateToEditDeliveryAddress()
                }
                layoutDeliverySlotInclude.btnChangeTimeSlot.setOnClickListener {
                    navigateToDeliveryTime(true)
                }

                layoutDeliverySlotInclude.btnSelectTimeSlot.setOnClickListener {
                    navigateToDeliveryTime(false)
                }

                btnDeliveryAddressChange.setOnClickListener {
                    useSavedDeliveryAddress = false
                    navigateToEditDeliveryAddress()
                }

                viewModel.deliveryAddress.observe(viewLifecycleOwner) { address ->
                    updateDeliveryAddress(address)
                }

                // The delivery and pickup sections observe the same selectedTimeSlot.
                // updateTimeSlotView shows the slot only in the section whose ServiceType matches
                // slot.serviceType. The other section falls back to its select-time button.
                viewModel.selectedTimeSlot.observe(viewLifecycleOwner) { deliveryTimeSlot ->
                    updateTimeSlotView(
                        ServiceType.D, deliveryTimeSlot, layoutDeliverySlotInclude
                    )
                }
            }

            _binding?.layoutPickupInclude?.apply {
                btnPickupChange.setOnClickListener {
                    navigateToPickupSelection()
                }

                pickupTimeInclude.btnChangeTimeSlot.setOnClickListener {
                    navigateToPickupTime(true)
                }

                pickupTimeInclude.btnSelectTimeSlot.setOnClickListener {
                    navigateToPickupTime(false)
                }

                // The change button stays hidden until updatePickupLocation receives a location
                // with a locationId.
                btnPickupChange.visibility = View.GONE

                btnSelectYourPickupStore.setOnClickListener {
                    navigateToPickupSelection()
                }

                viewModel.pickupLocation.observe(viewLifecycleOwner) { serviceLocationData ->
                    updatePickupLocation(serviceLocationData)
                }

                viewModel.selectedTimeSlot.observe(viewLifecycleOwner) { pickupTimeSlot ->
                    updateTimeSlotView(
                        ServiceType.P, pickupTimeSlot, pickupTimeInclude
                    )
                }
            }

            _binding?.layoutInStoreInclude?.apply {

                viewModel.inStoreLocation.observe(viewLifecycleOwner) { inStoreLocation ->
                    updateInStoreSelection(inStoreLocation)
                }

                btnChangeStore.setOnClickListener { navigateToInStoreSelection(true) }

                btnSelectYourInStore.setOnClickListener { navigateToInStoreSelection(false) }

            }

            binding.btnContinue.setOnClickListener {
                proceedWithServiceType()
            }

            // Store search results arrive under this key. The section for the current type is
            // redrawn first.
            setFragmentResultListener("STORE_SEARCH_REQUEST_KEY") { _, bundle ->
                updateForServiceType(viewModel.getSelectedServiceType())
                // The delivery zip's search hands back the location that delivers there: its address is entered next.
                viewModel.deliveryLocationOf(bundle)?.let {
                    navigateWithDirections(
                        MethodSelectorScreenFragmentDirections.actionMethodSelectorScreenFragmentToEditDeliveryAddress(it, "none", false)
                    )
                }
            }
        }

        // Looks up a back stack entry by destination id so the Continue label can be refreshed
        // each time that entry resumes. If the destination is not on the stack, getBackStackEntry
        // throws IllegalArgumentException, which is caught, and no observer is added.
        try {
            val navBackStackEntry = findNavController().getBackStackEntry(2131364253)
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    updateContinueButtonText()
                }
            }
            navBackStackEntry.lifecycle.addObserver(observer)

            // Stop observing the back stack entry once the view is destroyed
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    navBackStackEntry.lifecycle.removeObserver(observer)
                }
            })
        } catch (e: IllegalArgumentException) {
            // The destination is not on the back stack
        }

        // errorData carries a string resource id, which is used as the dialog title with an empty
        // message.
        viewModel.errorData.observe(viewLifecycleOwner) { messageRes ->
            showAlertDialog(messageRes, null)
        }

        cartViewModel.cartResponse.observe(viewLifecycleOwner) {
            updateContinueButtonText()
        }

        viewModel.cartChangeAlert.observe(viewLifecycleOwner) { message ->
            showCartChangeAlert(message)
        }

        // A saved delivery address resubmits the chosen type. selectDefaultService starts this
        // path for delivery by calling deliveryAddressViewModel.loadData.
        deliveryAddressViewModel.savedAddress.observe(viewLifecycleOwner) {
            proceedWithServiceType()
        }

        _binding?.btnSkip?.setOnClickListener {
            findNavController().popBackStack()
        }

        // The current entry is this screen. Screens above it write results into its saved-state
        // handle, and those results are read here as LiveData.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<Boolean>("CART_CHANGE_CONFIRMED")
                .observe(viewLifecycleOwner) { isConfirmed ->
                    if (isConfirmed) {
                        selectDefaultService()
                    }
                }
            // The address form's delivery location for the shopper's address (DeliveryAddressObserver puts it here).
            handle.getLiveData<ServiceLocationData>("DeliveryLocationData").observe(viewLifecycleOwner) { viewModel.chooseDelivery(it) }
        }

        viewModel.refundResponse.observe(viewLifecycleOwner) { response ->
            logRefundEvent(response)
        }

        // Any service update from the view model hides the loading progress bar.
        viewModel.serviceUpdated.observe(viewLifecycleOwner) {
            hideBanner()
        }

        // A change that would cancel the shopper's submitted order asks first (the cancel sheet),
        // then shows the cancel's outcome.
        viewModel.orderStatus.observe(viewLifecycleOwner) { status ->
            showOrderStatus(status)
        }
        viewModel.cancelOrderState.observe(viewLifecycleOwner) { state ->
            showCancelOrderState(state)
        }

        // A time slot result carries no data that is used here. It only triggers a redraw of the
        // chosen section from view model state.
        setFragmentResultListener("TimeSlotSelectedDataKey") { _, _ ->
            updateForServiceType(viewModel.getSelectedServiceType())
        }

        // Reads the view model's type before any argument overrides it. The else branch below may
        // replace it with the argument's type.
        viewModel.selectedService = viewModel.getSelectedServiceType()

        // Applies only when the previous service was in-store and the caller asked for a reset.
        // The in-store location and delivery date and time are cleared, and all reserved slots are
        // released.
        if (viewModel.previousServiceType() == ServiceType.B && args.shouldReset) {
            resetSelectedLocation()

            viewModel.removeAllReservedSlots()
        }
        // Three cases. If an in-store search was started, or there is nothing to act on (no
        // navigate request and no pending change, or the change already jumped to edit, or no
        // serviceType argument), the view model's type is shown. Otherwise the argument is mapped:
        // "P" to pickup, "D" to delivery, and any other non-empty value, for example "X", to
        // in-store.
        if (viewModel.isInStoreSelectionStarted) {
            updateForServiceType(viewModel.getSelectedServiceType())
        } else if ((!args.shouldNavigate && (!args.isProcessingServiceChange || hasNavigatedToEdit)) || args.serviceType.isEmpty()) {
            updateForServiceType(viewModel.getSelectedServiceType())
        } else {
            val serviceType = when (args.serviceType) {
                "P" -> ServiceType.P
                "D" -> ServiceType.D
                else -> ServiceType.B
            }
            viewModel.selectedService = serviceType
            updateForServiceType(serviceType)
        }
    }

    /**
     * Marks a service change in progress and records the current type before leaving. The time
     * slot screen gets only the delivery location's store number.
     */
    fun navigateToDeliveryTime(isChange: Boolean) {
        viewModel.isProcessingServiceChange = true
        viewModel.selectedService = viewModel.getSelectedServiceType()

        val basketId = viewModel.order.basketId.emptyIfNull()
        val transactionId = viewModel.order.transactionId
        // The "select" intent fills screenViewPage, and the "change" intent leaves it empty. The
        // other pickup and in-store intents follow the same rule.
        val eventScreenView = if (isChange) "" else "Select Delivery Time"
        val actionType = if (isChange) "change delivery time intent" else "select delivery time intent"
        val eventScreenName = AnalyticsHelper.getPageName(
            screenName = ScreenName.SelectAMethod, serviceType = viewModel.getServiceTypeName()
        )
        val storeId = viewModel.serviceRepository.currentStore.storeId
        val serviceTypeName = viewModel.getServiceTypeName()

        AnalyticsHelper.logEcommerce(
            AnalyticsHelper.Ecommerce(
                action = actionType,
                basketId = basketId,
                stepUi = "order",
                screenViewPage = eventScreenView,
                screenName = eventScreenName,
                storeId = storeId,
                transactionId = transactionId,
                serviceType = serviceTypeName,
            )
        )
        navigateWithDirections(
            MethodSelectorScreenFragmentDirections.actionMethodSelectorScreenFragmentToTimeSlotFragment(
                serviceType = "Delivery",
                storeNumber = viewModel.deliveryServiceLocation.storeNumber.toString(),
            )
        )
    }

    /**
     * Same analytics pattern as navigateToDeliveryTime. The pickup time slot screen also receives
     * the pickup location's zip code and locationId, with null sent as an empty string.
     */
    fun navigateToPickupTime(isChange: Boolean) {
        viewModel.isProcessingServiceChange = true

        val basketId = viewModel.order.basketId.emptyIfNull()
        val transactionId = viewModel.order.transactionId
        val eventScreenView = if (isChange) "" else "Select Pickup Time"
        val actionType = if (isChange) "change pickup time intent" else "select pickup time intent"
        val eventScreenName = AnalyticsHelper.getPageName(
            screenName = ScreenName.SelectAMethod, serviceType = viewModel.getServiceTypeName()
        )
        val serviceTypeName = viewModel.getServiceTypeName()
        val storeId = viewModel.serviceRepository.currentStore.storeId

        AnalyticsHelper.logEcommerce(
            AnalyticsHelper.Ecommerce(
                action = actionType,
                basketId = basketId,
                stepUi = "order",
                screenViewPage = eventScreenView,
                screenName = eventScreenName,
                storeId = storeId,
                transactionId = transactionId,
                serviceType = serviceTypeName,
            )
        )

        viewModel.selectedService = viewModel.getSelectedServiceType()

        val locationId = viewModel.pickupServiceLocation.locationId ?: ""
        val storeNumber = viewModel.pickupServiceLocation.storeNumber.toString()
        val zipCode = viewModel.pickupServiceLocation.zip

        navigateWithDirections(
            MethodSelectorScreenFragmentDirections.actionMethodSelectorScreenFragmentToTimeSlotFragment(
                serviceType = "Pickup",
                zipCode = zipCode ?: "",
                locationId = locationId,
                storeNumber = storeNumber,
            )
        )
    }

    /**
     * The zip code comes from the pickup location, or else from the default store if the
     * onboarding preference flag is true, or else it is empty. The store search opens in pickup
     * mode and passes on the service change flag from the arguments.
     */
    fun navigateToPickupSelection() {
        // Fall back to the onboarding store's zip code when no pickup location is set yet
        val zipCode = viewModel.pickupServiceLocation.zip.emptyIfNull().ifEmpty {
            when (sharedPreferences.getBoolean("IsOnboardingStoreSelected", false)) {
                true -> viewModel.defaultStoreLocation.zip.emptyIfNull()
                else -> ""
            }
        }

        navigateWithDirections(
            MethodSelectorScreenFragmentDirections.actionMethodSelectorScreenFragmentToStoreSearchGroupFragment(
                serviceType = "P", isOnBoarding = true, isProcessingServiceChange = args.isProcessingServiceChange, zipCode = zipCode
            )
        )
    }

    /**
     * Opens store search in in-store mode ("B") with the default store's zip code, or an empty
     * string when it is null or empty.
     */
    fun navigateToStoreSearch() {
        val zipCode = viewModel.defaultStoreLocation.zip?.takeIf { it.isNotEmpty() } ?: ""

        navigateWithDirections(
            MethodSelectorScreenFragmentDirections.actionMethodSelectorScreenFragmentToStoreSearchGroupFragment(
                serviceType = "B", isOnBoarding = false, zipCode = zipCode
            )
        )
    }

    /**
     * During a service change the zip code screen always starts empty. Otherwise the fallback
     * chain matches navigateToPickupSelection, using the delivery location's zip.
     */
    fun navigateToEditDeliveryAddress() {
        // Fall back to the onboarding store's zip code when no delivery location is set yet
        val zipCode = if (args.isProcessingServiceChange) {
            ""
        } else {
            viewModel.deliveryServiceLocation.zip.emptyIfNull().ifEmpty {
                when (sharedPreferences.getBoolean("IsOnboardingStoreSelected", false)) {
                    true -> viewModel.defaultStoreLocation.zip.emptyIfNull()
                    else -> ""
                }
            }
        }

        navigateWithDirections(
            MethodSelectorScreenFragmentDirections.actionMethodSelectorScreenFragmentToDeliveryZipCodeFragment(zipCode)
        )
    }

    /**
     * Builds the method selector deep link from these values, with an empty string in one
     * position. It pops up to, and including, the destination with the given id before navigating.
     */
    fun navigateToDeeplink(
        isServiceChange: Boolean,
        locationId: String,
        storeNumber: String,
        zipCode: String,
        address: String,
        serviceType: ServiceType,
        isFromCart: Boolean
    ) {
        val navOptions = NavOptions.Builder().setPopUpTo(2131365105, true).build()
        navigateToUri(
            DeeplinkConstant.getMethodSelectorDeeplink(
                locationId, storeNumber, zipCode, address, "", serviceType.rawValue, isServiceChange, isFromCart
            ),
            navOptions
        )
    }

    /**
     * An empty string is the "no address" state. That state hides the time area and the address
     * text, shows the zip code button and disables Continue. Either path hides the loading
     * progress bar.
     */
    fun updateDeliveryAddress(data: String) {
        val binding = _binding ?: return
        binding.layoutDeliveryInclude.apply {
            if (data.isNotEmpty()) {

                // A different address invalidates the selected time slot
                if (tvDeliveryAddress.text.isNotEmpty() && tvDeliveryAddress.text != data) {
                    updateTimeSlotView(ServiceType.D, null, layoutDeliverySlotInclude)
                    viewModel.timeSlotHelper.clearSelectedSlot()
                }
                layoutSelectDeliveryTime.visibility = View.VISIBLE
                tvDeliveryAddress.apply {
                    text = data
                    visibility = View.VISIBLE
                }
                btnSelectYourDeliveryZipcode.visibility = View.GONE
                btnDeliveryAddressChange.visibility = View.VISIBLE

                updateContinueButtonText()
                hideBanner()
            } else {

                layoutSelectDeliveryTime.visibility = View.GONE
                tvDeliveryAddress.visibility = View.GONE
                btnSelectYourDeliveryZipcode.visibility = View.VISIBLE
                btnDeliveryAddressChange.visibility = View.GONE

                disableContinueButton()
                hideBanner()
            }
        }
    }

    /**
     * A null locationId means no pickup store. In that case the store button shows, the address
     * and time areas hide, and Continue is disabled.
     */
    fun updatePickupLocation(data: ServiceLocationData) {
        val binding = _binding ?: return
        binding.layoutPickupInclude.apply {
            if (data.locationId != null) {
                // Compares against the view model's current pickup location, not the one on
                // screen. When updateForServiceType passes that same object, the ids match and the
                // slot is kept.
                if (viewModel.pickupServiceLocation.locationId != data.locationId) {
                    viewModel.timeSlotHelper.clearSelectedSlot()
                }

                layoutPickupTimeslot.visibility = View.VISIBLE
                layoutPickupAddress.visibility = View.VISIBLE
                btnSelectYourPickupStore.visibility = View.GONE
                btnPickupChange.visibility = View.VISIBLE

                tvStoreName.text = data.storeName
                tvStoreAddressLineOne.text = data.storeAddress
                // Formats the city, state and zip into the R.string.city_state_zip pattern. The
                // in-store section uses the same pattern.
                tvStoreAddressLineTwo.text =
                    getString(
                        R.string.city_state_zip,
                        data.city,
                        data.state,
                        data.zip
                    )

                updateContinueButtonText()
                hideBanner()
            } else {

                disableContinueButton()

                btnSelectYourPickupStore.visibility = View.VISIBLE
                layoutPickupAddress.visibility = View.GONE
                layoutPickupTimeslot.visibility = View.GONE
                btnPickupChange.visibility = View.GONE

                hideBanner()
            }
        }
    }

    /**
     * A non-null binding is required, or nothing happens. A slot whose serviceType differs from
     * the section's type is treated like no slot at all.
     */
    fun updateTimeSlotView(
        serviceType: ServiceType, slot: GetTimeSlotsQuery.SelectedSlot?, binding: SelectedTimeSlotBinding?
    ) {

        binding?.apply {

            if (slot != null && slot.serviceType == serviceType) {
                btnSelectTimeSlot.visibility = View.GONE
                btnChangeTimeSlot.visibility = View.VISIBLE

                // Text appears only if the slot has a date and DateTimeFormatter can split it into
                // a pair. Either null leaves the buttons switched but the text views unchanged.
                slot.date?.let { date ->
                    DateTimeFormatter.getTimeSlotDatePair(date)?.let { txt ->
                        tvSelectedTime.text = String.format("%s, %s", txt.second, txt.first)
                        layoutTimeSlotText.visibility = View.VISIBLE
                        tvSelectedTime.visibility = View.VISIBLE
                        tVSelectedSlot.visibility = View.VISIBLE
                        tVSelectedSlot.text = DateTimeFormatter.formatTimeRange(slot.timeStart, slot.timeEnd)
                    }
                }
            } else {
                // Resets the section to its empty state: the select-time button with the
                // select-time label, and no change button or slot text.
                val selectTimeText = getString(R.string.select_time)
                ivSelectedSlotIcon.visibility = View.VISIBLE
                btnSelectTimeSlot.visibility = View.VISIBLE
                layoutTimeSlotText.visibility = View.GONE
                btnSelectTimeSlot.text = selectTimeText
                btnChangeTimeSlot.visibility = View.GONE
                btnSelectTimeSlot.visibility = View.VISIBLE
                btnSelectTimeSlot.text = getString(R.string.select_time)
                layoutTimeSlotText.visibility = View.GONE
                tvSelectedTime.visibility = View.GONE
                tVSelectedSlot.visibility = View.GONE
            }

        }

    }

    /**
     * The message resource is optional. With null, the dialog shows the title and an empty
     * message.
     */
    fun showAlertDialog(titleRes: Int, messageRes: Int?) {
        val title = getString(titleRes)
        val message = messageRes?.let { getString(it) } ?: ""
        MethodSelectorDialog(title, message).show(childFragmentManager, "MethodSelectorAlertDialog")
    }

    /**
     * Shows no dialog itself. The title, the button labels and the message are handed to the view
     * model's alert data.
     */
    fun showCartChangeAlert(message: String) {
        viewModel.setAlertData(
            getString(R.string.cart_change_alert_title),
            getString(R.string.cart_change_continue),
            getString(R.string.cancel_order),
            getString(R.string.cancel_order),
            message
        )
    }

    /**
     * The type is the previous service plus " to In-Store". For example, a previous pickup gives
     * "Pickup to In-Store". Any previous type other than delivery or pickup maps to "In-Store".
     * Currency is fixed as "USD", and a null sales org becomes an empty affiliation.
     */
    fun logRefundEvent(response: String) {
        val action = getString(R.string.refund_action)
        val affiliation = viewModel.serviceRepository.serviceLocation?.salesOrg.emptyIfNull()
        val transactionId = viewModel.order.transactionId
        val basketId = viewModel.order.basketId.emptyIfNull()
        val previousServiceType = when (viewModel.previousServiceType()) {
            ServiceType.D -> "Delivery"
            ServiceType.P -> "Pickup"
            else -> "In-Store"
        }
        val type = previousServiceType + " to In-Store"
        MethodSelectorAnalyticsHelper.RefundEventParam(action, affiliation, transactionId, basketId, type, response)
        AnalyticsHelper.logEvent(
            mapOf(
                "action" to action,
                "currency" to "USD",
                "affiliation" to affiliation,
                "transaction_id" to transactionId,
                "basket_id" to basketId,
                "type" to type,
                "response" to response
            ),
            emptyList(),
            "refund"
        )
    }

    /**
     * The first matching rule wins. The ferry message is chosen if the store number is restricted,
     * or the zip code is in ferrySalesOrgsList, or the store number is a ferry location id. Next
     * comes the fulfillment message, then the pop message, both matched on the normalized sales
     * org. With no match the text is empty, which also hides the view.
     */
    fun updateValidationMessage(
        storeNumber: String?, salesOrg: String?, zipCode: String?
    ) {
        val storeNumberText = storeNumber.emptyIfNull()
        val text = if (viewModel.restrictedStoreNumbers.contains(storeNumberText) ||
            viewModel.ferrySalesOrgsList.contains(zipCode)
        ) {
            getString(R.string.pickup_message_ferry)
        } else if (viewModel.ferryLocationIds?.contains(storeNumber.emptyIfNull()) == true) {
            getString(R.string.pickup_message_ferry)
        } else if (viewModel.fulfillmentSalesOrgsList.contains(
                salesOrg.emptyIfNull().normalizeSalesOrg().emptyIfNull()
            )
        ) {
            getString(R.string.pickup_message_fulfillment)
        } else if (viewModel.popSalesOrgsList.contains(
                salesOrg.emptyIfNull().normalizeSalesOrg().emptyIfNull()
            )
        ) {
            getString(R.string.pickup_message_pop)
        } else {
            ""
        }
        _binding?.layoutPickupInclude?.tvPickupMessage?.text = text
        _binding?.layoutPickupInclude?.tvPickupMessage?.isVisible = text.isNotEmpty()
    }

    /**
     * Toggles between the select-store button (false) and the change button with the store details
     * (true). Exactly one of the two groups is visible.
     */
    fun updateInStoreVisibility(visible: Boolean) {
        val binding = _binding ?: return
        binding.layoutInStoreInclude.apply {
            btnSelectYourInStore.isVisible = !visible
            btnChangeStore.isVisible = visible
            layoutInstoreAddress.isVisible = visible

            tvStoreAddressLineOne.isVisible = visible
            tvStoreAddressLineTwo.isVisible = visible
            tvStoreName.isVisible = visible
        }
    }

    /**
     * Continue, a saved delivery address and some cancel outcomes all route here. Each type calls
     * its own submit method, and the results come back through the orderStatus, errorData and
     * cartChangeAlert observers.
     */
    fun proceedWithServiceType() {
        if (_binding != null) {
            when (viewModel.getSelectedServiceType()) {
                ServiceType.B -> viewModel.submitInStoreService(selectedId)

                ServiceType.D -> viewModel.submitDeliveryService()

                ServiceType.P -> viewModel.submitPickupService(selectedId, selectedStoreId)

                ServiceType.UNKNOWN__, ServiceType.PICKUP, ServiceType.DELIVERY, ServiceType.DELIFRESH -> TODO()
            }
        }
    }

    /**
     * Reached when cart changes are confirmed, or when no submitted order blocks the change.
     * In-store and pickup select directly. Delivery first loads the address: the stored delivery
     * zip code if useSavedDeliveryAddress is set, otherwise the profile address, with null sent as
     * an empty string. That load leads to proceedWithServiceType through the savedAddress
     * observer.
     */
    fun selectDefaultService() {
        if (_binding != null) {
            when (viewModel.getSelectedServiceType()) {
                ServiceType.B -> viewModel.selectServiceType(ServiceType.B, selectedId, null)

                ServiceType.D -> {
                    deliveryAddressViewModel.loadData(
                        if (useSavedDeliveryAddress) {
                            viewModel.deliveryServiceLocation.zip ?: ""
                        } else {
                            deliveryAddressViewModel.getUserProfile()?.userAddress ?: ""
                        }
                    )
                }

                ServiceType.P -> viewModel.selectServiceType(ServiceType.P, selectedId, selectedStoreId)

                ServiceType.UNKNOWN__, ServiceType.PICKUP, ServiceType.DELIVERY, ServiceType.DELIFRESH -> {}
            }
        }
    }

    /**
     * The started flag is read in onViewCreated, so the rebuilt view shows the in-store section
     * instead of re-reading the arguments. This path clears isProcessingServiceChange, where the
     * time slot paths set it.
     */
    fun navigateToInStoreSelection(isChange: Boolean) {
        viewModel.isInStoreSelectionStarted = true
        viewModel.isProcessingServiceChange = false

        val basketId = viewModel.order.basketId.emptyIfNull()
        val transactionId = viewModel.order.transactionId
        val eventScreenView = if (isChange) "" else "Select Your Store"
        val actionType = if (isChange) "change in-store store intent" else "initial select in-store store intent"
        val eventScreenName = AnalyticsHelper.getPageName(
            screenName = ScreenName.SelectAMethod, serviceType = viewModel.getServiceTypeName()
        )
        val serviceTypeName = viewModel.getServiceTypeName()

        AnalyticsHelper.logEcommerce(
            AnalyticsHelper.Ecommerce(
                action = actionType,
                basketId = basketId,
                stepUi = "order",
                screenViewPage = eventScreenView,
                screenName = eventScreenName,
                transactionId = transactionId,
                serviceType = serviceTypeName,
            )
        )

        navigateToStoreSearch()
    }

    /**
     * The progress bar is shown first. The update calls below hide it once a state is drawn. In
     * the branch that asks the view model to determine a default store, it stays visible until the
     * in-store location observer draws a store.
     */
    fun updateForServiceType(serviceType: ServiceType) {
        _binding?.loadingProgressBar?.visibility = View.VISIBLE

        val binding = _binding ?: return
        binding.apply {
            when (serviceType) {
                ServiceType.D -> {
                    layoutDeliveryInclude.layoutDeliverySlotInclude.tvTimeSlotTitle.text = getString(R.string.delivery_time_title)
                    updateTimeSlotView(ServiceType.D, null, layoutDeliveryInclude.layoutDeliverySlotInclude)
                    tvMethodTitle.text = getString(R.string.method_title_delivery)
                    // A null address becomes an empty string, which draws the "no address" state.
                    updateDeliveryAddress(viewModel.deliveryAddress.value.orEmpty())

                    // With a known street address the screen opens the address editor with that
                    // location. Otherwise it starts at the zip code screen. hasNavigatedToEdit
                    // makes this happen once.
                    if (args.isProcessingServiceChange && hasNavigatedToEdit.not()) {
                        hasNavigatedToEdit = true

                        // Edit the known delivery address, otherwise start from the zip code
                        if (!viewModel.deliveryServiceLocation.storeAddress.isNullOrEmpty()) {
                            navigateWithDirections(
                                MethodSelectorScreenFragmentDirections.actionMethodSelectorScreenFragmentToEditDeliveryAddress(
                                    viewModel.deliveryServiceLocation, "none", false
                                )
                            )
                        } else {
                            navigateToEditDeliveryAddress()
                        }
                    }
                }

                ServiceType.P -> {
                    layoutPickupInclude.pickupTimeInclude.tvTimeSlotTitle.text = getString(R.string.pickup_time_title)
                    tvMethodTitle.text = getString(R.string.method_title_pickup)
                    viewModel.selectedService = ServiceType.P
                    updatePickupLocation(viewModel.pickupServiceLocation)

                    val storeNumber = viewModel.pickupServiceLocation.storeNumber.toString()
                    val salesOrg = viewModel.pickupServiceLocation.salesOrg.toString()
                    val zipCode = viewModel.pickupServiceLocation.zip.toString()

                    // The pickup message is refreshed only when the store number, sales org and
                    // zip code text are all non-empty. Otherwise the previous message text stays.
                    if (storeNumber.isNotEmpty() && salesOrg.isNotEmpty() && zipCode.isNotEmpty()) {
                        updateValidationMessage(
                            storeNumber, salesOrg, zipCode
                        )
                    }

                    if (args.isProcessingServiceChange && hasNavigatedToEdit.not()) {
                        hasNavigatedToEdit = true
                        navigateToPickupSelection()
                    }
                }

                else -> {
                    tvMethodTitle.text = getString(R.string.method_title_in_store)

                    val defaultStore = viewModel.defaultStoreLocation
                    val inStoreZip = viewModel.inStoreServiceLocation.zip

                    // Order of preference: an in-store location with a zip code, then a default
                    // store that has one. If the default store's zip is null, the details are
                    // hidden and the view model is asked to determine the store.
                    if (!inStoreZip.isNullOrEmpty()) {
                        updateInStoreSelection(viewModel.inStoreServiceLocation)
                    } else if (viewModel.defaultStoreLocation.zip == null) {
                        updateInStoreVisibility(false)
                        viewModel.determineDefaultStore()
                    } else {
                        _binding?.loadingProgressBar?.visibility = View.GONE
                        updateInStoreSelection(defaultStore)
                    }

                    if (args.isProcessingServiceChange && hasNavigatedToEdit.not()) {
                        hasNavigatedToEdit = true
                        navigateToStoreSearch()
                    }
                }
            }

            // For delivery, pickup and in-store, exactly one of the three sections is visible.
            layoutPickupInclude.root.visibility = if (serviceType == ServiceType.P) View.VISIBLE else View.GONE
            layoutDeliveryInclude.root.visibility = if (serviceType == ServiceType.D) View.VISIBLE else View.GONE
            layoutInStoreInclude.root.visibility = if (serviceType == ServiceType.B) View.VISIBLE else View.GONE
        }
    }

    /**
     * Clears the in-store location's fields in place on the view model's object, rather than
     * replacing it. It also clears the delivery date and time and ends any service change in
     * progress.
     */
    fun resetSelectedLocation() {
        viewModel.isProcessingServiceChange = false
        with(viewModel) {
            inStoreServiceLocation.storeName = null
            inStoreServiceLocation.fulfillmentTypes = null
            inStoreServiceLocation.storeAddress = null
            inStoreServiceLocation.zip = null
            inStoreServiceLocation.state = null
            inStoreServiceLocation.city = null
            inStoreServiceLocation.locationId = null

            deliveryDate = null
            deliveryTime = null
        }
    }

    fun disableContinueButton() {
        _binding?.btnContinue?.isEnabled = false
    }

    /**
     * The button is enabled before the label is chosen. The label is set only while the fragment
     * is added and has a context and binding. A delivery zip code that isOrtecZip accepts gets the
     * ferry label, unless useSavedDeliveryAddress is set. Every other case gets the standard
     * continue label.
     */
    fun updateContinueButtonText() {
        val binding = _binding ?: return
        binding.btnContinue.isEnabled = true

        val isSavedAddress = useSavedDeliveryAddress

        if (!isAdded) return
        val context = context ?: return
        val currentBinding = _binding ?: return

        val text = when {
            isSavedAddress && viewModel.getSelectedServiceType() == ServiceType.D &&
                ortecZipUtility.isOrtecZip(viewModel.deliveryServiceLocation.zip ?: "") ->
                context.getString(R.string.method_continue)

            viewModel.getSelectedServiceType() == ServiceType.D ->
                if (ortecZipUtility.isOrtecZip(viewModel.deliveryServiceLocation.zip ?: "")) {
                    context.getString(R.string.method_continue_ferry)
                } else {
                    context.getString(R.string.method_continue)
                }

            else -> context.getString(R.string.method_continue)
        }
        currentBinding.btnContinue.text = text
    }

    /**
     * Returns the time slot include for delivery or pickup, and null for in-store or any other
     * type.
     */
    fun getSelectedTimeSlotBinding(): SelectedTimeSlotBinding? =
        when (viewModel.getSelectedServiceType()) {
            ServiceType.D -> _binding?.layoutDeliveryInclude?.layoutDeliverySlotInclude
            ServiceType.P -> _binding?.layoutPickupInclude?.pickupTimeInclude
            else -> null
        }

    /**
     * Hides the loading progress bar. Every update path calls it once it has drawn its state.
     */
    fun hideBanner() {
        _binding?.loadingProgressBar?.isVisible = false
    }

    /**
     * A store counts as chosen only when it has a street address. A missing or empty address hides
     * the details and disables Continue.
     */
    fun updateInStoreSelection(data: ServiceLocationData) {
        val binding = _binding ?: return
        if (!data.storeAddress.isNullOrEmpty()) {
            updateContinueButtonText()
            updateInStoreVisibility(true)
            binding.layoutInStoreInclude.apply {
                tvStoreAddressLineOne.text = data.storeAddress

                tvStoreAddressLineTwo.text = getString(
                    R.string.city_state_zip,
                    data.city,
                    data.state,
                    data.zip
                )

                tvStoreName.text = data.storeName
            }

            hideBanner()
        } else {
            disableContinueButton()
            updateInStoreVisibility(false)
            hideBanner()
        }
    }

    /** The cancel sheet's answers: its confirmation, then the view model. */
    fun getCancelOrderListeners(): CancelOrderBottomSheetFragment.CancelOrderListeners =
        MethodSelectorCancelOrderListeners(this)

    /**
     * A submitted order must be cancelled first, so the cancel sheet opens with this fragment's
     * listeners. Without a submitted order, the change goes straight to selectDefaultService.
     */
    fun showOrderStatus(status: MethodSelectorViewModel.OrderStatus) {
        when (status) {
            MethodSelectorViewModel.OrderStatus.OrderStatusWithSubmittedOrder ->
                CancelOrderBottomSheetFragment(getString(R.string.dialog_txt_cancel_your_order)).apply {
                    show(this@MethodSelectorScreenFragment.parentFragmentManager, "methodSwitchCancelOrderBottomSheetDialog")
                    listeners = getCancelOrderListeners()
                }

            MethodSelectorViewModel.OrderStatus.OrderStatusWithNoSubmittedOrder -> selectDefaultService()
        }
    }

    /** A cancel's outcome: its message, the refund event; after a dry run's changes the change goes on. */
    fun showCancelOrderState(state: MethodSelectorViewModel.CancelOrderState) {
        // A failure shows the error, and its refund event records the failure text and the error.
        // Any other state logs success and shows the refund message. Only the dry-run-and-cancel
        // state resubmits the chosen type afterwards.
        when (state) {
            is MethodSelectorViewModel.CancelOrderState.CancelOrderFailed -> {
                (requireActivity() as MainActivity).showMessage(state.errorMessage)
                logRefundEvent(getString(R.string.alert_cancel_order_failed) + " :" + state.errorMessage + ")")
            }

            else -> {
                logRefundEvent(getString(R.string.alert_cancel_order_success))
                (requireActivity() as MainActivity).showMessage(getString(R.string.alert_refund_message))
                if (state == MethodSelectorViewModel.CancelOrderState.UpdateServiceLocationWithDryRunChangeAndCancelOrder) {
                    proceedWithServiceType()
                }
            }
        }
    }

    companion object
}
