/*
 * The deli product detail screen. onAttach injects the view model factory. onViewCreated connects
 * five view model streams to the detail and price observers. On a first start, it asks the view
 * model to load the product named by the navigation arguments. The product stream also writes the
 * name and price directly once loading completes.
 */
package com.welvozo.squishedpea.deli.product.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentDeliProductDetailsBinding
import com.welvozo.squishedpea.deli.product.viewmodel.DeliProductDetailViewModel
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject

/**
 * A deli product's detail (opened from the deli search's recently viewed products): its name and price,
 * its weight choice, the total price and the action button, which the observers set up as the view
 * model's states arrive (DeliProductDetailsUiObserver, DeliProductPriceObserver).
 */
class DeliProductDetailsFragment :
    BaseFragment<FragmentDeliProductDetailsBinding>(FragmentDeliProductDetailsBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * The view model is created lazily on first access, so viewModelFactory must already be
     * injected; onAttach runs before that access in onViewCreated.
     */
    val viewModel: DeliProductDetailViewModel by viewModels { viewModelFactory }

    private val args: DeliProductDetailsFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.deliComponent().create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return

        // Every product state first goes to observer case 0. Only an OnLoadCompleted state also
        // sets the name and price text.
        viewModel.productState.observe(viewLifecycleOwner) { state ->
            DeliProductDetailsUiObserver(binding, this, 0).invoke(state)
            if (state is DeliProductDetailViewModel.ProductState.OnLoadCompleted) {
                binding.textDeliProductName.text = state.product.name
                // A null price sets null text, leaving the price view empty. Otherwise the price
                // is formatted through the product_n_Price string.
                binding.textDeliProductPrice.text = state.product.price?.let { getString(com.welvozo.squishedpea.R.string.product_n_Price, it) }
            }
        }
        // Each stream gets its own observer object, built from the binding, the fragment and a
        // distinct case number: 1 for weight and 2 for the button.
        viewModel.weightState.observe(viewLifecycleOwner, DeliProductDetailsUiObserver(binding, this, 1)::invoke)
        viewModel.buttonState.observe(viewLifecycleOwner, DeliProductDetailsUiObserver(binding, this, 2)::invoke)
        viewModel.totalPriceState.observe(viewLifecycleOwner, DeliProductPriceObserver(this, 0)::invoke)
        viewModel.addItemState.observe(viewLifecycleOwner, DeliProductPriceObserver(this, 1)::invoke)

        // The product loads only when there is no saved state and the view model holds no product
        // state yet, so a recreated view on a kept view model does not fetch it again.
        if (savedInstanceState == null && viewModel.productState.value == null) {
            viewModel.loadProduct(args.deliProductIdArg, args.isUpdateArg, args.deliOrderItem)
        }
    }
}
