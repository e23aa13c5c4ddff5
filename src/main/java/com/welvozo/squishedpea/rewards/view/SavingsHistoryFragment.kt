/*
 * Shows a paged savings history for one TripsPeriod, with a horizontal row of period labels above
 * it. Dagger injection runs in onAttach, so the view model factory and adapter are set before
 * onViewCreated uses them. onViewCreated wires the toolbar, the back-press handler and the period
 * row, then calls resetSavingsHistory. That call clears view-model and adapter state, shows the
 * loader, asks for the first page and attaches a scroll listener that fetches more pages for
 * selectedPeriod. renderState hides the loader and shows the list, the empty view or the error
 * view.
 */
package com.welvozo.squishedpea.rewards.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentSavingsHistoryBinding
import com.welvozo.squishedpea.rewards.view.adapter.SavingsHistoryAdapter
import com.welvozo.squishedpea.rewards.view.adapter.SavingsHistoryPeriodAdapter
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel
import com.welvozo.squishedpea.save.utils.HorizontalSpaceItemDecoration
import com.welvozo.squishedpea.type.TripsPeriod
import com.welvozo.squishedpea.utils.extension.normalizeWhitespace
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import unnamed.EndlessRecyclerViewScrollListener

@ExperimentalCoroutinesApi
class SavingsHistoryFragment :
    BaseFragment<FragmentSavingsHistoryBinding>(FragmentSavingsHistoryBinding::inflate) {

    /**
     * The viewModels delegate builds the view model lazily on first access with the injected
     * factory, so it must not be read before injection in onAttach.
     */
    internal val viewModel by viewModels<RewardsViewModel> { viewModelFactory }

    /**
     * Every fetch reads this value when it runs, so setting it and then calling
     * resetSavingsHistory reloads for the new period.
     */
    internal var selectedPeriod = TripsPeriod.YEAR_TO_DATE

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * One adapter instance lives through every reset; only its list and callback are replaced.
     */
    @Inject
    lateinit var savingsAdapter: SavingsHistoryAdapter

    companion object {}

    /**
     * Injection must come before onViewCreated, because reading the lateinit fields before that
     * throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ((activity?.application) as MainApplication)
            .component
            .rewardsComponent()
            .create()
            .inject(
                this
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the host to be MainActivity, and its appBarConfiguration decides
        // whether the toolbar shows an up arrow for this destination.
        val config = (activity as MainActivity).appBarConfiguration
        _binding?.toolbar?.toolbar?.apply {
            setupWithNavController(findNavController(), config)
            title = context.getString(R.string.str_savings_history_page_title)
            // This listener is set after setupWithNavController, so the explicit navigateUp
            // handles the toolbar's navigation icon.
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        // Because the callback is registered with viewLifecycleOwner, it is removed when the view
        // is destroyed and does not pile up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = SavingsHistoryFragmentCallbacks(this, 0))

        // setup savings period filter recycler view
        _binding?.periodRecycler?.let { periodRecycler ->
            with(periodRecycler) {
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                // The dimension resource is in pixels and toInt truncates it, so a value of 12.7
                // gives 12 px of spacing.
                addItemDecoration(
                    HorizontalSpaceItemDecoration(
                        resources.getDimension(R.dimen.date_offset_filter_period).toInt(),
                        true,
                        true
                    )
                )
                // period labels built from the enum names, e.g. YEAR_TO_DATE -> "year to date"
                val periods = TripsPeriod.values().map { period ->
                    period.name.replace("_", " ").lowercase(Locale.ROOT).normalizeWhitespace()
                }.filterNotNull().toMutableList()
                // The labels follow TripsPeriod declaration order, so position n in this list
                // matches TripsPeriod.values()[n].
                adapter = SavingsHistoryPeriodAdapter(periods, SavingsHistoryFragmentCallbacks(this@SavingsHistoryFragment, 2))
            }
        }
        // The first page is requested here, after both recyclers are configured.
        resetSavingsHistory()
    }

    internal fun resetSavingsHistory() {
        // reset the state and offset
        viewModel.reset()
        // Once the view is destroyed, _binding is null and the recycler setup is skipped, but the
        // reset, the fetch and the state observer below still run.
        _binding?.let { binding ->
            savingsAdapter.callback = {
                findNavController().navigate(
                    R.id.action_savingsHistoryFragment_to_appliedSavingTripsFragment
                )
            }

            // apply the adapter
            binding.savingsRecycler.let { savingsHistoryRV ->
                // attach adapter
                savingsHistoryRV.adapter = savingsAdapter

                // load the next page when the end of the list is reached
                val scrollListener = object :
                    EndlessRecyclerViewScrollListener(savingsHistoryRV.layoutManager as LinearLayoutManager) {
                    // A fetch happens only when isLoading is false, and that flag is kept in step
                    // with the view model's loading LiveData below, so one scroll burst does not
                    // request the same page twice.
                    override fun onLoadMore(
                        recyclerView: RecyclerView,
                        isLoading: Boolean
                    ) {
                        if (!isLoading) {
                            viewModel.fetchSavingsHistory(selectedPeriod)
                        }
                    }

                    override fun onPageChanged(
                        page: Int,
                        recyclerView: RecyclerView
                    ) {
                    }
                }

                // The observer uses viewLifecycleOwner, so updates stop when the view is
                // destroyed.
                viewModel.savingsHistoryLoading.observe(viewLifecycleOwner) { isLoading ->
                    scrollListener.loading = isLoading
                }

                // A next page is requested once three or fewer items remain beyond the last
                // visible one, with paging counted from 1.
                scrollListener.visibleThreshold = 3
                scrollListener.startingPageIndex = 1
                savingsHistoryRV.addOnScrollListener(scrollListener)
            }
        }

        // clear the current list before loading
        savingsAdapter.submitList(null)

        // show loader
        _binding?.progressBar?.progressBar?.isVisible = true

        // fetch data
        viewModel.fetchSavingsHistory(selectedPeriod)
        // The observer is bound to the view lifecycle, so no state is delivered while the view is
        // gone.
        viewModel.savingsHistoryState.observe(viewLifecycleOwner, Observer(SavingsHistoryFragmentCallbacks(this, 1)))
    }

    internal fun renderState(state: RewardsViewModel.SavingsHistoryState) {

        _binding?.let {

            // The loader is hidden for every state, including errors, so it never stays on after a
            // response.
            it.progressBar.progressBar.isVisible = false

            when (state) {
                is RewardsViewModel.SavingsHistoryState.SavingsHistoryLoaded -> {
                    // A list that keeps the same adapter has its page replaced by whatever list
                    // the state holds, and the empty or error overlay is hidden.
                    savingsAdapter.submitList(state.savingsList)
                    it.containerSuccessState.isVisible = true
                    it.emptyView.root.isVisible = false
                }

                is RewardsViewModel.SavingsHistoryState.Empty ->
                {
                    // The Empty and Failed states share one overlay root and differ only in which
                    // inner container is visible.
                    it.containerSuccessState.isVisible = false
                    it.emptyView.root.isVisible = true
                    it.emptyView.containerSavingsEmptyState.isVisible = true
                    it.emptyView.containerSavingsErrorState.isVisible = false
                }

                is RewardsViewModel.SavingsHistoryState.Failed -> {
                    it.containerSuccessState.isVisible = false
                    it.emptyView.root.isVisible = true
                    it.emptyView.containerSavingsEmptyState.isVisible = false
                    it.emptyView.containerSavingsErrorState.isVisible = true
                }
            }
        }
    }
}
