/*
 * Shows a deli product search's results in a list and titles the screen from the query argument.
 * It starts the search in DeliProductListViewModel only while the view model has no state yet,
 * then renders each ListState it publishes: the progress bar while loading, the empty message for
 * no results, and rows otherwise. A row's add button goes straight to the view model's addToCart.
 * The injection in onAttach must come before viewModel is first read, because the lazy viewModels
 * delegate needs viewModelFactory.
 */
package com.welvozo.squishedpea.deli.product.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentDeliProductListBinding
import com.welvozo.squishedpea.deli.product.view.adapter.DeliProductListAdapter
import com.welvozo.squishedpea.deli.product.viewmodel.DeliProductListViewModel
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject

/**
 * The deli products found for the deli search's text (all of them for none, or those on special),
 * each with the button that puts it in the deli cart.
 */
class DeliProductListFragment :
    BaseFragment<FragmentDeliProductListBinding>(FragmentDeliProductListBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    val viewModel: DeliProductListViewModel by viewModels { viewModelFactory }

    private val args: DeliProductListFragmentArgs by navArgs()

    /**
     * Injection runs here, ahead of onViewCreated, so the lateinit factory is set before the view
     * model is created.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.deliComponent().create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding, nothing below is set up or observed.
        val binding = _binding ?: return

        // A null or blank query gives the all-products title; the query "ham" fills
        // deli_results_for with "ham".
        binding.tvDeliProductListTitle.text = args.queryArg?.takeIf { it.isNotBlank() }
            ?.let { getString(R.string.deli_results_for, it) } ?: getString(R.string.deli_all_products)

        val productAdapter = DeliProductListAdapter { product ->
            viewModel.addToCart(product)
        }
        binding.rvDeliProducts.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDeliProducts.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.rvDeliProducts.adapter = productAdapter

        // The observer follows the view's lifecycle, so it stops with the view. Loading only
        // changes the progress bar, and Error passes its possibly null message to showErrorState.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.progressBar.progressBar.visibility =
                if (state is DeliProductListViewModel.ListState.Loading) View.VISIBLE else View.GONE
            when (state) {
                is DeliProductListViewModel.ListState.Loaded -> {
                    binding.tvDeliProductsEmpty.visibility = View.GONE
                    productAdapter.submitList(state.products)
                }
                is DeliProductListViewModel.ListState.Empty -> {
                    binding.tvDeliProductsEmpty.visibility = View.VISIBLE
                    productAdapter.submitList(emptyList())
                }
                is DeliProductListViewModel.ListState.Error -> showErrorState(state.message)
                else -> Unit
            }
        }
        // The state stays null only until the first search, so a recreated view reuses the kept
        // results instead of searching again and recording the query once more.
        if (viewModel.state.value == null) {
            viewModel.search(args.queryArg, args.showSpecials)
        }
    }
}
