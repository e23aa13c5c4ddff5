package com.welvozo.squishedpea.shop.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.view.FragmentLambdaDispatcher
import com.welvozo.squishedpea.databinding.DialogFilterOptionsMenuBinding
import com.welvozo.squishedpea.rewards.view.RewardsViewLambda
import com.welvozo.squishedpea.shop.view.adapter.FilterOptionsMenuAdapter
import com.welvozo.squishedpea.shop.viewmodel.ShoppingListViewModel
import com.welvozo.squishedpea.type.SortShoppingList

/**
 * The shopping list's sort menu: one option a sort, the current one checked. Picking an option
 * sorts the list by it and closes the menu.
 */
class FilterOptionsMenuDialogFragment(
    val viewModel: ShoppingListViewModel
) : DialogFragment() {

    private var _binding: DialogFilterOptionsMenuBinding? = null

    /** Only valid between onCreateView and onDestroyView. */
    val binding: DialogFilterOptionsMenuBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFilterOptionsMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = FilterOptionsMenuAdapter(
            SORT_LABELS.map { getString(it) },
            FragmentLambdaDispatcher(this, 12),
            RewardsViewLambda(13, this)
        )
        adapter.selectedPosition = SORTS.indexOf(viewModel.sortShoppingListLiveData.value)
        binding.rvFilterOptions.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFilterOptions.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /** The sorts offered, in the menu's order, and their labels. */
        val SORTS = listOf(
            SortShoppingList.DATE_DESC,
            SortShoppingList.DEPARTMENT_ASC,
            SortShoppingList.DESCRIPTION_ASC,
            SortShoppingList.PRODUCT_LOCATION
        )

        private val SORT_LABELS = listOf(
            R.string.shop_sort_date,
            R.string.shop_sort_department,
            R.string.shop_sort_name,
            R.string.shop_sort_location
        )

        /**
         * The option at [position] was picked: the list is sorted by it, [onHandled] runs and the
         * menu closes. A position outside the options only closes the menu.
         */
        fun onOptionSelected(fragment: FilterOptionsMenuDialogFragment, position: Int?, onHandled: () -> Unit) {
            SORTS.getOrNull(position ?: -1)?.let { sort ->
                fragment.viewModel.sortShoppingListLiveData.value = sort
            }
            onHandled()
            fragment.dismiss()
        }
    }
}
