/*
 * Screen that lists a deli store's pickup time slots. Dependencies are injected in onViewCreated
 * before any of them is used, and the view model is created lazily from the injected factory, so
 * it must not be touched earlier. The UserSelectedStore preference and the view model's status
 * feed DeliTimeSlotSelectorCallback with indexes 0 and 1. The slots LiveData fills the adapter and
 * hides the progress bar.
 */
package com.welvozo.squishedpea.deli.timeslot.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentDeliTimeSlotSelectorBinding
import com.welvozo.squishedpea.deli.cart.data.local.DeliCart
import com.welvozo.squishedpea.deli.timeslot.view.adapter.DeliTimeSlotAdapter
import com.welvozo.squishedpea.deli.timeslot.viewmodel.DeliTimeSlotSelectorViewModel
import com.welvozo.squishedpea.utils.sharedpreference.LiveSharedPreferences
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject

/**
 * Select the deli time slot.
 */
class DeliTimeSlotSelectorFragment : BaseFragment<FragmentDeliTimeSlotSelectorBinding>(
    FragmentDeliTimeSlotSelectorBinding::inflate
) {

    /**
     * A factory class required to build an instance of the [DeliTimeSlotSelectorViewModel].
     */
    @Inject
    internal lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Reads/Writes data to/from SharePreferences.
     */
    @Inject
    internal lateinit var liveSharedPreferences: LiveSharedPreferences

    /** The deli order being put together; the picked slot is kept on it. */
    @Inject
    internal lateinit var deliCart: DeliCart

    /**
     * Provides an instance of [DeliTimeSlotSelectorViewModel] tied to this object.
     */
    internal val viewModel: DeliTimeSlotSelectorViewModel by viewModels(factoryProducer = { viewModelFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Needed for onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)
        return view
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides one inherited menu item on this screen; a menu without that item is left
        // unchanged.
        menu.findItem(2131362917)?.setVisible(false)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity?.application as MainApplication).component.deliComponent().create().inject(this)

        // The index 0 callback receives the UserSelectedStore preference string, with null given
        // as the default.
        liveSharedPreferences.observeString(
            "UserSelectedStore",
            null
        ).observe(
            viewLifecycleOwner,
            DeliTimeSlotSelectorCallback(
                this,
                0
            )::invoke
        )

        viewModel.status.observe(
            viewLifecycleOwner,
            DeliTimeSlotSelectorCallback(
                this,
                1
            )::invoke
        )

        // The store's pickup slots; a tapped slot is the order's pickup time, and the deli search follows.
        val slotAdapter = DeliTimeSlotAdapter { slot ->
            deliCart.pickupSlot = slot
            // setValue notifies the status observer at once, before navigation leaves this screen.
            viewModel.status.value = DeliTimeSlotSelectorViewModel.TimeSlotStatus.TimeSlotUpdated(true)
            findNavController().navigate(R.id.action_to_deli_search)
        }
        // Nothing is set up if the binding is already gone.
        _binding?.rvDeliTimeSlots?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = slotAdapter
        }
        // The progress bar is hidden on the first delivery, even when the list is empty.
        viewModel.slots.observe(viewLifecycleOwner) { slots ->
            _binding?.progressBar?.progressBar?.visibility = View.GONE
            slotAdapter.submitList(slots)
        }
    }
}
