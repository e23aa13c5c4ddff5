/*
 * Turns each swap-and-save result state into updates of one bottom sheet: its two buttons, its
 * carousel RecyclerView, its hidden state and spoken accessibility notices. The observer is built
 * from a host fragment, a row position into that fragment's productViewModel.itemsByPosition, the
 * sheet's binding and a screen index. invoke casts the fragment to the screen type the index
 * names, then handles Loading, Errors, Success and Empty the same way for every screen. Each
 * screen has its own swapSaveAdapter, and Success swaps in a screen-specific layout manager when
 * more than one item arrives.
 */
package com.welvozo.squishedpea.cart.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.checkout.view.CheckoutConfirmationFragment
import com.welvozo.squishedpea.checkout.view.CheckoutConfirmationFragmentSwapSaveLayoutManager
import com.welvozo.squishedpea.databinding.BottomsheetSwapSaveBinding
import com.welvozo.squishedpea.home.ui.HomeFragment
import com.welvozo.squishedpea.home.ui.HomeFragmentSwapSaveLayoutManager
import com.welvozo.squishedpea.listing.view.ProductDetailFragment
import com.welvozo.squishedpea.listing.view.ProductDetailFragmentSwapSaveLayoutManager
import com.welvozo.squishedpea.listing.view.ProductResultsFragment
import com.welvozo.squishedpea.listing.view.ProductResultsFragmentSwapSaveLayoutManager
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.shop.view.PastPurchasesFragment
import com.welvozo.squishedpea.shop.view.PastPurchasesFragmentSwapSaveLayoutManager
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import timber.log.Timber

/**
 * Updates the swap-and-save bottom sheet of the host fragment selected by [screenIndex]
 * whenever a new swap-and-save result state arrives.
 */
class SwapSaveStateObserver(
    private val fragment: BaseFragment,
    private val position: Int,
    private val binding: BottomsheetSwapSaveBinding,
    private val screenIndex: Int,
) : Function1<ProductListViewModel.SwapSaveResultState, Unit> {

    /**
     * Dispatches on screenIndex, which must match the runtime type of fragment: 0 cart, 1 checkout
     * confirmation, 2 home, 3 product detail, 4 product results, and any other value, negative
     * ones included, past purchases. A mismatch makes the cast throw ClassCastException. The rows
     * shown are read from the fragment's view model by position at call time, not taken from the
     * state, so the state mostly decides visibility and layout.
     */
    override fun invoke(state: ProductListViewModel.SwapSaveResultState) {
        when (screenIndex) {
            0 -> {
                val cartFragment = fragment as CartFragment
                // Read once, before the state is examined. A null entry at position becomes an
                // empty list, so a later Success or Empty then clears the carousel.
                val swapSaveList =
                    cartFragment.productViewModel.itemsByPosition[position].orEmpty()
                val btnSwapSave: View = binding.btnSwapSave
                val btnSwapSaveDisabled: View = binding.btnSwapSaveDisabled

                when (state) {
                    is ProductListViewModel.SwapSaveResultState.Loading -> {
                        // Skeleton rows are submitted only for counts above one. For count 3 the
                        // adapter gets three SwapNSaveLoading entries. With count 0 or 1 the
                        // adapter keeps whatever list it last had, yet the buttons below still
                        // switch to the disabled look.
                        val count = state.count
                        if (count > 1) {
                            val loadingSkeletons = List(count) { ProductListViewModel.DataItem.SwapNSaveLoading }
                            cartFragment.swapSaveAdapter.submitList(loadingSkeletons)
                        }
                        // Only one of the two buttons is visible at a time. Loading shows the
                        // disabled one until Success or Empty shows the active one again.
                        btnSwapSave.visibility = View.GONE
                        btnSwapSaveDisabled.visibility = View.VISIBLE
                        // view is null before the fragment's view exists or after it is destroyed,
                        // and in that case nothing is announced.
                        cartFragment.view?.announceForAccessibility(fragment.getString(R.string.txt_latest_swap_savings_loading))
                    }

                    // Errors is matched by equality rather than by type, so it carries no data and
                    // no error details reach this branch.
                    ProductListViewModel.SwapSaveResultState.Errors -> {
                        // BottomSheetBehavior.from throws IllegalArgumentException unless
                        // bottomSheetSwapSave is a CoordinatorLayout child with a
                        // BottomSheetBehavior attached. STATE_HIDDEN takes the sheet off screen.
                        BottomSheetBehavior.from(binding.bottomSheetSwapSave).apply {
                            this.state = BottomSheetBehavior.STATE_HIDDEN
                            Z0 = false
                        }
                        with(binding) {
                            // Hiding the container and dropping its background removes the sheet's
                            // backdrop. The adapter is not touched, so skeletons from an earlier
                            // Loading stay in its list.
                            swapSaveContainer.visibility = View.GONE
                            swapSaveContainer.background = null
                            (fragment.requireActivity() as MainActivity).bottomNavigationView.visibility = View.VISIBLE
                            // The bottom navigation above is reached through a cast of
                            // requireActivity to MainActivity, which throws if the fragment is
                            // detached or hosted elsewhere.
                            Timber.a("Error occurred while fetching swap and save products")
                        }
                    }

                    is ProductListViewModel.SwapSaveResultState.Success -> {
                        cartFragment.view?.announceForAccessibility(fragment.getString(R.string.txt_latest_swap_savings_alert))
                        binding.rvSwapSave.apply {
                            // Captured before the assignment below replaces the manager, because
                            // the old manager and its scroll state go away with it. It is null
                            // when no manager was set yet.
                            val parcelableRecyclerViewState = layoutManager?.onSaveInstanceState()
                            // With no item animator, replacing skeletons with real rows happens
                            // without change animations.
                            itemAnimator = null

                            // state.items only picks the manager. Two or more items get
                            // CartFragmentSwapSaveLayoutManager, while zero or one item gets a
                            // plain horizontal, non-reversed LinearLayoutManager.
                            layoutManager =
                                if (state.items.size > 1) {
                                    CartFragmentSwapSaveLayoutManager(context)
                                } else {
                                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                                }

                            // Rows come from swapSaveList, read at the top of invoke, not from
                            // state.items, so the list shown and the count that chose the manager
                            // can differ.
                            cartFragment.swapSaveAdapter.submitList(swapSaveList)

                            // The scroll request and then the saved state of the previous manager
                            // are both handed to the new manager before its next layout pass.
                            layoutManager?.scrollToPosition(0)
                            layoutManager?.onRestoreInstanceState(parcelableRecyclerViewState)
                        }

                        // Success and Empty both end with the active button shown and the disabled
                        // one gone.
                        btnSwapSave.visibility = View.VISIBLE
                        btnSwapSaveDisabled.visibility = View.GONE
                    }

                    is ProductListViewModel.SwapSaveResultState.Empty -> {
                        // Empty submits the same position-based list as Success, but keeps the
                        // current layout manager and makes no announcement.
                        cartFragment.swapSaveAdapter.submitList(swapSaveList)
                        btnSwapSave.visibility = View.VISIBLE
                        btnSwapSaveDisabled.visibility = View.GONE
                    }
                }
            }

            1 -> {
                // Checkout confirmation branch. The buttons are reached through binding directly
                // rather than through local references, with the same effect.
                val checkoutConfirmationFragment = fragment as CheckoutConfirmationFragment
                val swapSaveList =
                    checkoutConfirmationFragment.productViewModel.itemsByPosition[position].orEmpty()

                when (state) {
                    is ProductListViewModel.SwapSaveResultState.Loading -> {
                        val count = state.count
                        // Same count rule as the cart branch: count 1 leaves the previously
                        // submitted list showing while the buttons turn disabled.
                        if (count > 1) {
                            val loadingSkeletons = List(count) { ProductListViewModel.DataItem.SwapNSaveLoading }
                            checkoutConfirmationFragment.swapSaveAdapter.submitList(loadingSkeletons)
                        }
                        binding.btnSwapSave.visibility = View.GONE
                        binding.btnSwapSaveDisabled.visibility = View.VISIBLE
                        // The loading text is fetched from the checkout fragment itself, so
                        // getString needs it attached to a context.
                        checkoutConfirmationFragment.view?.announceForAccessibility(
                            checkoutConfirmationFragment.getString(R.string.txt_latest_swap_savings_loading),
                        )
                    }

                    ProductListViewModel.SwapSaveResultState.Errors -> {
                        // Hides the sheet and restores the bottom navigation as in the cart
                        // branch, leaving the adapter's list as it was.
                        BottomSheetBehavior.from(binding.bottomSheetSwapSave).apply {
                            this.state = BottomSheetBehavior.STATE_HIDDEN
                            Z0 = false
                        }
                        with(binding) {
                            swapSaveContainer.visibility = View.GONE
                            swapSaveContainer.background = null
                            (checkoutConfirmationFragment.requireActivity() as MainActivity).bottomNavigationView.visibility = View.VISIBLE
                            Timber.a("Error occurred while fetching swap and save products")
                        }
                    }

                    is ProductListViewModel.SwapSaveResultState.Success -> {
                       checkoutConfirmationFragment.view?.announceForAccessibility(checkoutConfirmationFragment.getString(R.string.txt_latest_swap_savings_alert))
                        binding.rvSwapSave.apply {
                            // Saved before the manager is replaced below, since the old manager's
                            // scroll state is otherwise lost.
                            val parcelableRecyclerViewState = layoutManager?.onSaveInstanceState()
                            itemAnimator = null
                            // CheckoutConfirmationFragmentSwapSaveLayoutManager is used for two or
                            // more items, and the horizontal LinearLayoutManager for fewer.
                            layoutManager =
                                if (state.items.size > 1) {
                                    CheckoutConfirmationFragmentSwapSaveLayoutManager(context)
                                } else {
                                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                                }

                            // The checkout fragment's own adapter receives the position-based
                            // list, not the state's items.
                            checkoutConfirmationFragment.swapSaveAdapter.submitList(swapSaveList)

                            layoutManager?.scrollToPosition(0)
                            layoutManager?.onRestoreInstanceState(parcelableRecyclerViewState)
                        }

                        binding.btnSwapSave.visibility = View.VISIBLE
                        binding.btnSwapSaveDisabled.visibility = View.GONE
                    }

                    is ProductListViewModel.SwapSaveResultState.Empty -> {
                        // Empty only refreshes the list and re-enables the active button, with no
                        // layout change.
                        checkoutConfirmationFragment.swapSaveAdapter.submitList(swapSaveList)
                        binding.btnSwapSave.visibility = View.VISIBLE
                        binding.btnSwapSaveDisabled.visibility = View.GONE
                    }
                }
            }

            2 -> {
                // Home screen branch. Its adapter, view model and bottom navigation handling
                // mirror the other screens.
                val homeFragment = fragment as HomeFragment
                val swapSaveList = homeFragment.productViewModel.itemsByPosition[position].orEmpty()
                val btnSwapSave: View = binding.btnSwapSave
                val btnSwapSaveDisabled: View = binding.btnSwapSaveDisabled

                when (state) {
                    is ProductListViewModel.SwapSaveResultState.Loading -> {
                        // state.run makes the Loading instance the receiver. state.count inside it
                        // reads the same value the bare count would.
                        state.run {
                            val count = state.count
                            if (count > 1) {
                                val loadingSkeletons = List(count) { ProductListViewModel.DataItem.SwapNSaveLoading }
                                homeFragment.swapSaveAdapter.submitList(loadingSkeletons)
                            }
                            btnSwapSave.visibility = View.GONE
                            btnSwapSaveDisabled.visibility = View.VISIBLE
                            homeFragment.view?.announceForAccessibility(
                                homeFragment.getString(R.string.txt_latest_swap_savings_loading),
                            )
                        }
                    }

                    ProductListViewModel.SwapSaveResultState.Errors -> {
                        // The sheet's behaviour is looked up from the view on every Errors state,
                        // not cached by this observer.
                        BottomSheetBehavior.from(binding.bottomSheetSwapSave).apply {
                            this.state = BottomSheetBehavior.STATE_HIDDEN
                            Z0 = false
                        }
                        with(binding) {
                            swapSaveContainer.visibility = View.GONE
                            swapSaveContainer.background = null
                            (homeFragment.requireActivity() as MainActivity).bottomNavigationView.visibility = View.VISIBLE
                            Timber.a("Error occurred while fetching swap and save products")
                        }
                    }

                    is ProductListViewModel.SwapSaveResultState.Success -> {
                        homeFragment.view?.announceForAccessibility(
                            homeFragment.getString(R.string.txt_latest_swap_savings_alert),
                        )
                        binding.rvSwapSave.apply {
                            val parcelableRecyclerViewState = layoutManager?.onSaveInstanceState()
                            itemAnimator = null
                            // Two or more items select HomeFragmentSwapSaveLayoutManager. For
                            // example, a Success with one item falls back to the horizontal
                            // LinearLayoutManager.
                            layoutManager =
                                if (state.items.size > 1) {
                                    HomeFragmentSwapSaveLayoutManager(context)
                                } else {
                                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                                }

                            // The list is submitted after the new manager is set, so the new
                            // manager lays the rows out.
                            homeFragment.swapSaveAdapter.submitList(swapSaveList)
                            layoutManager?.scrollToPosition(0)
                            layoutManager?.onRestoreInstanceState(parcelableRecyclerViewState)
                        }
                        btnSwapSave.visibility = View.VISIBLE
                        btnSwapSaveDisabled.visibility = View.GONE
                    }

                    is ProductListViewModel.SwapSaveResultState.Empty -> {
                        // As in the other Empty branches, a missing entry at position yields an
                        // empty list and clears the home carousel.
                        homeFragment.swapSaveAdapter.submitList(swapSaveList)
                        btnSwapSave.visibility = View.VISIBLE
                        btnSwapSaveDisabled.visibility = View.GONE
                    }
                }
            }

            3 -> {
                // Product detail branch. The cast throws if screenIndex 3 is paired with any other
                // fragment type.
                val productDetailFragment = fragment as ProductDetailFragment
                val swapSaveList = productDetailFragment.productViewModel.itemsByPosition[position].orEmpty()
                val btnSwapSave: View = binding.btnSwapSave
                val btnSwapSaveDisabled: View = binding.btnSwapSaveDisabled

                when (state) {
                    is ProductListViewModel.SwapSaveResultState.Loading -> {
                        val count = state.count
                        // With count 2 the adapter gets two loading entries; the previous rows are
                        // replaced by them.
                        if (count > 1) {
                            val loadingSkeletons = List(count) { ProductListViewModel.DataItem.SwapNSaveLoading }
                            productDetailFragment.swapSaveAdapter.submitList(loadingSkeletons)
                        }

                        btnSwapSave.visibility = View.GONE
                        btnSwapSaveDisabled.visibility = View.VISIBLE
                        productDetailFragment.view?.announceForAccessibility(
                            productDetailFragment.getString(R.string.txt_latest_swap_savings_loading),
                        )
                    }

                    ProductListViewModel.SwapSaveResultState.Errors -> {
                        // Hiding the sheet here does not clear the adapter, so its rows return if
                        // the sheet is later shown without a new Success or Empty.
                        BottomSheetBehavior.from(binding.bottomSheetSwapSave).apply {
                            this.state = BottomSheetBehavior.STATE_HIDDEN
                            Z0 = false
                        }

                        with(binding) {
                            swapSaveContainer.visibility = View.GONE
                            swapSaveContainer.background = null
                            (productDetailFragment.requireActivity() as MainActivity).bottomNavigationView.visibility = View.VISIBLE
                            Timber.a("Error occurred while fetching swap and save products")
                        }
                    }

                    is ProductListViewModel.SwapSaveResultState.Success -> {
                        // The alert is announced before the carousel is rebuilt, and is skipped
                        // when the fragment has no view.
                        productDetailFragment.view?.announceForAccessibility(productDetailFragment.getString(R.string.txt_latest_swap_savings_alert))
                        binding.rvSwapSave.apply {
                            val parcelableRecyclerViewState = layoutManager?.onSaveInstanceState()
                            itemAnimator = null
                            // ProductDetailFragmentSwapSaveLayoutManager is used for two or more
                            // items.
                            layoutManager =
                                if (state.items.size > 1) {
                                    ProductDetailFragmentSwapSaveLayoutManager(context)
                                } else {
                                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                                }

                            // Rows again come from the view model at position, so state.items is
                            // only consulted for its size.
                            productDetailFragment.swapSaveAdapter.submitList(swapSaveList)
                            layoutManager?.scrollToPosition(0)
                            layoutManager?.onRestoreInstanceState(parcelableRecyclerViewState)
                        }

                        btnSwapSave.visibility = View.VISIBLE
                        btnSwapSaveDisabled.visibility = View.GONE
                    }

                    is ProductListViewModel.SwapSaveResultState.Empty -> {
                        // Empty keeps whatever layout manager the last Success installed.
                        productDetailFragment.swapSaveAdapter.submitList(swapSaveList)
                        btnSwapSave.visibility = View.VISIBLE
                        btnSwapSaveDisabled.visibility = View.GONE
                    }
                }
            }

            4 -> {
                // Product results branch.
                val productResultsFragment = fragment as ProductResultsFragment
                val swapSaveList = productResultsFragment.productViewModel.itemsByPosition[position].orEmpty()
                val btnSwapSave: View = binding.btnSwapSave
                val btnSwapSaveDisabled: View = binding.btnSwapSaveDisabled

                when (state) {
                    is ProductListViewModel.SwapSaveResultState.Loading -> {
                        state.run {
                            // The local count takes the receiver's count from run, the same value
                            // as state.count.
                            val count = count
                            if (count > 1) {
                                val loadingSkeletons = List(count) { ProductListViewModel.DataItem.SwapNSaveLoading }
                                productResultsFragment.swapSaveAdapter.submitList(loadingSkeletons)
                            }
                            btnSwapSave.visibility = View.GONE
                            btnSwapSaveDisabled.visibility = View.VISIBLE
                            productResultsFragment.view?.announceForAccessibility(
                                productResultsFragment.getString(R.string.txt_latest_swap_savings_loading),
                            )
                        }
                    }

                    // This Errors branch hides the sheet and restores the bottom navigation, but
                    // makes no Timber call, unlike the other branches.
                    ProductListViewModel.SwapSaveResultState.Errors -> {
                        BottomSheetBehavior.from(binding.bottomSheetSwapSave).apply {
                            this.state = BottomSheetBehavior.STATE_HIDDEN
                            Z0 = false
                        }

                        with(binding) {
                            swapSaveContainer.visibility = View.GONE
                            swapSaveContainer.background = null
                            (productResultsFragment.requireActivity() as MainActivity).bottomNavigationView.visibility = View.VISIBLE
                        }
                    }

                    is ProductListViewModel.SwapSaveResultState.Success -> {
                        productResultsFragment.view?.announceForAccessibility(
                            productResultsFragment.getString(R.string.txt_latest_swap_savings_alert),
                        )
                        binding.rvSwapSave.apply {
                            val parcelableRecyclerViewState = layoutManager?.onSaveInstanceState()
                            itemAnimator = null
                            // ProductResultsFragmentSwapSaveLayoutManager is used for two or more
                            // items, and the horizontal LinearLayoutManager otherwise.
                            layoutManager =
                                if (state.items.size > 1) {
                                    ProductResultsFragmentSwapSaveLayoutManager(context)
                                } else {
                                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                                }

                            productResultsFragment.swapSaveAdapter.submitList(swapSaveList)
                            layoutManager?.scrollToPosition(0)
                            layoutManager?.onRestoreInstanceState(parcelableRecyclerViewState)
                        }
                        btnSwapSave.visibility = View.VISIBLE
                        btnSwapSaveDisabled.visibility = View.GONE
                    }

                    is ProductListViewModel.SwapSaveResultState.Empty -> {
                        // Here the buttons are set before the list is submitted, the reverse of
                        // the order in the other Empty branches.
                        btnSwapSave.visibility = View.VISIBLE
                        btnSwapSaveDisabled.visibility = View.GONE
                        productResultsFragment.swapSaveAdapter.submitList(swapSaveList)
                    }
                }
            }

            else -> {
                // Reached by any screenIndex other than 0 to 4, so every unexpected index ends in
                // this cast to PastPurchasesFragment.
                val pastPurchasesFragment = fragment as PastPurchasesFragment
                val swapSaveList = pastPurchasesFragment.productViewModel.itemsByPosition[position].orEmpty()
                val btnSwapSave: View = binding.btnSwapSave
                val btnSwapSaveDisabled: View = binding.btnSwapSaveDisabled

                when (state) {
                    is ProductListViewModel.SwapSaveResultState.Loading -> {
                        val count = state.count
                        // Counts of 0 or 1 submit nothing and leave the past-purchases carousel as
                        // it was.
                        if (count > 1) {
                            val loadingSkeletons = List(count) { ProductListViewModel.DataItem.SwapNSaveLoading }
                            pastPurchasesFragment.swapSaveAdapter.submitList(loadingSkeletons)
                        }
                        btnSwapSave.visibility = View.GONE
                        btnSwapSaveDisabled.visibility = View.VISIBLE
                        pastPurchasesFragment.view?.announceForAccessibility(
                            pastPurchasesFragment.getString(R.string.txt_latest_swap_savings_loading),
                        )
                    }

                    ProductListViewModel.SwapSaveResultState.Errors -> {
                        // Hides the sheet and the container, then shows the activity's bottom
                        // navigation again.
                        BottomSheetBehavior.from(binding.bottomSheetSwapSave).apply {
                            this.state = BottomSheetBehavior.STATE_HIDDEN
                            Z0 = false
                        }
                        with(binding) {
                            swapSaveContainer.visibility = View.GONE
                            swapSaveContainer.background = null
                            (pastPurchasesFragment.requireActivity() as MainActivity).bottomNavigationView.visibility = View.VISIBLE
                            // This log call runs after the view changes, so a failure in the cast
                            // above would skip it.
                            Timber.a("Error occurred while fetching swap and save products")
                        }
                    }

                    is ProductListViewModel.SwapSaveResultState.Success -> {
                        pastPurchasesFragment.view?.announceForAccessibility(
                            pastPurchasesFragment.getString(R.string.txt_latest_swap_savings_alert),
                        )
                        binding.rvSwapSave.apply {
                            val parcelableRecyclerViewState = layoutManager?.onSaveInstanceState()
                            itemAnimator = null
                            // PastPurchasesFragmentSwapSaveLayoutManager is used for two or more
                            // items, and a horizontal LinearLayoutManager for zero or one.
                            layoutManager =
                                if (state.items.size > 1) {
                                    PastPurchasesFragmentSwapSaveLayoutManager(context)
                                } else {
                                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                                }

                            // The submitted list is the one read at the top of invoke for this
                            // position.
                            pastPurchasesFragment.swapSaveAdapter.submitList(swapSaveList)

                            // The new manager is asked to scroll to the first row, then given the
                            // old manager's saved state, which is null if there was none.
                            layoutManager?.scrollToPosition(0)
                            layoutManager?.onRestoreInstanceState(parcelableRecyclerViewState)
                        }
                        btnSwapSave.visibility = View.VISIBLE
                        btnSwapSaveDisabled.visibility = View.GONE
                    }

                    is ProductListViewModel.SwapSaveResultState.Empty -> {
                        // Empty refreshes the list from the view model and shows the active
                        // button.
                        pastPurchasesFragment.swapSaveAdapter.submitList(swapSaveList)
                        btnSwapSave.visibility = View.VISIBLE
                        btnSwapSaveDisabled.visibility = View.GONE
                    }
                }
            }
        }
    }
}
