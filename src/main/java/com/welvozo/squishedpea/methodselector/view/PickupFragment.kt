/*
 * Shows the pickup option of the method selector: either a store's address with its time slot
 * view, or a prompt to choose a pickup location. The view model is owned by the parent fragment,
 * so the selected location, slot and service type are state the parent also holds. The location is
 * rebound when the view is created, each time the methodSelectorFragment back stack entry resumes,
 * and when locationData emits a location with a matching zip code. Injection in onAttach must run
 * before the view model is first read, because its factory is an injected field.
 */
package com.welvozo.squishedpea.methodselector.view

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentMethodSelectorPickupBinding
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import com.welvozo.squishedpea.methodselector.viewmodel.MethodSelectorViewModel
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class PickupFragment :
    BaseFragment<FragmentMethodSelectorPickupBinding>(FragmentMethodSelectorPickupBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var preferences: SharedPreferences


    /**
     * Scoped to the parent fragment rather than this one; the factory lambda reads
     * viewModelFactory, so touching this before onAttach's injection fails.
     */
    val viewModel: MethodSelectorViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity?.application as MainApplication).component.methodSelectorComponent().create()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // getBackStackEntry throws IllegalArgumentException when the destination is absent,
            // which skips the whole block, including the first bindLocation call.
            val navBackStackEntry = findNavController().getBackStackEntry(R.id.methodSelectorFragment)
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // Rebinding on resume picks up a selectedLocation changed while another
                        // destination was on top.
                        bindLocation(viewModel.selectedLocation)
                    }

                    else -> {

                    }
                }
            }
            navBackStackEntry.lifecycle.addObserver(observer)

            // Detach the back stack observer when this fragment's view goes away
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The back stack entry can outlive this view, so the observer must not keep
                    // binding a destroyed layout.
                    navBackStackEntry.lifecycle.removeObserver(observer)
                }
            })

            bindLocation(viewModel.selectedLocation)
        } catch (e: IllegalArgumentException) {
            // The method selector destination is not on the back stack
        }

        _binding?.apply {
            layoutPickupAddress.setOnClickListener(PickupClickListener(this@PickupFragment, 0))
            layoutSelectPickupLocation.setOnClickListener(PickupClickListener(this@PickupFragment, 1))
            timeSlotView.setOnClickListener(PickupClickListener(this@PickupFragment, 2))
            viewModel.locationData.observe(viewLifecycleOwner, {
                it?.let {
                    // A null selected zip accepts any emitted location; otherwise the zip must
                    // match, e.g. selected "12345" ignores data with "67890".
                    if (viewModel.selectedLocation.zipCode == null ||
                        it.zipCode == viewModel.selectedLocation.zipCode
                    ) {
                        bindLocation(it)
                    }
                }

            })

            viewModel.selectedSlot.observe(viewLifecycleOwner, {
                timeSlotView.bindSelectedSlot(type = ServiceType.P, slot = it)
            })
        }
    }

    /**
     * Returns the binding, or null when the view is gone.
     */
    fun bindLocation(data: ServiceLocationData) = _binding?.apply {
        data.locationId?.let {
            // Switching to a different location clears the shown slot and resets the slot state,
            // so a slot from the old store is not kept.
            if (viewModel.selectedLocation.locationId != data.locationId) {
                timeSlotView.bindSelectedSlot(ServiceType.P, null)
                viewModel.timeSlotState.reset()
            }
            // The slot picker shows only when this data is the selected location and pickup is the
            // selected service type.
            timeSlotView.isVisible =
                viewModel.selectedLocation.locationId == data.locationId &&
                viewModel.selectedServiceType() == ServiceType.P
            layoutSelectPickupLocation.isVisible = false
            layoutPickupAddress.isVisible = true
            tvStoreAddressName.text = data.addressName
            tvStoreAddressLineOne.text = data.addressLineOne
            tvStoreAddressLineTwo.text =
                getString(
                    R.string.address_line_two,
                    data.city,
                    data.state,
                    data.zipCode
                )
        } ?: run {

            // Runs when the location has no id: show the selection prompt and hide address and
            // slots.
            layoutSelectPickupLocation.isVisible = true
            layoutPickupAddress.isVisible = false
            timeSlotView.isVisible = false
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
