/*
 * Shows the in-store option of the method selector: either a prompt to choose a store or the
 * chosen store's two-line address, and tapping either navigates up. The view model is shared with
 * the parent fragment and built by the factory injected in onAttach. Each time the
 * methodSelectorFragment back stack entry resumes, the state is set to in-store. Store updates
 * from currentStoreLiveData fill the labels, and visibility is then recomputed.
 */
package com.welvozo.squishedpea.methodselector.view

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentMethodSelectorInStoreBinding
import com.welvozo.squishedpea.methodselector.viewmodel.MethodSelectorViewModel
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class InStoreFragment : BaseFragment<FragmentMethodSelectorInStoreBinding>(
    FragmentMethodSelectorInStoreBinding::inflate
) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Scoped to the parent fragment, so sibling fragments under it share one instance; the factory
     * is read only on first access, after onAttach has injected it.
     */
    private val viewModel: MethodSelectorViewModel by viewModels({ requireParentFragment() }, factoryProducer = { viewModelFactory })

    private fun updateStoreAddressVisibility() {
        _binding?.let {
            // Empty labels mean no store: both empty shows the prompt and hides the address, while
            // text in either does the reverse.
            val showChooseStore = it.tvStoreAddressLineOne.text.isEmpty() && it.tvStoreAddressLineTwo.text.isEmpty()
            it.layoutSelectInStoreLocation.visibility = if (showChooseStore) View.VISIBLE else View.GONE
            it.layoutInStoreAddress.visibility = if (showChooseStore) View.GONE else View.VISIBLE
        }
    }


    /**
     * Injects the view model factory and preferences from a new method selector subcomponent; this
     * runs before onViewCreated first reads the view model.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.methodSelectorComponent().create().inject(this)
    }

    private companion object {
        private const val STATE_NONE = 0
    }

    @ExperimentalCoroutinesApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.let {
            val navigateUpClickListener = View.OnClickListener { findNavController().navigateUp() }
            it.layoutInStoreAddress.setOnClickListener(navigateUpClickListener)
            it.layoutSelectInStoreLocation.setOnClickListener(navigateUpClickListener)
            try {
                val navController = findNavController()
                // Throws IllegalArgumentException when methodSelectorFragment is not on the back
                // stack; setup then skips only the resume hook.
                val parentBackStackEntry = navController.getBackStackEntry(R.id.methodSelectorFragment)
                // Watches the parent entry's lifecycle rather than this view's, so returning to
                // the selector destination re-marks the in-store state.
                val lifecycleObserver = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        viewModel.updateStateUncommitted(ViewState.STATE_IN_STORE)
                    }
                }
                parentBackStackEntry.lifecycle.addObserver(lifecycleObserver)

                // Detach the observer from the back stack entry once this view is destroyed
                viewLifecycleOwner.lifecycle.addObserver(
                    LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            parentBackStackEntry.lifecycle.removeObserver(lifecycleObserver)
                        }
                    }
                )
            } catch (e: IllegalArgumentException) {
                // The method selector destination is not on the back stack
            }
            // Sets visibility from the labels' current text before any store value arrives.
            updateStoreAddressVisibility()

            viewModel.currentStoreLiveData.observe(viewLifecycleOwner) { data ->
                when (data) {

                    // A null store leaves the labels as they are and only reapplies visibility.
                    null -> {
                        updateStoreAddressVisibility()
                    }

                    else -> {
                        when {
                            // If a beacon id is known and the zip differs from it, the labels are
                            // kept; otherwise, for example with a null beacon id, they show the
                            // address and a city, state and zip line.
                            viewModel.mHomeStoreBeaconData.beaconId != null && data.zip != viewModel.mHomeStoreBeaconData.beaconId -> {

                            }

                            else -> {
                                _binding?.let { storeBinding ->
                                    storeBinding.tvStoreAddressLineOne.text = data.address
                                    storeBinding.tvStoreAddressLineTwo.text = this.getString(R.string.address_line_two, data.city, data.state, data.zip)
                                }

                            }
                        }

                        updateStoreAddressVisibility()

                    }
                }
            }
        }
    }
}
