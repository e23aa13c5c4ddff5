package com.welvozo.squishedpea.shop.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welvozo.squishedpea.databinding.DialogDeleteOptionsMenuBinding
import com.welvozo.squishedpea.shop.viewmodel.ShoppingListViewModel

/**
 * The shopping list's delete menu: delete the selected items at once, or clear the whole list
 * after a confirmation.
 */
class DeleteOptionsMenuDialogFragment(
    val viewModel: ShoppingListViewModel
) : DialogFragment() {

    /** What the delete-selected button does. */
    fun interface DeleteOptionsListener {
        fun onDeleteSelected()
    }

    /** Deletes the items selected on the list. */
    val deleteOptionsListener = DeleteOptionsListener { viewModel.deleteSelectedItems() }

    private var _binding: DialogDeleteOptionsMenuBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogDeleteOptionsMenuBinding.inflate(inflater, container, false)
        _binding = binding
        binding.btnDeleteSelected.setOnClickListener(DeleteOptionsMenuClickListener(this, 0))
        binding.btnClearList.setOnClickListener(DeleteOptionsMenuClickListener(this, 1))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /** Read by the menu's click listener before it acts. */
        const val initialValue = 0
    }
}
