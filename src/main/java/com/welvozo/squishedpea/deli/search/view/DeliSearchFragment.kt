/*
 * Shows a search bar, a horizontal row of recently viewed products and a vertical list of recent
 * searches, all fed by DeliSearchViewModel. Dagger injection in onAttach has to run before
 * viewModel is first read, because the lazy delegate reads viewModelFactory. onViewCreated
 * attaches each adapter to the view model's LiveData. Taps and Enter navigate through
 * DeliSearchFragmentDirections to the product list or product detail screen. onResume refetches
 * recent views and scrolls that row back to its first item, and the soft keyboard follows the
 * search field's focus.
 */
package com.welvozo.squishedpea.deli.search.view

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentDeliSearchBinding
import com.welvozo.squishedpea.deli.search.view.adapters.DeliRecentViewAdapter
import com.welvozo.squishedpea.deli.search.view.adapters.DeliRecentlySearchAdapter
import com.welvozo.squishedpea.deli.search.viewmodel.DeliSearchViewModel
import com.welvozo.squishedpea.view.BaseFragment

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class DeliSearchFragment : BaseFragment<FragmentDeliSearchBinding>(FragmentDeliSearchBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Lazy: the first access reads viewModelFactory, so any access before onAttach injects it
     * throws for an uninitialized lateinit property.
     */
    val viewModel by viewModels<DeliSearchViewModel> { viewModelFactory }

    /**
     * Position of the first item, used to reset the recently viewed row's scroll on every resume.
     */
    companion object { private const val DEFAULT_INDEX = 0 }

    /**
     * initiate dagger dependency
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication)
            .component.deliComponent().create().inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the list or detail screens opened here, so
        // the row is refreshed each time the screen is shown again.
        viewModel.fetchRecentViews()
        // Safe-calls keep this a no-op when the binding has already been cleared.
        _binding?.recentViewRecycler?.scrollToPosition(DEFAULT_INDEX)
    }

    /**
     * called immediately after onCreateView()
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.let { binding ->
            binding.searchBar.let {
                // Enter on the search field opens the product list for the typed query
                it.searchEditText.setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                        findNavController().navigate(
                            DeliSearchFragmentDirections.actionToDeliProductList(
                                queryArg = binding.searchBar.searchEditText.text.toString()))
                        toggleKeyboard(false)
                        true
                    } else {
                        false
                    }
                }
                // Opens the product list with no query, so queryArg stays null and showSpecials is
                // false.
                it.searchTextView.setOnClickListener { _ ->
                    findNavController().navigate(DeliSearchFragmentDirections.actionToDeliProductList())
                    toggleKeyboard(false)
                }
                // Gaining focus shows the keyboard, and losing it hides the keyboard.
                it.searchEditText.setOnFocusChangeListener { view, b ->
                    toggleKeyboard(b)
                }
            }
        }

        _binding?.recentViewRecycler?.let {
            val manager = LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.HORIZONTAL,
                false)
            it.layoutManager =  manager
            // The adapter starts from the view model's current recentViewItems, and the observer
            // below replaces its list on each update.
            val adapter = DeliRecentViewAdapter(viewModel.recentViewItems, Glide.with(it))
            adapter.onItemClick = { element ->
                findNavController().navigate(
                DeliSearchFragmentDirections.actionToDeliProductDetail(
                    deliProductIdArg = element.productId))
            }
            it.adapter = adapter
            // Bound to viewLifecycleOwner, so the observer is removed with the view and is not
            // stacked when the view is recreated.
            viewModel.recentViews.observe(viewLifecycleOwner) { newList ->
                adapter.list = newList
            }

            // Nested inside the recycler block, so the search bar is styled only when
            // recentViewRecycler is non-null.
            _binding?.searchBar?.let {
                it.searchEditText.background.setTint(ContextCompat.getColor(requireContext(), R.color.white))
                it.searchEditText.hint = getString(R.string.search)
                // A tap anywhere on the container focuses the field, which triggers the focus
                // listener and shows the keyboard.
                it.searchContainer.setOnClickListener { _ ->
                    it.searchEditText.requestFocus()
                }
            }
        }
        _binding?.recentSearchRecycler?.let {
            val manager = LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.VERTICAL,
                false)
            it.layoutManager =  manager
            // The adapter starts from recentSearchItems, and the LiveData observer below replaces
            // its list on each update.
            val adapter = DeliRecentlySearchAdapter(viewModel.recentSearchItems)
            adapter.onItemClick = { element ->
                findNavController().navigate(
                    DeliSearchFragmentDirections.actionToDeliProductList(queryArg = element.query)
                )
            }
            it.adapter = adapter
            // A method call, not a property, is evaluated once each time the view is created.
            viewModel.recentSearches().observe(viewLifecycleOwner) {
                adapter.list = it
            }
        }
    }

    /**
     *  Shows or hides the soft keyboard for the search input field
     */
    private fun toggleKeyboard(isFocus: Boolean){
        // Does nothing when the binding is gone, for example if focus changes after the view is
        // destroyed.
        _binding?.searchBar?.let {
            if (isFocus) {
                val imm: InputMethodManager = requireActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(it.searchEditText, InputMethodManager.SHOW_FORCED)
            }
            else {
                val imm: InputMethodManager = requireActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hiding is keyed to the field's window token with no flags.
                imm.hideSoftInputFromWindow(it.searchEditText.windowToken, 0)
            }
        }
    }
}
