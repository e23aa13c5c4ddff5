/*
 * Shows a product's reviews: on attach it injects the adapter and view-model factory, then on view
 * creation it requests the most-recent reviews for the navigation argument's productId and binds
 * the adapter to the reviews list. Results arrive through the productReviews observer, and each
 * spinner choice resets paging and refetches with another sort order. The two card bindings and
 * the scroll listener are cached on creation and released in onDestroyView.
 */
package com.welvozo.squishedpea.listing.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentProductReviewsBinding
import com.welvozo.squishedpea.databinding.ProductRatingsCardBinding
import com.welvozo.squishedpea.databinding.ProductReviewsCardBinding
import com.welvozo.squishedpea.listing.view.adapter.ProductReviewsAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductReviewsViewModel
import com.welvozo.squishedpea.type.ReviewSortOption
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class ProductReviewsFragment : BaseFragment<FragmentProductReviewsBinding>(FragmentProductReviewsBinding::inflate) {
    /** This property is only valid between onCreateView and onDestroyView. */
    internal var productRatingsCardBinding: ProductRatingsCardBinding? = null
    /**
     * Read from _binding in onCreateView and nulled in onDestroyView, so it is null outside the
     * view's lifetime.
     */
    private var productReviewsCardBinding: ProductReviewsCardBinding? = null
    /**
     * Kept as a field so onDestroyView can unregister the same instance that onViewCreated
     * registered.
     */
    private var scrollListener: ProductReviewsScrollListener? = null

    @Inject
    lateinit var reviewsAdapter: ProductReviewsAdapter

    /**
     * The factory lambda runs on first access, so viewModel must not be touched before onAttach
     * has injected viewModelFactory.
     */
    internal val viewModel: ProductReviewsViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    internal val navArgs: ProductReviewsFragmentArgs by navArgs()


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast assumes the host application is MainApplication, and a new listing component is
        // created on every attach.
        val component = ((activity?.application as MainApplication).component).productListingComponent().create()

        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates _binding here, so the cards can only be read after this call; if
        // _binding is null, both stay null.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        productRatingsCardBinding = _binding?.productRatingsCard
        productReviewsCardBinding = _binding?.productReviewsCard

        return view
    }


    override fun onDestroyView() {
        // Nulling these stops the fragment from holding views that are already destroyed while it
        // stays on the back stack.
        productRatingsCardBinding = null
        productReviewsCardBinding = null
        scrollListener?.let { listener ->
            // The view has already left the window here, so the listener is taken off the
            // window's observer, where it was added.
            activity?.window?.decorView?.viewTreeObserver?.let { if (it.isAlive) it.removeOnScrollChangedListener(listener) }
        }
        scrollListener = null

        super.onDestroyView()
    }

    @ExperimentalCoroutinesApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast requires the host to be MainActivity, whose AppBarConfiguration decides which
        // destinations get an up arrow on the toolbar.
        val appbarConfig = (activity as MainActivity).appBarConfiguration

        _binding?.apply {
            toolbar?.toolbar?.apply {
                setupWithNavController(findNavController(), appbarConfig)
                title = getString(R.string.reviews)
            }
        }

        // This first load uses MostRecent, the sort at spinner position 0, which is selected
        // below.
        viewModel.fetchProductReviews(navArgs.productId, ReviewSortOption.MostRecent, false)

        productReviewsCardBinding?.apply {
            rvReviews?.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = reviewsAdapter
            }
        }

        _binding?.apply {

            // The observer is bound to viewLifecycleOwner, so it stops with the view rather than
            // with the fragment.
            viewModel.productReviews.observe(viewLifecycleOwner, ObserverCallback(3, this, this@ProductReviewsFragment))

            // The array's order must match the position-to-sort mapping in onItemSelected.
            ArrayAdapter.createFromResource(
                requireContext(),
                R.array.sort_reviews_array,
                R.layout.spinner_title_text_grey
            ).also { arrayAdapter ->
                arrayAdapter.setDropDownViewResource(R.layout.spinner_subtitle_text_grey)
                productReviewsCard.spinnerSortReviews.adapter = arrayAdapter
            }

            scrollListener = ProductReviewsScrollListener(productReviewsNested, this, this@ProductReviewsFragment)
            // This is the nested scroll view's observer, and the stored listener reference is what
            // onDestroyView removes.
            productReviewsNested.viewTreeObserver.addOnScrollChangedListener(scrollListener)

            productReviewsCard.spinnerSortReviews.apply {
                // The initial selection is set before the listener is assigned.
                setSelection(0, false)

                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Paging state is reset before the fetch, so a new sort starts at page 0
                        // instead of continuing the previous sort's page count.
                        viewModel.currentPage = 0
                        viewModel.isNewSortSelected = true


                        pbProductReviewFragment.visibility = View.VISIBLE

                        // For example, position 1 fetches RatingHighToLow with the flag true; any
                        // position above 2 issues no request, although the progress bar is already
                        // shown.
                        when (position) {
                            0 -> {
                                viewModel.fetchProductReviews(navArgs.productId, ReviewSortOption.MostRecent, true)
                            }
                            1 -> {
                                viewModel.fetchProductReviews(navArgs.productId, ReviewSortOption.RatingHighToLow, true)
                            }
                            2 -> {
                                viewModel.fetchProductReviews(navArgs.productId, ReviewSortOption.RatingLowToHigh, true)
                            }
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
            }

        }
    }


    companion object {
        /**
         * Equals the index passed to setSelection and the position mapped to MostRecent, although
         * both places use the literal 0.
         */
        const val DEFAULT_SORT_INDEX = 0
    }

}
