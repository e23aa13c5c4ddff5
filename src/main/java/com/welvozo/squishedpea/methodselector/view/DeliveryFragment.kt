package com.welvozo.squishedpea.methodselector.view

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.GetTimeSlotsQuery
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentMethodSelectorDeliveryBinding
import com.welvozo.squishedpea.methodselector.viewmodel.MethodSelectorViewModel
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 *  Usage: delivery option of the method selector with address and time slot
 *  */
@ExperimentalCoroutinesApi
class DeliveryFragment : BaseFragment<FragmentMethodSelectorDeliveryBinding>(
    inflate = FragmentMethodSelectorDeliveryBinding::inflate,
) {
    /**
     * Filled by the method selector component in onAttach, and read lazily by viewModel.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Shared with the parent fragment.
     */
    val viewModel by viewModels<MethodSelectorViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )

    /**
     * After delivery fragment is attached, inject dependencies from the method selector component
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws if the fragment has no activity or the application is not MainApplication.
        val application: MainApplication = activity?.application as MainApplication
        // Injection must finish here, before onViewCreated first reads viewModel, because the lazy
        // viewModel pulls viewModelFactory on first access.
        application.component.methodSelectorComponent().create().inject(fragment = this)
    }

    /**
     * Respective fragment UI analytics will be pushed
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this tab logs another screen view.
        AnalyticsHelper.trackScreenView(
            screenName = getString(R.string.select_method_delivery),
            screenClass = fragmentName,
        )
    }

    /**
     * After delivery fragment is created, set the click handlers and
     * observe the delivery address and the time slot selection.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skips all wiring when the binding is not available.
        _binding?.run {
            //Click of the select delivery location layout
            layoutSelectDeliveryLocation.setOnClickListener(DeliveryClickListener(this@DeliveryFragment, 0))

            //Click of delivery time slot
            timeSlotView.setOnClickListener(DeliveryClickListener(this@DeliveryFragment, 1))

            //Click of delivery address
            layoutDeliveryAddress.setOnClickListener(DeliveryClickListener(this@DeliveryFragment, 2))

            _binding?.layoutDeliveryAddress?.setOnClickListener(DeliveryClickListener(this@DeliveryFragment, 3))

            // Capture delivery address
            viewModel.deliveryAddress.observe(viewLifecycleOwner
            ){
                // An empty address shows the select-location layout and hides the time slot
                // and the address layout.
                deliveryAddressHeadTxt ->
                _binding?.run {
                    /**
                     * If length of the address is > 0, then make the select location layout GONE and
                     * the delivery address layout visible along with deliveryAddressHeadTxt.
                     * */
                    if (deliveryAddressHeadTxt.isNotEmpty()) {
                        //Remove time slot if selected address is different than the shown address
                        if (tvDeliverToAddress.text.isNotEmpty() && tvDeliverToAddress.text != deliveryAddressHeadTxt) {
                            // A different address invalidates the chosen slot, so both the shown
                            // slot and the stored selection are cleared.
                            timeSlotView.bindSelectedSlot(ServiceType.D, null)
                            viewModel.timeSlotRepository.clearSelectedSlot()
                        }

                        // The slot row stays visible only when the selected service type is delivery.
                        tvDeliverToAddress.text = deliveryAddressHeadTxt
                        timeSlotView.visibility =
                            if (viewModel.selectedServiceType() == ServiceType.D) View.VISIBLE else View.GONE
                        layoutDeliveryAddress.visibility = View.VISIBLE
                        layoutSelectDeliveryLocation.visibility = View.GONE

                    } else {
                        layoutSelectDeliveryLocation.visibility = View.VISIBLE
                        layoutDeliveryAddress.visibility = View.GONE
                        timeSlotView.visibility = View.GONE
                    }
                }
            }

            /***
             * Observe time slot selection changes
             * */
            viewModel.selectedSlot.observe(viewLifecycleOwner) { _selectedSlot: GetTimeSlotsQuery.SelectedSlot? ->
                _selectedSlot.let { selectedTimeSlot ->
                    timeSlotView.bindSelectedSlot(
                        ServiceType.D,
                        selectedTimeSlot,
                    )
                }
            }
        }
    }


    companion object
}
