/*
 * Runs a store search screen where the user finds a store by typed zip code, by a zip geocoded
 * from the device location, or by a zip taken from the loyalty profile. The Dagger-injected fields
 * are filled in onAttach, and the lazy view models built from that factory are first read in
 * onViewCreated. onViewCreated wires the StoreSearchViewModel's live data to the list, the spinner
 * and navigation, and it picks the first search from the navigation arguments, the location
 * permission state and the customer. For the location path, the last known location is handed to a
 * StoreSearchResultObserver and updateZipCodeFromLocation asks the view model to geocode it. The
 * geocodingResult observer then fills the field and searches.
 */
package com.welvozo.squishedpea.store.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.LocationServices
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.viewmodel.UpdateLoyaltyViewModel
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.viewmodel.CartViewModel
import com.welvozo.squishedpea.customviews.SoftAskContentBundle
import com.welvozo.squishedpea.databinding.FragmentStoreSearchBinding
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.OrtecZipUtility
import com.welvozo.squishedpea.store.view.adapter.StoreSearchAdapter
import com.welvozo.squishedpea.store.viewmodel.StoreSearchViewModel
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.CheckInternetAvailability
import com.welvozo.squishedpea.utils.showSoftAskPermission
import com.welvozo.squishedpea.view.BaseFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

/**
 * The helper observers and listeners get this fragment and read its state through the internal
 * members below.
 */
@ExperimentalCoroutinesApi
class StoreSearchFragment :
    BaseFragment<FragmentStoreSearchBinding>(FragmentStoreSearchBinding::inflate) {
    /**
     * serviceCode scopes every search and sets serviceType, and the noSearchKeyword arguments
     * decide what the field starts with.
     */
    internal val args by navArgs<StoreSearchFragmentArgs>()

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var ortecZipUtility: OrtecZipUtility

    @Inject
    lateinit var currentCustomer: User
    /**
     * Assigned near the end of onViewCreated, so reading it before then throws, as with any unset
     * lateinit.
     */
    lateinit var serviceType: ServiceType

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * Built lazily through daggerViewModelFactory, so the first access must come after onAttach
     * has run the injection.
     */
    internal val storeSearchViewModel: StoreSearchViewModel by viewModels {
        daggerViewModelFactory
    }

    /** The same view model, under the name the search-query observer uses. */
    internal val storeLocatorViewModel: StoreSearchViewModel
        get() = storeSearchViewModel

    private val cartViewModel: CartViewModel by viewModels {
        daggerViewModelFactory
    }

    private val updateLoyaltyViewModel: UpdateLoyaltyViewModel by viewModels {
        daggerViewModelFactory
    }
    internal var hintText = ""
    /**
     * Stays null until onViewCreated builds the list, so the cart observer's refresh does nothing
     * before that.
     */
    internal var searchAdapter: StoreSearchAdapter? = null
    internal var lastZipCode = ""
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication)
            .component
            .storeSearchComponent()
            .create()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The base class inflates the binding; the hint string is read only after inflation, since
        // resources need an attached fragment.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        hintText = getString(R.string.search_dialog_input_form_hint_text)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This destination's id is captured so the observers below act only while this screen is
        // on top, and a late event cannot pop some other destination.
        val currentBackStackEntry = findNavController().currentBackStackEntry
        val currentDestinationId = currentBackStackEntry?.destination?.id

        val previousBackStackEntry = findNavController().previousBackStackEntry
        val previousSavedState = previousBackStackEntry?.savedStateHandle

        val showError =
            previousSavedState?.contains(getString(R.string.location_id)) ?: false
        // With no current back stack entry the id falls back to DEFAULT_ZERO, so the comparisons
        // below still have an Int to test.
        val currentDestinationIdString = currentDestinationId ?: DEFAULT_ZERO
        with(storeSearchViewModel) {
            // Any emission of show closes this screen, but only while it is still the current
            // destination.
            show.observe(viewLifecycleOwner) {
                if (findNavController().currentDestination?.id == currentDestinationIdString) {
                    findNavController().popBackStack()
                }
            }

            /**
             * Monitoring the change in loading state for loading animation ui.
             */
            state.observe(viewLifecycleOwner) { isLoading ->
                if (findNavController().currentDestination?.id == currentDestinationIdString) {
                    // _binding is read with safe calls because an emission can arrive while no
                    // view is bound.
                    _binding?.progressBarContentLoader?.progressBar?.visibility =
                        if (isLoading) View.VISIBLE else View.GONE
                }
            }

            storeSearchViewModel.searchResults.observe(viewLifecycleOwner, StoreSearchResultObserver(this@StoreSearchFragment, 3)::invoke)
            // The list, the no-result message or the spinner, as the search stands.
            searchState.observe(viewLifecycleOwner, StoreSearchStateObserver(this@StoreSearchFragment, currentDestinationIdString, 1)::invoke)

            // Setting the text does not fire the editor action, so the zip is also searched here to
            // apply it.
            geocodingResult.observe(viewLifecycleOwner) { zipCode ->
                _binding?.addressEditText?.setText(zipCode)
                searchStores(args.serviceCode, zipCode)
            }
            // When the caller asks for it, the permission rationale opens as soon as the view is
            // ready.
            if (args.isLocationRationale) {
                showLocationPermissionRationale()
            }

            cartViewModel.getCartItems()


            _binding?.continueToShop?.let { continueToShop ->
                continueToShop.setOnClickListener(StoreSearchClickListener(this@StoreSearchFragment, 3))
            }

            _binding?.manualAddressEntryButton?.let { button ->
                button.setOnClickListener { showLocationPermissionRationale() }
            }

            _binding?.progressBarContentLoader?.progressBar?.visibility = View.GONE

            // The field's first text and first search follow this order: the no-keyword flag
            // leaves the field empty without searching, then a passed location is used, then
            // missing location permission, then the device location. For example, a guest opening
            // with serviceCode "P" and both permissions denied gets searchStores("P", "") and an
            // empty field.
            _binding?.addressEditText?.setText(
                when {
                    args.noSearchKeyword -> ""
                    (args.noSearchKeywordLocation).isNotEmpty() -> {
                        // A passed location is searched right away as well as shown in the field.
                        storeSearchViewModel.searchStores(
                            args.serviceCode, args.noSearchKeywordLocation
                        )
                        args.noSearchKeywordLocation
                    }

                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                            != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                    -> {
                        // Authenticated, personalized customers on any service code but "B"
                        // refresh loyalty first, and the search starts at the card profile's zip
                        // once that result arrives; all other cases clear it at once.
                        if (currentCustomer.isAuthenticated && currentCustomer.isPersonalized()) if (args.serviceCode != "B") {
                            // The card's profile then: the search starts at its zip (StoreSearchResultObserver's profile case).
                            updateLoyaltyViewModel.loyaltyProfile.observe(viewLifecycleOwner, StoreSearchResultObserver(this@StoreSearchFragment, 6)::invoke)
                            // The order matters: updateLoyalty runs first, its result triggers
                            // loadProfile for the same card number, and that profile reaches the
                            // observer registered just above.
                            updateLoyaltyViewModel.updateLoyaltyResult.observe(viewLifecycleOwner) {
                                updateLoyaltyViewModel.loadProfile(currentCustomer.cardNumber)
                            }
                            updateLoyaltyViewModel.updateLoyalty(currentCustomer.cardNumber)
                        } else {
                            storeSearchViewModel.searchStores(args.serviceCode, "")
                        } else {
                            storeSearchViewModel.searchStores(args.serviceCode, "")
                        }
                        ""
                    }

                    else -> {
                        // At least one location permission is held here, so the last location is
                        // requested; the field stays empty until the geocoding result sets it.
                        getZipCodeFromLocation()
                        ""
                    }
                }
            )

            // Only the keyboard's search action starts a search; returning false leaves other
            // actions to the default handling.
            _binding?.addressEditText?.setOnEditorActionListener { textView, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    storeSearchViewModel.searchStores(args.serviceCode, textView.text.toString())
                    true
                } else {
                    false
                }
            }

            _binding?.searchResultList?.apply {
                layoutManager = LinearLayoutManager(requireActivity())
                // No item animator is set, so rows change in place without animation when the data
                // set is refreshed.
                itemAnimator = null
                // Each zip setting is a comma-separated string that is split and trimmed, so
                // "12345, 23456" becomes the list ["12345", "23456"].
                val searchAdapter = StoreSearchAdapter(
                    storeSearchViewModel.stores,
                    ortecZipUtility.appConfig.ortecFerryPickupServiceLocationIds,
                    ortecZipUtility.zipCodes,
                    storeSearchViewModel.storeSearchPageFields.ferryStartLandingStoreName,
                    storeSearchViewModel.storeSearchPageFields.zipCodeSettings.availableDeliveryZipCodes().split(
                        ","
                    ).map {
                        it.trim()
                    },
                    storeSearchViewModel.storeSearchPageFields.zipCodeSettings.availablePickupZipCodes().split(
                        ","
                    ).map {
                        it.trim()
                    }
                )

                // The selection is handled first, and the screen is popped afterwards only if it
                // is still the current destination.
                searchAdapter.onStoreSelected = {
                    StoreSearchLocationSelectedHandler(this@StoreSearchFragment, null).invoke(it)
                    if (findNavController().currentDestination?.id == currentDestinationId) {
                        findNavController().popBackStack()
                    }
                }
                searchAdapter.onFerryClick = {
                    findNavController().navigateUp()
                }
                adapter = searchAdapter
                // The adapter is also stored on the fragment so the cart observer below can
                // refresh it.
                this@StoreSearchFragment.searchAdapter = searchAdapter

                visibility = View.VISIBLE
            }
        }

        // Every cart operation redraws the whole list through notifyDataSetChanged.
        cartViewModel.cartOperations.observe(viewLifecycleOwner) {
            searchAdapter?.notifyDataSetChanged()
        }

        _binding?.manualAddressEntryButton?.setOnClickListener {
            _binding?.addressEditText?.requestFocus()
        }

        // "D" and "P" map to their own types; "B" and any other code map to ServiceType.B.
        serviceType = when (args.serviceCode) {
            "D" -> ServiceType.D
            "P" -> ServiceType.P
            "B" -> ServiceType.B
            else -> ServiceType.B
        }

        /**
         * Custom handling of the hardware back press.
         */
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The callback is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed and does not pop the stack for a later screen.
            findNavController().popBackStack()
        }
    }

    /**
     * lastLocation is read only when fine or coarse permission is held; with neither, the call
     * does nothing and no search starts from here.
     */
    @SuppressLint("MissingPermission")
    internal fun getZipCodeFromLocation() {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(
            requireActivity()
        )
        if (ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationProviderClient.lastLocation.addOnSuccessListener(StoreSearchResultObserver(this, 4)::invoke)
        }
    }

    /** Looks the zip of the device's last known [location] up (StoreSearchResultObserver case 4). */
    internal fun updateZipCodeFromLocation(location: Location) {
        // Geocoding needs an attached fragment and a network connection.
        if (isAdded && context != null && CheckInternetAvailability.isInternetAvailable()) {
            // The geocoder uses the device's default locale; the zip it yields comes back through
            // geocodingResult.
            val geocoder = Geocoder(requireActivity(), Locale.getDefault())
            storeSearchViewModel.getPostalCodeFromLocation(geocoder, location)
        }
    }

    /**
     * Gives helper classes the view model under its own JVM name.
     */
    @JvmName("storeSearchViewModelOf")
    internal fun getStoreSearchViewModel(): StoreSearchViewModel = storeSearchViewModel

    /**
     * Gives helper classes the navigation arguments under their own JVM name.
     */
    @JvmName("argsOf")
    internal fun getArgs(): StoreSearchFragmentArgs = args

    /**
     * The dialog is shown only while the fragment is attached, because the strings and
     * parentFragmentManager need an attached fragment.
     */
    internal fun showLocationPermissionRationale() {
        if (isAdded && context != null) {
            val dialogTitle = getString(R.string.location_permission_rationale_dialog_title)
            val dialogText = getString(
                R.string.location_permission_rationale_dialog_text, getString(R.string.app_name)
            )
            showSoftAskPermission(
                parentFragmentManager,
                SoftAskContentBundle(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    dialogTitle,
                    dialogText,
                    getString(R.string.continue_text),
                    "Not now"
                )
            ) {
                // The retry goes through getZipCodeFromLocation, which checks the permission
                // itself, so it does nothing if access is still denied.
                getZipCodeFromLocation()
            }
        }
    }

    companion object {
        /**
         * Fallback destination id for when onViewCreated finds no current back stack entry.
         */
        const val DEFAULT_ZERO = 0
    }
}
