/*
 * Runs the screen where a user turns reward points into grocery dollars by picking an amount from
 * a spinner and confirming it. Dependencies are injected in onAttach, and the view model is
 * created lazily from the injected factory. The starting point balance comes from either raw
 * arguments or navigation args. The spinner's choice is written into the view model's selected
 * item and LiveData, which the observers and the toolbar button then read. Each selection, clear
 * and redeem tap also sends an analytics event, and the toolbar title is part of its screen name.
 */
package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentGroceryDollarsBinding
import com.welvozo.squishedpea.rewards.data.SpinnerItem
import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import com.welvozo.squishedpea.rewards.viewmodel.GroceryDollarsViewModel
import com.welvozo.squishedpea.siteconfig.SiteConfig
import com.welvozo.squishedpea.utils.toStringOrNull
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Seeds the view model's point balance, wires the spinner and observers, then asks the view model
 * to load the redeem options.
 */
@ExperimentalCoroutinesApi
class GroceryDollarsFragment :
    BaseFragment<FragmentGroceryDollarsBinding>(FragmentGroceryDollarsBinding::inflate) {
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    val viewModel: GroceryDollarsViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var siteConfig: SiteConfig

    /**
     * This is the backing list handed to adapterSpinner, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    lateinit var itemsDropdownSpinner: ArrayList<SpinnerItem>

    lateinit var adapterSpinner: ArrayAdapter<SpinnerItem>

    val navArgs by navArgs<GroceryDollarsFragmentArgs>()

    /**
     * This is only assigned by the spinnerItems observer, so it must not be read before the first
     * emission of options.
     */
    lateinit var spinnerItemList: List<SpinnerItem>

    /**
     * Sends a redeem event whose screen name is built from the current toolbar title, so the title
     * has to be set before any event fires.
     */
    fun trackRedeemEvent(
        output: String,
        doneType: String?,
        done: String?
    ) {
        RewardsAnalyticsHelper.trackRedeemPointsEvent(
            getString(R.string.global_points_to_dollars),
            getString(R.string.global_rewards),
            doneType,
            done,
            output,
            "Rewards - Redeem Points - ${_binding?.toolbar?.toolbarTitle?.text?.toStringOrNull()}"
        )

    }

    /**
     * The injection has to run before viewModel is first touched, because the viewModels factory
     * lambda reads viewModelFactory lazily; onAttach comes before onViewCreated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.rewardsComponent().create()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set first because every analytics screen name below is built from this
        // text.
        _binding?.toolbar?.toolbarTitle?.text = siteConfig.brand.rewardsGroceryTitle
        // In the MyRewards flow the balance must be stored as an Int under "points" in the raw
        // arguments, because the cast fails if it is missing or has another type; every other flow
        // takes it from the generated navArgs.
        if (arguments?.getString("flow") == "MyRewards") {
            viewModel.availablePoints = arguments?.get("points") as Int
        } else {
            viewModel.availablePoints = navArgs.availablePoints
        }

        _binding?.toolbar?.toolbarButton?.setOnClickListener {
            trackPointsRedeemed(getString(R.string.rewards_click_event))
            // If nothing is selected yet, points.toString() on the null value gives the text
            // "null" and the label falls back to an empty string.
            RewardsAnalyticsHelper.trackSelectionEvent(
                getString(R.string.global_points_to_dollars),
                getString(R.string.global_rewards),
                viewModel.selectedSpinnerItem.value?.points.toString(),
                viewModel.selectedSpinnerItem.value?.label ?: "",
                "Rewards - Redeem Points - ${_binding?.toolbar?.toolbarTitle?.text?.toStringOrNull()}",
                16
            )

            // The confirmation is the redeem dialog of GroceryDollarsClickListener.
            GroceryDollarsClickListener(this, 1).onClick(it)
        }

        // Null values are skipped, so clearing the error LiveData does not show a toast; an error
        // with no detailed description falls back to the generic message.
        viewModel.redeemError.observe(viewLifecycleOwner, Observer { it ?: return@Observer
            Toast.makeText(
                requireContext(),
                it.errorExceptionDetailedDescription
                    ?: getString(R.string.something_wrong_message),
                Toast.LENGTH_LONG
            ).show()
        })

        _binding?.actionButton?.setOnClickListener {
            trackRedeemEvent(getString(R.string.rewards_clear_selection),getString(R.string.global_rewards),_binding?.toolbar?.toolbarTitle?.text?.toStringOrNull()?:"")
            // Toggles the flag and copies it into LiveData, so the observer below enables or
            // disables the spinner to match.
            viewModel.isSelectionDisabled = !viewModel.isSelectionDisabled
            viewModel.selectionDisabledState.value = viewModel.isSelectionDisabled
        }

        viewModel.redeemStatus.observe(viewLifecycleOwner, Observer(GroceryDollarsObserver(this, 3)))
        // The points line and the points a choice leaves (GroceryDollarsObserver's modes 1 and 2).
        viewModel.totalPoints.observe(viewLifecycleOwner, Observer(GroceryDollarsObserver(this, 1)))
        viewModel.remainingPoints.observe(viewLifecycleOwner, Observer(GroceryDollarsObserver(this, 2)))

        viewModel.selectionDisabledState.observe(viewLifecycleOwner, Observer {
            _binding?.pointsSpinner?.isEnabled = !it
        })

        itemsDropdownSpinner = ArrayList<SpinnerItem>()
        _binding?.pointsSpinner?.apply {

            // The adapter keeps a reference to itemsDropdownSpinner itself, which is why the
            // spinnerItems observer clears and refills that list and then calls
            // notifyDataSetChanged.
            adapterSpinner = ArrayAdapter(
                requireContext(),
                R.layout.spinner_selected_item,
                itemsDropdownSpinner
            )

            adapterSpinner.setDropDownViewResource(R.layout.spinner_item)

            adapter = adapterSpinner

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // While selection is disabled, a pick changes neither the view model nor
                    // analytics.
                    if (!viewModel.isSelectionDisabled) {
                        viewModel.selectedItem = spinnerItemList[position]

                        viewModel.selectedItem?.let {
                            viewModel.selectedSpinnerItem.value = it

                            if (viewModel.isSelectionDisabled) {
                                viewModel.remainingPoints.value = viewModel.totalPoints.value
                            } else {
                                // Remaining points are the total minus the chosen item's points,
                                // for example a total of 500 and an item worth 200 leave 300. If
                                // the total is null, the remaining value becomes null.
                                viewModel.remainingPoints.value =
                                    viewModel.totalPoints.value?.let { item -> item - it.points }
                            }
                        }

                        RewardsAnalyticsHelper.trackSelectionEvent(
                            getString(R.string.global_points),
                            getString(R.string.global_rewards),
                            "",
                            "",
                            "Rewards - Redeem Points-${_binding?.toolbar?.toolbarTitle?.text?.toStringOrNull()}",
                            16
                        )

                        // A second event carries the chosen item's points and label, taken from
                        // the same position as the selection.
                        RewardsAnalyticsHelper.trackSelectionEvent(
                            getString(R.string.global_points_selection),
                            getString(R.string.global_rewards),
                            spinnerItemList[position].points.toString(),
                            spinnerItemList[position].label,
                            "Rewards - Redeem Points-${_binding?.toolbar?.toolbarTitle?.text?.toStringOrNull()}",
                            16
                        )
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // No-Op
                }
            }
        }

        // This is called before the optionsError and spinnerItems observers are attached. LiveData
        // hands its latest value to an observer when it starts observing, so a result posted
        // earlier still reaches them.
        viewModel.loadRedeemOptions(viewModel.availablePoints)

        viewModel.optionsError.observe(viewLifecycleOwner, Observer { it ?: return@Observer
            Toast.makeText(
                requireContext(),
                it.errorExceptionDetailedDescription
                    ?: getString(R.string.something_wrong_message),
                Toast.LENGTH_LONG
            ).show()
        })

        // Each emission replaces both the adapter's list and spinnerItemList.
        viewModel.spinnerItems.observe(viewLifecycleOwner, Observer {
            // spinnerItemList is set before notifyDataSetChanged, so onItemSelected can index it
            // for any position the refreshed adapter reports.
            spinnerItemList = it
            itemsDropdownSpinner.clear()
            itemsDropdownSpinner.addAll(it)
            adapterSpinner.notifyDataSetChanged()
        })
    }
    companion object{
        const val defaultValue = 0

        // Tracks a redeem event for the currently selected spinner item
        fun GroceryDollarsFragment.trackPointsRedeemed(output: String) {
            // With no selected item, toStringOrNull receives null for both the points and the
            // label.
            trackRedeemEvent(
                output,
                this.viewModel.selectedItem?.points.toStringOrNull(),
                this.viewModel.selectedItem?.label.toStringOrNull()
            )
        }
    }
}
