/*
 * Shows a bottom sheet of service options and reports the tapped row's ServiceType to
 * onSelectionListener. onCreateView builds the rows, and onViewCreated binds them to a
 * RecyclerView whose clicks go to handleMethodSelection. onAttach injects viewModelFactory through
 * Dagger, and this must happen before viewModel is first read. Every close path, whether the back
 * button or a selection, ends in dismiss(), which fires the onDismiss callback.
 */
package com.welvozo.squishedpea.methodselector.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentMethodSelectorBottomsheetFragmentBinding
import com.welvozo.squishedpea.methodselector.view.adapter.MethodSelectorAdapter
import com.welvozo.squishedpea.methodselector.viewmodel.MethodSelectorViewModel
import com.welvozo.squishedpea.type.ServiceType
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class MethodSelectorBottomSheet(private val showFirstOption: Boolean = true) : BottomSheetDialogFragment() {

    private var binding: FragmentMethodSelectorBottomsheetFragmentBinding? = null
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    val viewModel: MethodSelectorViewModel by viewModels { viewModelFactory }
    var onSelectionListener: ((serviceType: ServiceType?) -> Unit)? = null
    /** Runs when the sheet closes, whichever way it closes. */
    var onDismiss: (() -> Unit)? = null
    /**
     * Filled in onCreateView and passed to the adapter, whose reported positions index into this
     * list.
     */
    val methodSelectors: ArrayList<MethodSelector> = ArrayList()

    override fun onAttach(context: Context) {
        // The cast assumes the application is a MainApplication; otherwise it throws
        // ClassCastException.
        super.onAttach(context)
        (activity?.application as MainApplication).component.methodSelectorComponent().create()
                .inject(this@MethodSelectorBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMethodSelectorBottomsheetFragmentBinding.inflate(inflater, container, false)
        // With showFirstOption false the rows are B, P, D at positions 0 to 2; otherwise they are
        // P and D at positions 0 and 1.
        if (!showFirstOption) {
            methodSelectors.add(MethodSelector(getString(R.string.instore_pickup),
                    getString(R.string.in_store_pickup_description), R.drawable.basket, ServiceType.B))
        }
        methodSelectors.add(MethodSelector(getString(R.string.pickup_option_title),
                getString(R.string.instore_pickup_description), R.drawable.pickup, ServiceType.P))
        methodSelectors.add(MethodSelector(getString(R.string.delivery_option_title),
                getString(R.string.delivery_option_description), R.drawable.vehicle, ServiceType.D))
        binding!!.btnBack.setOnClickListener {
            dismiss()
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        // Drops the view reference once the view is gone; any binding!! use after this point would
        // throw.
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for dismiss() from the back button and after a selection, so onDismiss fires after
        // onSelectionListener.
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    override fun onStart() {
        super.onStart()
        val bottomSheetDialog = dialog as BottomSheetDialog
        // Opens the sheet at full height every time it starts, not in its collapsed state.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val methodSelectorAdapter = MethodSelectorAdapter(requireContext(), methodSelectors)
        binding!!.let { binding ->
            val mContext = binding.root.context
            with(binding.rvServiceOptions) {
                // Stretches every item to the layout manager's width
                val linearLayoutManager = object : LinearLayoutManager(mContext) {
                    // Returning true accepts every params object while forcing its width on each
                    // check.
                    override fun checkLayoutParams(layoutParams: RecyclerView.LayoutParams): Boolean {
                        layoutParams.width = width
                        return true
                    }
                }
                // Set the layout Manager
                layoutManager = linearLayoutManager
                // Set the Adapter
                adapter = methodSelectorAdapter
                // Every row tap is routed through handleMethodSelection.
                methodSelectorAdapter.onItemClick = this@MethodSelectorBottomSheet::handleMethodSelection
            }
        }
    }

    private fun handleMethodSelection(response: Any?) {
        // The adapter reports the tapped row's position; the row carries its service type.
        val selected = (response as? Int)?.let { methodSelectors.getOrNull(it)?.serviceType } ?: response
        // Example: with showFirstOption true, position 1 maps to ServiceType.D. An out-of-range
        // Int stays an Int, so no listener fires but the sheet still closes. A ServiceType passed
        // in directly goes through unchanged.
        if (selected is ServiceType)
            onSelectionListener?.invoke(selected)
        // Dismisses whatever was tapped, which also triggers onDismiss.
        dismiss()
    }
}
