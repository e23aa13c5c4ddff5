/*
 * Weekly ads filter screen. Dependencies are injected in onAttach. onViewCreated then wires the
 * buttons, sort radios and facet list to listeners and handlers chosen by integer codes. It fills
 * the list from the shared storefront view model and keeps the result-count label in step with
 * facet selections. The view model must be read only after injection, because its factory producer
 * depends on the injected state.
 */
package com.welvozo.squishedpea.save.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.core.view.forEach
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentWeeklyAdsFilterBinding
import com.welvozo.squishedpea.rewards.view.RewardsViewLambda
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdsFilterAdapter
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class WeeklyAdsFilterFragment :
    BaseFragment<FragmentWeeklyAdsFilterBinding>(FragmentWeeklyAdsFilterBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var weeklyAdsFilterAdapter: WeeklyAdsFilterAdapter

    /**
     * Scoped to the storefront's graph (which opens this screen), so this instance is the storefront's
     * own and outlives this fragment; nav_save, which it named, is no graph and threw on the first read.
     */
    val viewModel: StorefrontViewModel by navGraphViewModels(
        R.id.storefront_nav_graph,
        factoryProducer = { RewardsViewLambda(11, this).invoke() as ViewModelProvider.Factory }
    )

    /**
     * Injection has to finish here, before onViewCreated touches the lateinit fields, or they
     * throw. The cast assumes the application object is a MainApplication.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.storefrontComponent().create()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.toolbarDialog?.btnSave?.setOnClickListener(
            WeeklyAdsFilterClickListener(this, 2)
        )
        _binding?.toolbarDialog?.txTitleMessage?.text = getString(R.string.odc_txt_filter_by)

        _binding?.layoutSortBy?.rbgSortCategory?.forEach { radio ->
            if (radio is RadioButton) {
                radio.setOnCheckedChangeListener(RadioCheckedListener(2))
            }
        }

        // The handler is assigned before addItems, so the adapter has it as soon as rows are
        // bound.
        weeklyAdsFilterAdapter.handler = WeeklyAdsFilterHandler(this, 0)

        _binding?.btnClearAll?.setOnClickListener(
            WeeklyAdsFilterClickListener(this, 1)
        )

        _binding?.btnShowResults?.setOnClickListener(
            WeeklyAdsFilterClickListener(this, 0)
        )

        _binding?.rvFacets?.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = weeklyAdsFilterAdapter
        }

        // Pre-select the sort option passed in by the caller
        val selectedSortParam = arguments?.getString("SortParam")
        // Only the exact strings "PageOrder" and "Alphabetical" check a button. A null or any
        // other value leaves the radio group as it was inflated.
        _binding?.layoutSortBy?.let {
            if (selectedSortParam == "PageOrder") {
                it.rbgSortCategory.check(it.rbPageOrder.id)
            } else if (selectedSortParam == "Alphabetical") {
                it.rbgSortCategory.check(it.rbAlphabetical.id)
            }
        }

        // This overwrites any earlier sortParam in the graph-scoped view model, even with null
        // when no argument was passed.
        viewModel.sortParam = arguments?.getString("SortParam")
        weeklyAdsFilterAdapter.addItems(viewModel.facetIdList)

        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack a second observer.
        viewModel.facetSelection.observe(
            viewLifecycleOwner,
            WeeklyAdsFilterHandler(this, 1)
        )

        // This sets the initial label from the current list, before any selection change arrives
        // through the observer.
        showResultCount(viewModel.facetIdList)
    }

    /**
     * An empty list shows the caught-up title. Otherwise the count is formatted into the filter
     * title, so three items give that string filled with 3.
     */
    fun showResultCount(items: ArrayList<*>) {
        if (items.size == 0) {
            _binding?.btnShowResults?.text = resources.getString(R.string.all_caught_up_title)
        } else {
            _binding?.btnShowResults?.text = getString(R.string.weekly_ads_filter_title, items.size)
        }
    }

    companion object {
        const val defaultSort = 0
    }
}
