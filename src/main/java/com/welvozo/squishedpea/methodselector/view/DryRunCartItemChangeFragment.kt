/*
 * Shows the cart products dropped by a dry run, with their count in the description, and asks the
 * user to confirm or close. Both the confirm and close buttons go through setCartChangeResult. It
 * records the destination argument in MemStore, hands a Bundle holding the choice to the previous
 * back stack entry, and then pops the stack. memStore is injected in onAttach, which runs before
 * onViewCreated, so it is set before either button can be tapped.
 */
package com.welvozo.squishedpea.methodselector.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.databinding.FragmentDryRunCartChangedBinding
import com.welvozo.squishedpea.methodselector.view.adapter.DryRunCartItemChangeAdapter
import com.welvozo.squishedpea.utils.MemStore
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class DryRunCartItemChangeFragment :
    BaseFragment<FragmentDryRunCartChangedBinding>(FragmentDryRunCartChangedBinding::inflate) {
    companion object {
        const val REQUEST_CODE = 0
    }

    val args: DryRunCartItemChangeFragmentArgs by navArgs()

    @Inject
    lateinit var memStore: MemStore

    @ExperimentalCoroutinesApi
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Closing counts as declining, so it reports false.
        _binding?.toolbar?.let {
            it.btnClose.setOnClickListener {
                setCartChangeResult(false)
            }
            it.tvTitle.text = getString(R.string.text_cart_changed)
        }
        _binding?.let {
            // The count of removed items is passed into the format string as its argument.
            it.tvDescription.text =
                getString(R.string.string_cart_change_describe_multi, args.removedItems.size)

            it.rvRemovedItems.layoutManager = LinearLayoutManager(requireActivity())
            it.rvRemovedItems.adapter = DryRunCartItemChangeAdapter(args.removedItems)
            it.btnConfirm.setOnClickListener {
                setCartChangeResult(true)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).apply {
            // Injection happens here because memStore is used only from the click handlers, which
            // are wired after attach.
            component.methodSelectorComponent().create().inject(this@DryRunCartItemChangeFragment)
        }
    }

    /**
     * The stored value is a Bundle rather than a bare Boolean, so the reader must take the Bundle
     * from the "CART_CHANGE_CONFIRMED" state key and then read the Boolean under the same key
     * inside it. For example, tapping close stores a Bundle whose "CART_CHANGE_CONFIRMED" is
     * false.
     */
    internal fun setCartChangeResult(confirmed: Boolean) {
        val res = Bundle()
        memStore.put(args.destination, "CheckoutDestionationKey")
        res.putBoolean("CART_CHANGE_CONFIRMED", confirmed)
        // Hand the user's choice back to the screen below this one
        findNavController().previousBackStackEntry?.savedStateHandle?.set("CART_CHANGE_CONFIRMED", res)
        // The pop comes last because previousBackStackEntry has to be read while this screen is
        // still on the stack.
        popBackStackToDefault()
    }
}
