/*
 * Shows a dialog where the user picks a coupon sort order and facet filters, kept in the shared
 * AllCouponsViewModel. onViewCreated copies the incoming facets and sort from the arguments into
 * the view model and mirrors them onto the radio group and the facet adapter. It then loads
 * coupons and facets and feeds facet headers from facetsLiveData into the adapter. Checking a
 * radio button writes sortOption, and adapter callbacks update selectedFacetIds. The apply button
 * either hands the selection back through the previous back stack entry's savedStateHandle or
 * clears the filters and reloads.
 */
package com.welvozo.squishedpea.save.view

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentCouponShortFilterBinding
import com.welvozo.squishedpea.save.data.model.ShortFilterFacetsDataModel
import com.welvozo.squishedpea.save.view.adapter.FacetsCouponAdapter
import com.welvozo.squishedpea.save.viewmodel.AllCouponsViewModel
import com.welvozo.squishedpea.view.BaseDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class CouponSortFilterFragment : BaseDialogFragment<FragmentCouponShortFilterBinding>(
    FragmentCouponShortFilterBinding::inflate
) {
    /**
     * Kept in the companion, so its value is shared by every instance and outlives any one dialog.
     */
    companion object {
        var sortFilterShown = false
    }

    /**
     * Built lazily with the injected factory, so it must not be read before onAttach has run the
     * injection.
     */
    val couponsViewModel by viewModels<AllCouponsViewModel>(factoryProducer = {
        viewModelFactory
    })

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    @Inject
    lateinit var facetsCouponAdapter: FacetsCouponAdapter

    /**
     * Casts the application to MainApplication; hosting this in another Application type fails
     * with ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.saveComponent()
            .create().inject(this)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHelper.logScreenView(
            getString(R.string.copuon_list_screen_title) + " " + getString(R.string.for_you),
            screenClass = ""
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seeds the working selection from the view model's current facets; the arguments replace
        // both further down.
        couponsViewModel.apply {
            selectedFacetIds.clear()
            selectedFacetIds.putAll(facetIdList)
        }

        binding.toolbar.run {
            // Empties both the view model's and the adapter's selections and redraws the list. It
            // also puts the sort back to RECOMMENDED and removes the count from the apply label.
            resetButton.setOnClickListener {
                couponsViewModel.selectedFacetIds.apply {
                    clear()
                    facetsCouponAdapter.selectedIds.clear()
                }
                facetsCouponAdapter.refreshItems()
                selectSortOption("RECOMMENDED")
                updateFilterCount(couponsViewModel.selectedFacetIds)
            }
            titleTextView.run {
                text = getString(R.string.sort_and_filter)
            }

            // The adapter passes its whole selection, so the map is replaced rather than merged.
            // Each check or uncheck picks or drops that facet.
            facetsCouponAdapter.onFilterChanged = { facet, _ ->
                couponsViewModel.applySortFilter(facet?.id?.trim()?.toIntOrNull(), facet?.name)
                updateFilterCount(couponsViewModel.selectedFacetIds)

            }
        }

        binding.layoutCouponSortBy.rbgSortCategory.children.forEach { rb ->
            if (rb is RadioButton) {
                // The checked option is shown bold and every other option normal.
                rb.setOnCheckedChangeListener { v, isChecked ->
                    v.setTypeface(null, if (isChecked) Typeface.BOLD else Typeface.NORMAL)
                    // The checked option is the sort the apply button passes back (selectSortOption's values).
                    if (isChecked) couponsViewModel.sortOption = binding.layoutCouponSortBy.run {
                        // Maps the checked button to a sort key, e.g. rbValue gives "VALUE_DESC";
                        // any other child, rbRecommended included, gives "RECOMMENDED".
                        when (v.id) {
                            rbBrand.id -> "BRAND_ASC"
                            rbEndDate.id -> "END_DATE_ASC"
                            rbValue.id -> "VALUE_DESC"
                            else -> "RECOMMENDED"
                        }
                    }
                }
            }
        }

        // Nested scrolling is off, so the list does not pass nested scroll events to a scrolling
        // parent.
        binding.layoutCouponFilterBy.rvFacets.apply {
            setLayoutManager(requireActivity().run { LinearLayoutManager(this) })
            adapter = facetsCouponAdapter
            isNestedScrollingEnabled = false
        }
        binding.closeButton.setOnClickListener {
            // Allowing state loss lets the dialog close even after the host has saved its state.
            dismissAllowingStateLoss()
        }

        couponsViewModel.run {

            //init data from prev fragment
            facetIdList = arguments?.getSerializable("FACET_DATA_PARAM_KEY") as HashMap<Int?, String?>
            // putAll copies the entries into the separate selection map, so checking or resetting
            // facets leaves facetIdList unchanged until apply.
            selectedFacetIds.clear()
            selectedFacetIds.putAll(facetIdList)
            // Null when the key is absent; selectSortOption then falls back to RECOMMENDED.
            sortOption = arguments?.getString("SORT_PARAM_KEY")

            //and init UI state
            selectSortOption(couponsViewModel.sortOption)
            // Marks each non-null facet id as checked, e.g. {3="A", null="B"} gives selectedIds
            // {3=true}.
            facetsCouponAdapter.selectedIds.putAll(couponsViewModel.facetIdList.keys.filterNotNull().associateWith { true })
            facetsCouponAdapter.refreshItems()


            binding.applyButton.setOnClickListener {
                // With facets selected, the list that opened this screen gets them and the sort.
                // Otherwise the saved facets are dropped and coupons reload unfiltered.
                if (couponsViewModel.selectedFacetIds.isNotEmpty()) {
                    // When there is no previous entry nothing is handed back, but the dialog still
                    // closes. The map is copied so that later edits do not reach the caller.
                    findNavController().previousBackStackEntry?.savedStateHandle?.apply {
                        set("FACET_DATA_PARAM_KEY", HashMap(selectedFacetIds))
                        set("SORT_PARAM_KEY", sortOption)
                        set("SORT_FILTER_KEY", true)
                    }
                } else {
                    couponsViewModel.facetIdList = hashMapOf()
                    // Without COUPON_TYPE in the arguments, the reload uses an empty coupon type.
                    loadCoupons(
                        couponType = arguments?.getString("COUPON_TYPE") ?: ""
                    )
                }
                dismissAllowingStateLoss()
            }

            // Labels the button with the incoming facet count, e.g. three ids give the filters
            // text followed by "(3)".
            updateFilterCount(facetIdList)


            arguments?.getInt("START_POINT")
            loadCoupons(arguments?.getString("COUPON_TYPE"))
            loadFacets()
            // Observing with the view's lifecycle stops updates once the view is destroyed.
            facetsLiveData.observe(viewLifecycleOwner) {
                refreshView(it)
            }
        }
    }

    /**
     * Replaces the adapter's header list with the one from the loaded facets model.
     */
    private fun refreshView(shortFilterFacetsDataModel: ShortFilterFacetsDataModel){
        facetsCouponAdapter.run {
            filterHeaderItems = shortFilterFacetsDataModel.filterHeaderItemList
        }
    }

    /**
     * When the check changes a button's state, the listener set in onViewCreated writes the
     * matching key back to sortOption.
     */
    fun selectSortOption(sortOption: String?){
        when(sortOption){
            "BRAND_ASC" -> {
                binding.layoutCouponSortBy.let { it.rbgSortCategory.check(it.rbBrand.id) }
            }
            "END_DATE_ASC" -> {
                binding.layoutCouponSortBy.let { it.rbgSortCategory.check(it.rbEndDate.id) }
            }
            "VALUE_DESC" -> {
                binding.layoutCouponSortBy.let { it.rbgSortCategory.check(it.rbValue.id) }
            }
            "RECOMMENDED" -> {
                binding.layoutCouponSortBy.let { it.rbgSortCategory.check(it.rbRecommended.id) }
            }
            else -> binding.layoutCouponSortBy.let { it.rbgSortCategory.check(it.rbRecommended.id) }
        }
    }

    /**
     * An empty map shows only the filters text; otherwise the number of selected entries follows
     * in parentheses.
     */
    fun updateFilterCount(selectedFacetIds: HashMap<Int?, String?>){
        binding.applyButton.text = if (selectedFacetIds.isEmpty()){
            resources.getString(R.string.coupon_filters)
        }
        else{
            resources.getString(R.string.coupon_filters) + "(${selectedFacetIds.size})"
        }
    }
}
