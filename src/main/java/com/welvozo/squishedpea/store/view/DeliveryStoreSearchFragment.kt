/*
 * Runs the delivery-address search: the user types a query, arrives with a query or store number
 * in the navigation arguments, or lets the device location be turned into a zip code, and matching
 * service locations come back through DeliveryStoreSearchViewModel. onAttach must inject the
 * Dagger dependencies before any view model is touched, because every view model is built from the
 * injected factory; onViewCreated then wires the listeners and observers. A zip-code lookup in
 * StoreSearchViewModel feeds searchServiceLocations, whose serviceLocations LiveData drives which
 * views are visible, while resetViewState and showFerryMode switch between whole visibility
 * groups. A chosen location goes back to the caller under "STORE_SEARCH_REQUEST_KEY", and leaving
 * the screen reports the delivery service type under "IsOnboardingStoreSelected".
 */
package com.welvozo.squishedpea.store.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.LocationServices
import com.welvozo.squishedpea.GetServiceLocationsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.viewmodel.UpdateLoyaltyViewModel
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.viewmodel.CartViewModel
import com.welvozo.squishedpea.databinding.FragmentDeliveryStoreSearchBinding
import com.welvozo.squishedpea.methodselector.OrtecZipUtility
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import com.welvozo.squishedpea.methodselector.viewmodel.MethodSelectorViewModel
import com.welvozo.squishedpea.store.view.adapter.DeliveryStoreSearchAdapter
import com.welvozo.squishedpea.store.viewmodel.DeliveryStoreSearchViewModel
import com.welvozo.squishedpea.store.viewmodel.StoreSearchViewModel
import com.welvozo.squishedpea.utils.CheckInternetAvailability
import com.welvozo.squishedpea.utils.MemStore
import com.welvozo.squishedpea.utils.extension.hideKeyboard
import com.welvozo.squishedpea.utils.extension.isValidIndexOf
import com.welvozo.squishedpea.utils.extension.navigateBack
import com.welvozo.squishedpea.utils.extension.sendFragmentResult
import com.welvozo.squishedpea.utils.extension.showKeyboard
import com.welvozo.squishedpea.utils.toStringOrEmpty
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
class DeliveryStoreSearchFragment : Fragment() {

    /**
     * Exists only between onCreateView and onDestroyView; every `!!` use, including
     * hideProgressBar, showFerryMode and resetViewState, throws if it runs while no view exists.
     */
    private var binding: FragmentDeliveryStoreSearchBinding? = null
    /**
     * Created in onViewCreated; onContinueClicked reads it, so that method may only run after the
     * view has been created.
     */
    lateinit var storesSearchAdapter: DeliveryStoreSearchAdapter
    /**
     * Holds the delivery label after inflation and is replaced by the new-address label when a
     * queryPlace argument is present.
     */
    internal var title: String = ""
    /**
     * Holds the last text recorded by the watcher or taken from queryPlace; resetViewState shows
     * the start prompt when it is empty and the no-result text otherwise.
     */
    internal var searchText = ""

    @Inject
    lateinit var ortecZipUtility: OrtecZipUtility

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    /**
     * Each delegate is lazy, so the factory is first read in onViewCreated, after onAttach has
     * injected it; all five view models are scoped to this fragment.
     */
    private val deliveryViewModel: DeliveryStoreSearchViewModel by viewModels { viewModelFactory }
    private val cartViewModel: CartViewModel by viewModels { viewModelFactory }
    private val storeSearchViewModel: StoreSearchViewModel by viewModels { viewModelFactory }
    private val methodSelectorViewModel: MethodSelectorViewModel by viewModels { viewModelFactory }
    private val updateLoyaltyViewModel: UpdateLoyaltyViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var memStore: MemStore

    /**
     * Called from the back button, system back and the method selector's update event, so each of
     * these exits reports delivery before popping.
     */
    private fun sendServiceTypeResult() {
        sendFragmentResult(
            "IsOnboardingStoreSelected", bundleOf("SELECTED_SERVICE_TYPE" to DELIVERY)
        )
        navigateBack()
    }

    override fun onAttach(context: Context) {
        // Injection follows super.onAttach and casts the host application to MainApplication, so
        // any other application class fails here with a cast exception.
        super.onAttach(context)
        (activity?.application as MainApplication).component.storeSearchComponent()
            .create().inject(this@DeliveryStoreSearchFragment)
    }

    private val navArgs: DeliveryStoreSearchFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDeliveryStoreSearchBinding.inflate(inflater, container, false).also {
            // Resets the title each time the view is recreated.
            title = getString(R.string.lbl_title_delivery)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cart response is observed below only to hide the progress bar.
        cartViewModel.fetchCart()
        binding!!.let { binding ->

            binding.currentLocationButton.setOnClickListener {
                getZipCodeFromLocation()
            }

            binding.searchEditText.apply {

                requestFocus()
                transformationMethod = HideReturnsTransformationMethod.getInstance()
                this@DeliveryStoreSearchFragment.showKeyboard(view)
                setOnClickListener {
                    binding.searchEditText.isCursorVisible = true
                }

                // Only the store number can prefill the field. Example: isAutoFetchDisabled false,
                // storeNumber empty and fine location granted, so a location lookup starts and the
                // field stays empty; with neither permission, the field stays empty and only the
                // loyalty update may run.
                setText(
                    if (navArgs.isAutoFetchDisabled) {
                        ""
                    } else {
                        if (navArgs.storeNumber.isNotEmpty()) {
                            navArgs.storeNumber
                        } else {
                            if (ContextCompat.checkSelfPermission(
                                    requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
                                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                                    requireActivity(),
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {

                                // The observer is registered before updateLoyalty is called, so
                                // the response resets the view once it arrives.
                                if (deliveryViewModel.param.applyLoyaltyAutomatically && deliveryViewModel.param.isLoyaltyMember) {
                                    updateLoyaltyViewModel.updateLoyaltyResponse.observe(viewLifecycleOwner) {
                                        resetViewState()
                                    }

                                    updateLoyaltyViewModel.updateLoyalty(deliveryViewModel.param.userLoyaltyId)
                                }

                                ""
                            } else {
                                getZipCodeFromLocation()
                                ""
                            }
                        }
                    }
                )

                // The keyboard's search key clicks Continue, so both paths run the same handler.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        binding.btnContinue.performClick()
                        true
                    } else {
                        false
                    }
                }

                addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int,
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // count 0 means the edit inserted no characters, as in a deletion:
                        // deleting "b" from "ab" records "a" and resets the views, while typing
                        // keeps the old searchText.
                        if (count == 0) {
                            searchText = s.toStringOrEmpty()
                            resetViewState()
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
            }

            binding.btnContinue.setOnClickListener(DeliveryStoreSearchClickListener(this, binding, 0))

            binding.btnContinueWithPickup.setOnClickListener {
                // Switches to pickup store search instead of returning a result.
                findNavController().navigate(R.id.storeSearchFragment)
            }

            binding.ferryServiceLayout.btnFerryService.setOnClickListener {
                showFerryMode()
            }

            binding.backButton.setOnClickListener {
                sendServiceTypeResult()
            }

            // The adapter wraps deliveryViewModel.locationList itself, and the results observer
            // only calls notifyDataSetChanged, so the rows come from that list and not from the
            // observed value.
            binding.rvStoreSearchList.apply {
                layoutManager = LinearLayoutManager(requireActivity())
                deliveryViewModel.locationList.let {
                    storesSearchAdapter = DeliveryStoreSearchAdapter(it)
                }

                adapter = storesSearchAdapter

                visibility = View.VISIBLE
            }

            binding.btnSelect.setOnClickListener(DeliveryStoreSearchClickListener(this, binding, 3))

            storesSearchAdapter.onItemClick = { _, _ ->
                binding.btnSelect.visibility = View.VISIBLE
            }
            storesSearchAdapter.onSelectionChanged = DeliveryStoreSearchEnabledCallback(this, binding, 0)::invoke

            findNavController().currentBackStackEntry?.let {
                it.savedStateHandle.contains(getString(R.string.store_number))
            }

            // A null value counts as not loading.
            deliveryViewModel.searchState.observe(viewLifecycleOwner) { isLoading ->
                binding.progressBar.visibility = if (isLoading == true) View.VISIBLE else View.GONE
            }

            // Every result first resets the views. Only a non-empty result brings back the list
            // and the Select button; an empty or null result keeps the reset state, which shows
            // the no-result text when searchText is non-empty.
            deliveryViewModel.serviceLocations.observe(viewLifecycleOwner) { result ->
                resetViewState()
                hideProgressBar()
                if (!result.isNullOrEmpty()) {
                    storesSearchAdapter.notifyDataSetChanged()
                    binding.rvStoreSearchList.visibility = View.VISIBLE
                    binding.btnSelect.visibility = View.VISIBLE
                    binding.btnContinue.visibility = View.GONE
                    binding.tvStoreSearchStart.visibility = View.GONE
                    binding.tvStoreSearchNoResult.visibility = View.GONE
                }
            }

            // Tapping a row selects its location at once; rows whose location is null do nothing.
            storesSearchAdapter.onItemClick = { _, item ->
                item.location?.let {
                    selectStore(it)
                }
            }

            // Fills the field, puts the cursor at the end, hides the keyboard and searches
            // immediately, using zip codes derived from the query.
            if (navArgs.queryPlace.isNotEmpty()) {
                binding.searchEditText.apply {
                    val query = navArgs.queryPlace
                    setText(query)
                    setSelection(query.length)
                    searchText = query
                    title = getString(R.string.lbl_search_a_new_address)
                    this@DeliveryStoreSearchFragment.hideKeyboard()
                    deliveryViewModel.searchServiceLocations(query, DELIVERY, ortecZipUtility.getZipCodes(query))
                }
            }

            cartViewModel.cartResponse.observe(viewLifecycleOwner) {
                hideProgressBar()
            }

            // Fires after selectStore has updated the location through the method selector, ending
            // the flow with the delivery result.
            methodSelectorViewModel.serviceLocationUpdateEvent.observe(viewLifecycleOwner) {
                sendServiceTypeResult()
            }

            // first is the query text and second the zip codes; both go to the delivery search.
            storeSearchViewModel.zipCodeResult.observe(viewLifecycleOwner) { zipCode ->
                deliveryViewModel.searchServiceLocations(
                    zipCode.first,
                    DELIVERY,
                    zipCode.second
                )
            }

            // Bound to the view lifecycle, so the callback is removed with the view and system
            // back reports delivery.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                sendServiceTypeResult()
            }
        }

    }

    /**
     * Does nothing unless fine or coarse location is granted; a null last location also ends the
     * lookup silently. The permission analytics event is logged as soon as the listener is
     * registered, before any location arrives.
     */
    @SuppressLint("MissingPermission")
    fun getZipCodeFromLocation() {
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
        if (ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationProviderClient.lastLocation.addOnSuccessListener { location: Location? ->
                location?.let {
                    lifecycleScope.launch {
                        // The fragment may have been detached before the location arrived
                        if (isAdded && context != null && CheckInternetAvailability.isInternetAvailable()) {
                            // Uses the device's default locale when turning coordinates into an
                            // address.
                            val geocoder = Geocoder(requireActivity(), Locale.getDefault())
                            storeSearchViewModel.fetchZipCode(geocoder, it)
                        }
                    }
                }
            }
            AnalyticsHelper.logLocationPermission(true)
        }
    }

    /**
     * A single result is returned without needing a selection. With several results,
     * selectedPosition must index the adapter's list: for 3 rows and position 5 nothing is
     * returned, and an empty list also falls to that branch. The analytics click is tracked in
     * every case, including a null result.
     */
    private fun onContinueClicked() {
        val result = deliveryViewModel.serviceLocations.value
        if (result != null) {
            if (result.size == 1) {
                val location = result.firstOrNull()
                location?.location?.let {
                    returnStoreLocation(ServiceLocationData.toServiceLocationData(it))
                    navigateBack()
                }
            } else {
                val location = storesSearchAdapter.storeList.let {
                    if (storesSearchAdapter.selectedPosition.isValidIndexOf(it)) {
                        it[storesSearchAdapter.selectedPosition]
                    } else {
                        null
                    }
                }
                location?.location?.let {
                    returnStoreLocation(ServiceLocationData.toServiceLocationData(it))
                    navigateBack()
                }
            }
        }
        AnalyticsHelper.trackButtonClick(
            "",
            ctaText = "Continue with Delivery",
            screenName = "Select a Method - Delivery",
            flowName = "Choose a Store"
        )
    }

    /**
     * If the previous destination is this same search screen, the method selector performs the
     * update and its event later ends the flow; otherwise the location is returned directly and
     * the screen pops.
     */
    internal fun selectStore(location: GetServiceLocationsQuery.Location1) {
        val selectedStoreLocation = ServiceLocationData.toServiceLocationData(location)
        when (
            findNavController().previousBackStackEntry?.destination?.id
        ) {
            R.id.deliveryStoreSearchFragment -> {
                methodSelectorViewModel.updateServiceLocation(selectedStoreLocation)
            }

            else -> {
                returnStoreLocation(selectedStoreLocation)
                navigateBack()
            }
        }
    }

    private fun hideProgressBar() {
        binding!!.apply {
            progressBar.visibility = View.GONE
        }
    }

    /**
     * Replaces the results and Continue button with the ferry explanation and the pickup option,
     * then records a screen view named after this class.
     */
    internal fun showFerryMode() {
        binding!!.apply {
            tvStoreSearchStartFerryHeader.visibility = View.VISIBLE
            tvStoreSearchStartFerryDesc.visibility = View.VISIBLE
            tvStoreSearchNoResult.visibility = View.GONE
            rvStoreSearchList.visibility = View.GONE
            tvStoreSearchStart.visibility = View.GONE
            btnContinue.visibility = View.GONE
            btnContinueWithPickup.visibility = View.VISIBLE
            ferryServiceLayout.layoutFerryService.visibility = View.GONE
            tvMainland.visibility = View.GONE
        }
        AnalyticsHelper.trackScreenView(
            "Ferry Order Update",
            DeliveryStoreSearchFragment::class.simpleName.toStringOrEmpty()
        )
    }

    /**
     * Sets the baseline visibility for each search-related view and returns the binding. Example:
     * with searchText empty, the start prompt shows and the no-result text is hidden.
     */
    internal fun resetViewState() = binding!!.apply {
        rvStoreSearchList.visibility = View.GONE
        btnSelect.visibility = View.GONE
        progressBar.visibility = View.GONE
        btnContinue.visibility = View.VISIBLE
        btnContinueWithPickup.visibility = View.GONE
        tvStoreSearchNoResult.visibility = if (searchText.isNotEmpty()) View.VISIBLE else View.GONE
        tvStoreSearchStartFerryHeader.visibility = View.GONE
        tvStoreSearchStartFerryDesc.visibility = View.GONE
        tvStoreSearchStart.visibility = if (searchText.isEmpty()) View.VISIBLE else View.GONE
        ferryServiceLayout.layoutFerryService.visibility = View.GONE
        tvMainland.visibility = View.GONE
    }

    /**
     * Gives other code in the module access to the view model that is otherwise private.
     */
    internal fun getDeliveryViewModel(): DeliveryStoreSearchViewModel = deliveryViewModel

    /** A mainland (not ferry) zip's service: the delivery store of the list, as Continue returns it. */
    internal fun selectMainlandService() = onContinueClicked()

    /**
     * bundleOf throws IllegalArgumentException for value types a Bundle cannot hold, so
     * ServiceLocationData must be a type it accepts.
     */
    private fun returnStoreLocation(location: ServiceLocationData) {
        setFragmentResult("STORE_SEARCH_REQUEST_KEY", bundleOf("SELECTED_STORE_LOCATION" to location))
    }

    companion object {
        /**
         * Passed as the service type both to the location search and in the result sent on exit.
         */
        private const val DELIVERY = "D"
    }
}
