/*
 * Shows a sort-by screen for the shopping list. onViewCreated reads the sort key from the
 * navigation arguments, checks and bolds the matching radio button, then attaches listeners to
 * each option and to the apply button. onSortOptionChanged keeps the sortOption field and the bold
 * styling in step with the checked button.
 */
package com.welvozo.squishedpea.shop.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.navigation.fragment.navArgs
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentShoppingListFilterConfigBinding
import com.welvozo.squishedpea.type.SortShoppingList
import com.welvozo.squishedpea.view.BaseFragment

class ShoppingListFilterConfigFragment : BaseFragment<FragmentShoppingListFilterConfigBinding>(FragmentShoppingListFilterConfigBinding::inflate) {

    companion object

    /**
     * Holds the current choice. onViewCreated replaces it first from the navigation arguments and
     * then from the checked button.
     */
    private var sortOption = SortShoppingList.DEPARTMENT_DESC

    private val navArgs by navArgs<ShoppingListFilterConfigFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // BaseFragment inflates the binding first. Because binding is nullable, the toolbar setup
        // is skipped when it is absent.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding?.toolbar?.let {
            it.title.text = getString(R.string.sort_by)
            it.closeButton.setOnClickListener(ShoppingListFilterClickListener(this, 0))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pre-select the radio button for the sort key passed in the navigation arguments
        val selectedButton = SortShoppingList.fromRawValue(navArgs.sortKey).let {
            // Any value not listed, including DEPARTMENT_DESC, falls back to the
            // department-ascending button.
            when (it) {
                SortShoppingList.DATE_DESC -> binding?.shoppingListSortDateDesc
                SortShoppingList.DEPARTMENT_ASC -> binding?.shoppingListSortDepartmentAsc
                SortShoppingList.DESCRIPTION_ASC -> binding?.shoppingListSortDescriptionAsc
                SortShoppingList.PRODUCT_LOCATION -> binding?.shoppingListSortProductLocation
                else -> binding?.shoppingListSortDepartmentAsc
            }
        }
        selectedButton?.isChecked = true
        sortOption = SortShoppingList.fromRawValue(navArgs.sortKey)
        // Calling the handler by hand bolds the button and reassigns sortOption from the button
        // id. For example, a key that resolves to DEPARTMENT_DESC checks the department-ascending
        // button and leaves sortOption as DEPARTMENT_ASC.
        selectedButton?.let {
            onSortOptionChanged(it, it.isChecked)
        }

        // Listeners are attached after the pre-selection, so setting isChecked above does not fire
        // them.
        binding?.let {
            it.shoppingListSortDateDesc.setOnCheckedChangeListener(ShoppingListFilterCheckListener(this, 0))
            it.shoppingListSortDepartmentAsc.setOnCheckedChangeListener(ShoppingListFilterCheckListener(this, 1))
            it.shoppingListSortDescriptionAsc.setOnCheckedChangeListener(ShoppingListFilterCheckListener(this, 2))
            it.shoppingListSortProductLocation.setOnCheckedChangeListener(ShoppingListFilterCheckListener(this, 3))
            it.applyButton.setOnClickListener(ShoppingListFilterClickListener(this, 1))
        }
    }

    fun onSortOptionChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Uncheck events from the previously selected button are ignored.
        if (isChecked) {
            sortOption = when (buttonView?.id) {
                R.id.shopping_list_sort_date_desc -> SortShoppingList.DATE_DESC
                R.id.shopping_list_sort_department_asc -> SortShoppingList.DEPARTMENT_ASC
                R.id.shopping_list_sort_description_asc -> SortShoppingList.DESCRIPTION_ASC
                R.id.shopping_list_sort_product_location -> SortShoppingList.PRODUCT_LOCATION

                else -> {
                    // An id outside the four buttons, including a null view, gives
                    // DEPARTMENT_DESC.
                    SortShoppingList.DEPARTMENT_DESC
                }
            }

            (buttonView as RadioButton).let {
                // buttonView must be a non-null RadioButton, or the cast throws. All options are
                // reset to normal weight before the chosen one is bolded, so only it stays bold.
                binding?.shoppingListSortDateDesc?.setTypeface(it.typeface, Typeface.NORMAL)
                binding?.shoppingListSortDepartmentAsc?.setTypeface(it.typeface, Typeface.NORMAL)
                binding?.shoppingListSortDescriptionAsc?.setTypeface(it.typeface, Typeface.NORMAL)
                binding?.shoppingListSortProductLocation?.setTypeface(it.typeface, Typeface.NORMAL)
                it.setTypeface(it.typeface, Typeface.BOLD)
            }
        }
    }
}
