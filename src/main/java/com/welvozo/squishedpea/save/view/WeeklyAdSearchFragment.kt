/*
 * Lets the user pick or type a weekly-ad search and hands the query back to the previous
 * navigation screen. onAttach injects the view model factory and the recent-search adapter before
 * the view model is first read. onViewCreated then wires the recent-search list and the search
 * bar, observes recent searches and requests them. setSearchResult stores the query in the
 * previous back stack entry's saved state and pops this screen.
 */
package com.welvozo.squishedpea.save.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentWeeklyAdSearchBinding
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdRecentlySearchAdapter
import com.welvozo.squishedpea.save.viewmodel.WeeklyAdSearchViewModel
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class WeeklyAdSearchFragment : BaseFragment<FragmentWeeklyAdSearchBinding>(FragmentWeeklyAdSearchBinding::inflate) {

    /**
     * The factory lambda runs only on first access to viewModel, so nothing may read viewModel
     * before onAttach has injected viewModelFactory.
     */
    val viewModel: WeeklyAdSearchViewModel by navGraphViewModels(R.id.weeklyAdSearchFragment) {
        viewModelFactory
    }

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var weeklyAdRecentlySearchAdapter: WeeklyAdRecentlySearchAdapter

    // Hands the current query back to the previous screen and leaves this one.
    fun setSearchResult() {
        // The previous screen finds the query in the bundle stored under "SEARCH_RESULT", keyed
        // "SEARCH_KEY".
        val result = bundleOf("SEARCH_KEY" to viewModel.searchQuery)
        // With no previous entry, the safe calls skip the write, but the screen is still popped.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "SEARCH_RESULT",
            result
        )
        popBackStackToDefault()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If activity is null, or its application is not MainApplication, this cast throws.
        val mainApplication = activity?.application as MainApplication

        val weeklyAdStoreComponent = mainApplication.component.storefrontComponent().create()

        // Injection comes after super.onAttach and before onViewCreated, which uses both injected
        // fields.
        weeklyAdStoreComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If binding is null, neither the list nor the click handler is set up.
        binding?.apply {
            val mLayoutManager = LinearLayoutManager(requireActivity())

            recyclerView.apply {
                layoutManager = mLayoutManager
                adapter = weeklyAdRecentlySearchAdapter
            }

            weeklyAdRecentlySearchAdapter.onItemClick = { _, item ->
                viewModel.onRecentSearchItemClicked(item)
            }
        }

        binding?.searchBar?.apply {
            // The helper's setup runs at once: the pop belongs to its back button, not to the setup.
            setOnViewClickListener {
                onBackClicked = { popBackStackToDefault() }
            }

            // The submitted text becomes the query, an empty one included; emptied text clears it.
            setSearchListener(WeeklyAdSearchListener(this@WeeklyAdSearchFragment, 1))

            // The hint shows the previous query, while the text restores the current one, for
            // example after returning to this screen.
            setSearchBarHint(viewModel.lastSearchQuery)

            setSearchText(viewModel.searchQuery)
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.recentSearches.observe(viewLifecycleOwner, WeeklyAdSearchListener(this, 0)::invoke)

        // The request is made after the observer is attached, so its result reaches the list.
        viewModel.getRecentSearches()
    }
}
