/*
 * Shows a deli store search screen. Stores are looked up either from the device's last known
 * location or from text submitted with the keyboard's search action, and tapping a result saves it
 * through the view model. The "UserSelectedStore" preference drives the flow. While it is blank,
 * the fragment looks up location, asking for fine-location permission first and retrying once it
 * is granted. Once it holds a non-blank value, the fragment navigates on. Dependencies are
 * injected in onAttach, before viewModel is first read, because its factory comes from an injected
 * field.
 */
package com.welvozo.squishedpea.deli.storesearch.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentDeliStoreSearchBinding
import com.welvozo.squishedpea.deli.storesearch.view.adapter.DeliStoresSearchAdapter
import com.welvozo.squishedpea.deli.storesearch.viewmodel.DeliStoreSearchViewModel
import com.welvozo.squishedpea.utils.sharedpreference.LiveSharedPreferences
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class DeliStoreSearchFragment :
    BaseFragment<FragmentDeliStoreSearchBinding>(FragmentDeliStoreSearchBinding::inflate),
    ActivityCompat.OnRequestPermissionsResultCallback {

    @Inject
    lateinit var liveSharedPreferences: LiveSharedPreferences

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    lateinit var storesAdapter: DeliStoresSearchAdapter

    /**
     * Created lazily on first access, so viewModelFactory must already be injected; onAttach does
     * that before onViewCreated reads this property.
     */
    val viewModel: DeliStoreSearchViewModel
            by viewModels(factoryProducer = { viewModelFactory })

    /**
     * Without permission it only asks and returns, and onRequestPermissionsResult calls back here
     * after a grant. With permission it reads the last known location, which may be null; in that
     * case no search starts.
     */
    fun fetchUserLocation() {
        val userGoogleLocationUpdateClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 2)
            return
        }

        userGoogleLocationUpdateClient.lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                // Coordinates are sent longitude first, so longitude 4.9 and latitude 52.3 give
                // "4.9,52.3".
                viewModel.fetchProductStoresList(
                    searchLocation = "",
                    useCurrentLocation = true,
                    longitudeLatitude = "${location.longitude},${location.latitude}"
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.deliComponent().create()
            .inject(this@DeliStoreSearchFragment)
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        // Only the fine-location entry is inspected. Its result is logged either way, and a grant
        // restarts the location lookup.
        for (i in permissions.indices) {
            if (permissions[i] == Manifest.permission.ACCESS_FINE_LOCATION) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    fetchUserLocation()
                    AnalyticsHelper.logLocationPermission(true)
                } else {
                    AnalyticsHelper.logLocationPermission(false)
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = _binding ?: return

        // Dispatching a back press here reaches the callback registered below while the view is
        // alive, so cancel leads to the same navigation as the system back button.
        binding.btnCancel.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        _binding?.let { fragmentBinding ->
            fragmentBinding.topweb.apply {
                // Hidden until the first edit; the text watcher below shows it after any change.
                btnDeliCancelSearch.visibility = View.GONE
                btnDeliCancelSearch.setOnClickListener {
                    searchEditText.text = ""
                    // Clearing the text fires afterTextChanged, which makes the button visible
                    // again, so it has to be hidden after the reset, not before.
                    btnDeliCancelSearch.visibility = View.GONE
                }
            }
        }

        _binding?.topweb?.apply {

            searchEditText.hint =
                this@DeliStoreSearchFragment.getString(R.string.hint_search_stores)

            searchEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun afterTextChanged(s: Editable?) {
                    btnDeliCancelSearch.visibility = View.VISIBLE
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit
            })

            // Returning true consumes the search action; other IME actions fall through to default
            // handling.
            searchEditText.setOnEditorActionListener { textView, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.fetchProductStoresList(
                        searchLocation = textView.text.toString(),
                        useCurrentLocation = false,
                        longitudeLatitude = ""
                    )
                    true
                } else {
                    false
                }
            }
        }

        // Both observers on this key run on each change: a non-blank store leaves the screen, and
        // a null or blank one triggers a location lookup.
        liveSharedPreferences.observeString("UserSelectedStore", null)
            .observe(viewLifecycleOwner) {
                val userSelectedStore = it
                if (userSelectedStore?.isNotBlank() == true) {
                    findNavController().navigate(R.id.action_intro_page)
                }
            }

        fun backPressed() {
            this.findNavController().navigate(R.id.action_home_page_with_opt)
        }

        requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner) {
            backPressed()
        }

        liveSharedPreferences.observeString("UserSelectedStore", null)
            .observe(viewLifecycleOwner) {
                // Without a selected store, look up stores near the user.
                if (it.isNullOrBlank()) {
                    fetchUserLocation()
                }
            }

        binding.rvDeliStoresList.apply {
            layoutManager =
                LinearLayoutManager(
                    this@DeliStoreSearchFragment.requireContext(),
                    RecyclerView.VERTICAL, false
                )
            // The adapter reads the view model's list directly, so it redraws only when the
            // viewState observer below calls notifyDataSetChanged. It is stored in the lateinit
            // storesAdapter before that observer is registered, because the observer reads that
            // field.
            val storesSearchAdapter = DeliStoresSearchAdapter(viewModel._storesList)
            storesAdapter = storesSearchAdapter
            storesSearchAdapter.onItemClickListener = { store ->
                viewModel.saveSelectedStore(store)
            }
            adapter = storesSearchAdapter

            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        viewModel.error.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                Snackbar.make(binding.root, message.toString(), Snackbar.LENGTH_LONG).show()
            }
        }

        // The spinner is visible only in IN_PROGRESS, and every state change also refreshes the
        // list.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            _binding?.progressBar?.root?.visibility =
                if (state == DeliStoreSearchViewModel.SearchState.IN_PROGRESS) View.VISIBLE else View.GONE
            storesAdapter.notifyDataSetChanged()
        }
    }
}
