/*
 * A method-choice screen that shows a tab pager for pickup, delivery and help-me-choose, and wires
 * the view models' LiveData to handler objects that call back into this fragment's public members
 * (showLoading, updateVisibility, updateServiceLocation and others). Dependencies are injected in
 * onAttach, and onViewCreated then registers all observers, so nothing may read the view models
 * before attach. The current pager position decides what each step acts on: which service type is
 * set, what Save submits and which description is requested. The fields isSignedIn, storeSelected,
 * primaryValue and secondaryValue are shared between the observers and those per-tab steps.
 */
package com.welvozo.squishedpea.methodselector.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.view.get
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.viewpager2.widget.ViewPager2

import com.welvozo.squishedpea.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.viewmodel.CartViewModel
import com.welvozo.squishedpea.databinding.FragmentMethodSelectorBinding
import com.welvozo.squishedpea.methodselector.OrtecZipUtility
import com.welvozo.squishedpea.methodselector.helper.MethodSelectorAnalyticsHelper
import com.welvozo.squishedpea.methodselector.view.adapter.MethodSelectorPagerAdapter
import com.welvozo.squishedpea.methodselector.viewmodel.DeliveryAddressViewModel
import com.welvozo.squishedpea.methodselector.viewmodel.MethodSelectorViewModel
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.welvozo.squishedpea.utils.emptyIfNull
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Every UI step reaches views through a safe call on _binding, so it does nothing while _binding
 * is null.
 */
@ExperimentalCoroutinesApi
class MethodSelectorFragment : BaseFragment<FragmentMethodSelectorBinding>(MethodSelectorBindingInflater) {

    /**
     * lateinit and set in onAttach, so reading it before injection throws; the back-stack observer
     * checks isInitialized for that reason.
     */
    @Inject
    lateinit var ortecZipUtility: OrtecZipUtility

    /**
     * The viewModels delegates below are lazy and read this factory only on first access, so that
     * access must come after onAttach has injected it.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory


    private val cartViewModel by viewModels<CartViewModel> { viewModelFactory }

    private val methodSelectorViewModel by viewModels<MethodSelectorViewModel> { viewModelFactory }

    val deliveryAddressViewModel by viewModels<DeliveryAddressViewModel> { viewModelFactory }

    /**
     * isTryPickupOrDelivery picks the tab count and a non-empty sfmlUrl triggers the pickup click
     * in onViewCreated.
     */
    val args: MethodSelectorFragmentArgs by navArgs()

    private var primaryValue: String? = null

    private var secondaryValue: String? = null

    /**
     * Stays false until the first profile arrives, so a Save before then skips
     * sendCurrentSelection and enableSubmit scrolls to position 2.
     */
    private var isSignedIn: Boolean = false

    /** The delivery zip search handed back a location (StoreLocationResultListener). */
    var storeSelected = false

    /** The delivery address the delivery tab shows. */
    val selectedAddress: String?
        get() = methodSelectorViewModel.deliveryAddress.value

    companion object {
        /**
         * Position 0 is the pickup tab, selected in a posted step once the pager is set up.
         */
        const val DEFAULT_INDEX = 0

        /** The progress over the tabs while a change is made (the handlers' calls). */
        fun showLoading(fragment: MethodSelectorFragment) {
            // Takes the fragment as a parameter and touches only the progress bar, doing nothing
            // when the binding is null.
            fragment._binding?.prismSearchProgressbar?.visibility = View.VISIBLE
        }

        fun hideLoading(fragment: MethodSelectorFragment) {
            fragment._binding?.prismSearchProgressbar?.visibility = View.GONE
        }

        /**
         * Forwards to the private showAlertDialog, which the companion can call because it is
         * inside the class.
         */
        fun showError(fragment: MethodSelectorFragment, title: Int, message: Int) = fragment.showAlertDialog(title, message)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.methodSelectorComponent().create().inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Re-sets the service type to match the visible tab, e.g. coming back to position 1 sets
        // ServiceType.D; on position 2 nothing is set.
        updateServiceTypeForTab()
        AnalyticsHelper.trackScreen(
            "Select a Method",
            fragmentName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = activity as MainActivity
        val appBarConfig = mainActivity.appBarConfiguration
        _binding?.includeToolbar?.toolbar?.let { toolbar ->
            toolbar.setupWithNavController(findNavController(), appBarConfig)
            // Set after setupWithNavController, which may set its own title from the destination.
            toolbar.title = getString(R.string.method_selection)
            if (toolbar.childCount >= 1) {
                // Only the toolbar's first child gets the accessibility delegate, and only when it
                // has at least one child.
                AccessibilityHelper.setViewAccessibilityDelegate(toolbar[0], true)
            }
            // Replaces the navigation click that setupWithNavController installed with a plain
            // navigateUp.
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        try {
            // getBackStackEntry throws IllegalArgumentException when this destination is not on
            // the back stack; the empty catch then leaves the cleanup observer unregistered.
            val navBackStackEntry = findNavController().getBackStackEntry(R.id.methodSelectorFragment)
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    if (::ortecZipUtility.isInitialized) {
                        // Every time this destination's back-stack entry resumes, the stored
                        // service type and delivery address are cleared.
                        ortecZipUtility.cleanUpServiceTypeAndDeliveryAddress()
                    }
                }
            }
            navBackStackEntry.lifecycle.addObserver(observer)
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The entry outlives the view, so the observer is removed when the view is
                    // destroyed; otherwise each view recreation would add another one.
                    navBackStackEntry.lifecycle.removeObserver(observer)
                }
            })
        } catch (e: IllegalArgumentException) {
        }


        _binding?.let { viewBinding ->

            methodSelectorViewModel.userProfile.observe(viewLifecycleOwner) { profileModel ->
                if (viewBinding is FragmentMethodSelectorBinding) {

                    // A signed-in profile supplies the delivery address only when non-empty; a
                    // guest falls back to the address in the stored service type.
                    isSignedIn = profileModel.isSignedIn
                    if (isSignedIn) {
                        val address = profileModel.address
                        if (!address.isNullOrEmpty()) {
                            deliveryAddressViewModel.setDeliveryAddress(address)
                        }

                    } else {
                        ortecZipUtility.getServiceType()?.address?.let {
                            deliveryAddressViewModel.setDeliveryAddress(it)
                        }
                    }

                }
            }

            cartViewModel.cartUpdateState.observe(viewLifecycleOwner, CartUpdateObserver(this@MethodSelectorFragment)::invoke)
            cartViewModel.cartResponse.observe(viewLifecycleOwner) {
                if (_binding?.viewPager != null) {
                    // Any cart response resets the service type to pickup while the pager exists.
                    methodSelectorViewModel.setServiceType(ServiceType.P)
                }
            }

            methodSelectorViewModel.serviceTypeEvent.observe(viewLifecycleOwner) {
                // The check is against false, so a null event also passes.
                if ((it != false) && _binding?.viewPager != null) {
                    val serviceType = ortecZipUtility.getServiceType()
                    val serviceAddress = serviceType?.address

                    // Only for serviceTypeId 1 with a non-empty first comma part; e.g. "12 Elm St,
                    // Springfield" sends the full address plus "12 Elm St" as the delivery
                    // description request.
                    if ((serviceType != null) && (serviceType.serviceTypeId == 1) &&
                        !TextUtils.isEmpty(serviceAddress?.split(",")?.get(0))
                    ) {
                        methodSelectorViewModel.getMethodDescription(ServiceType.D, serviceAddress, serviceAddress?.split(",")?.get(0))
                    }
                }
            }
            deliveryAddressViewModel.selectedAddress.observe(viewLifecycleOwner) {
                // A non-null selected address turns Save on and scrolls the tabs according to
                // sign-in status.
                if ((it != null) && _binding?.viewPager != null) {
                    enableSubmit()
                }
            }
            // Two tabs drop help-me-choose, so position 2 has no page in that mode.
            val tabCount = if (args.isTryPickupOrDelivery) {
                2
            } else {
                3
            }
            val adapter = MethodSelectorPagerAdapter(this)
            adapter.tabCount = tabCount
            viewBinding.viewPager.adapter = adapter

            TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
                when (position) {
                    0 -> tab.text = getString(R.string.button_title_pickup)
                    1 -> tab.text = getString(R.string.button_title_delivery)
                    2 -> tab.text = getString(R.string.button_title_help_me_choose)
                }
            }.attach()

            // Posted so the selection runs after the pager has taken its adapter and mediator.
            viewBinding.viewPager.post {
                _binding?.viewPager?.currentItem = DEFAULT_INDEX
            }

            viewBinding.tabLayout.addOnTabSelectedListener(MethodTabSelectedListener(this))

            viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})

            viewBinding.btnSaveMethod.setOnClickListener {
                // Order matters: the submit runs first, then the progress bar is hidden, then the
                // description is requested only for a signed-in shopper when ortecZipUtility
                // reports the service applicable.
                submitSelection()
                hideContent()
                if (isSignedIn && ortecZipUtility.isServiceApplicable()) {
                    sendCurrentSelection()
                }
            }

            // On a zip-search result the service type is re-synced, the location listener runs,
            // then the edit-address screen opens only if the view model derives a location from
            // the same bundle.
            setFragmentResultListener("STORE_SEARCH_REQUEST_KEY") { key, bundle ->
                updateServiceTypeForTab()
                // The delivery zip search's location is the delivery tab's; its address is entered next.
                StoreLocationResultListener(this)(key, bundle)
                methodSelectorViewModel.deliveryLocationOf(bundle)?.let {
                    findNavController().navigate(MethodSelectorFragmentDirections.editDeliveryAddress(it))
                }
            }
            // Saving a location from the zip search first checks that it delivers to the address's zip code.
            deliveryAddressViewModel.saveAddress.observe(viewLifecycleOwner, ServiceLocationByZipObserver(this)::invoke)
            // The dry-run screen stores its answer as a Bundle under "CART_CHANGE_CONFIRMED" (it was
            // read as a Boolean here); a confirmation makes the waiting change.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Bundle>(
                "CART_CHANGE_CONFIRMED"
            )?.observe(viewLifecycleOwner, DryRunCartChangeObserver(this)::invoke)

            // OrderStatusObserver and CancelOrderStateObserver are passed as observers directly;
            // the others are adapted through their invoke methods.
            methodSelectorViewModel.orderStatus.observe(viewLifecycleOwner, OrderStatusObserver(this))

            methodSelectorViewModel.cancelOrderState.observe(viewLifecycleOwner, CancelOrderStateObserver(this))
            methodSelectorViewModel.updateMethodState.observe(viewLifecycleOwner, MethodUpdateObserver(this)::invoke)

            val sfmlUrl = emptyIfNull(args.sfmlUrl)
            // A non-empty deep-link URL marks the pickup button as clicked once the pager has run
            // its pending layout.
            if (sfmlUrl.isNotEmpty()) {
                _binding?.let { methodSelectorBinding ->
                    methodSelectorBinding.viewPager.post {
                        if (sfmlUrl.isNotEmpty()) {
                            methodSelectorViewModel.setIsPickupButtonClicked()
                        }
                    }
                }
            }
        }
    }

    /**
     * To update service type for current selected tab
     */
    private fun updateServiceTypeForTab(): FragmentMethodSelectorBinding? = _binding?.apply {
        // Position 2 has no case, so on help-me-choose the service type keeps its previous value.
        when (viewPager.currentItem) {
            0 -> {
                methodSelectorViewModel.setServiceType(ServiceType.P)
            }
            1 -> {
                methodSelectorViewModel.setServiceType(ServiceType.D)
            }
        }
    }

    /**
     * Submit Selected Service Type
     */
    private fun submitSelection() {
        _binding?.let {

            when (it.viewPager.currentItem) {
                0 -> {
                    // primaryValue and secondaryValue go through as they stand, including null.
                    methodSelectorViewModel.submitPickup(primaryValue, secondaryValue)
                }

                1 -> {
                    // After a zip-search location, delivery looks up service locations for that
                    // location's zip code (empty string when null) instead of submitting straight
                    // away.
                    if (storeSelected) {
                        deliveryAddressViewModel.getServiceLocations(methodSelectorViewModel.deliveryServiceLocation.zipCode.orEmpty())
                    } else {
                        methodSelectorViewModel.submitDelivery()
                    }
                }

                2 -> {
                    // Help-me-choose passes only the primary value.
                    methodSelectorViewModel.submitServiceTypeB(primaryValue)
                }
            }

        }
    }

    /** A tab was chosen ([MethodSelectorViewModel.tabPosition]): its service is set and Save waits for a choice. */
    fun refreshTabs() {
        // Swiping is turned off while tabPosition is 1 and turned back on for any other tab.
        _binding?.viewPager?.isUserInputEnabled = methodSelectorViewModel.tabPosition != 1
        // Each tab change turns Save off and hides the progress bar before the service type is
        // synced.
        disableSubmit()
        hideContent()
        updateServiceTypeForTab()
    }

    /**
     * The delivery tab has its choice once the zip search handed back a location ([storeSelected]):
     * it shows the address the form kept for it, and Save is on.
     */
    fun updateVisibility(storeSelected: Boolean) {
        // Acts only for a selected store on tabPosition 1: the description is requested from the
        // kept store address and Save is turned on; otherwise nothing changes.
        if (storeSelected && methodSelectorViewModel.tabPosition == 1) {
            methodSelectorViewModel.getMethodDescription(ServiceType.D, methodSelectorViewModel.deliveryServiceLocation.storeAddress, null)
            _binding?.btnSaveMethod?.isEnabled = true
        }
    }

    private fun disableSubmit() {
        _binding?.btnSaveMethod?.isEnabled = false
    }

    private fun enableSubmit() {
        _binding?.let {
            it.btnSaveMethod.isEnabled = true
            // The scroll runs only while a binding exists, together with enabling Save.
            scrollTabs(isSignedIn)
        }
    }

    /**
     * Requests the method description for the current tab's selection
     */
    private fun sendCurrentSelection(): FragmentMethodSelectorBinding? = _binding?.apply {
        when (viewPager.currentItem) {
            0 -> {
                methodSelectorViewModel.getMethodDescription(ServiceType.P, primaryValue, secondaryValue)
            }

            1 -> {
                // Signed in uses the current profile's address, otherwise
                // deliveryAddressViewModel's profile; either falls back to an empty string when
                // missing.
                deliveryAddressViewModel.setDeliveryAddress(if (isSignedIn) methodSelectorViewModel.currentProfile.address ?: "" else deliveryAddressViewModel.getProfile()?.address ?: "")
            }

            2 -> {
                // Help-me-choose requests a description of type B with no secondary value.
                methodSelectorViewModel.getMethodDescription(ServiceType.B, primaryValue, null)
            }
        }
    }

    private fun sendRefundEvent(response: String) {
        val viewModel = methodSelectorViewModel
        val action = getString(R.string.full_refund)
        // Missing affiliation or cart id become empty strings so the event map never carries null
        // for them.
        val affiliation = emptyIfNull(viewModel.serviceLocationRepository.serviceLocation?.affiliation)
        val transactionId = viewModel.orderRepository.getTransactionId()
        val basketId = emptyIfNull(viewModel.cartRepository.cartId)
        val type = viewModel.getOrderType()
        MethodSelectorAnalyticsHelper.RefundEventParam(action, affiliation, transactionId, basketId, type, response)
        // Sent as a "refund" event with fixed currency "USD", an empty item list and the response
        // passed in.
        AnalyticsHelper.trackEvent(
            mapOf(
                "action" to action,
                "currency" to "USD",
                "affiliation" to affiliation,
                "transaction_id" to transactionId,
                "basket_id" to basketId,
                "type" to type,
                "response" to response
            ),
            emptyList<Any>(),
            "refund"
        )
    }

    private fun hideContent() {
        // Same visible effect as the companion's hideLoading, used on the Save path and on tab
        // changes.
        _binding?.let { viewBinding ->
            viewBinding.prismSearchProgressbar.visibility = View.GONE
        }
    }

    /**
     * Posts a scroll of the tabs to the view pager
     * @param isSignedIn to pass Signed In status of the shopper
     */
    private fun scrollTabs(isSignedIn: Boolean) {
        // Requires the fragment to be added, to have a context and a binding; the pager change is
        // posted so it runs after pending layout.
        if (isAdded) {
            context?.let {
                _binding?.let { viewBinding ->
                    viewBinding.viewPager.post {
                        // Signed-in shoppers land on position 1 (delivery) and guests on position
                        // 2 (help-me-choose).
                        viewBinding.viewPager.currentItem = if (isSignedIn) {
                            1
                        } else {
                            2
                        }
                    }

                }
            }
        }
    }

    private fun showAlertDialog(title: Int, message: Int? = null) {
        // A null message becomes an empty string, and the dialog is shown on the child fragment
        // manager under a fixed tag.
        MethodSelectorDialog(getString(title), message?.let { getString(it) } ?: "").show(
            childFragmentManager,
            "MethodSelectorAlertDialog"
        )
    }

    private fun showCancelOrderDialog(response: String) {
        // The view model gets the cancel-order strings, with the same cancel_order string for both
        // of its third and fourth arguments, and the response it was given.
        methodSelectorViewModel.launchCancelOrderDialog(
            getString(R.string.content_type_order),
            getString(R.string.cancel_current_confirmation),
            getString(R.string.cancel_order),
            getString(R.string.cancel_order),
            response
        )
    }

    /** The screen's view model, as its handlers read it. */
    val viewModel: MethodSelectorViewModel
        get() = methodSelectorViewModel

    /** The cancel's outcome as the refund event reports it (CancelOrderStateObserver). */
    fun trackCancelOrderResult(response: String) = sendRefundEvent(response)

    /** The cancel's outcome as the cancel confirmation's analytics logs it (CancelOrderStateObserver). */
    fun logCancelOrderResult(response: String) = showCancelOrderDialog(response)

    /** The change the shopper asked for is made (the submitted order cancelled first when there is one). */
    fun updateServiceLocation() = methodSelectorViewModel.setOrderForMethodToSpecifiedOrder()

    /** A change no longer waits: the view model drops it. */
    fun clearPendingUpdate() = methodSelectorViewModel.clearPendingChange()

    /** The screen's choice is dropped (the shopper leaves for the weekly ad). */
    fun clearSelection() {
        // UNKNOWN__ marks that no service is chosen.
        methodSelectorViewModel.selectedService = ServiceType.UNKNOWN__
    }

    /** After a cancel that came with cart changes: the shopper's choice is kept and the screen closes. */
    fun completeMethodChange() {
        // The order is applied before navigating up, while the view model is still reachable
        // through this fragment.
        methodSelectorViewModel.setOrderForMethodToSpecifiedOrder()
        findNavController().navigateUp()
    }
}
