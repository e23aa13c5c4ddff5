package com.welvozo.squishedpea.cart.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.viewmodel.CartViewModel
import com.welvozo.squishedpea.cart.viewmodel.addPromoCode
import com.welvozo.squishedpea.databinding.FragmentApplyPromoCodeBinding
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import javax.inject.Inject

/**
 * The promo code screen (deep link PromoCodeFragment, opened from the cart and the checkout summary).
 * Written from its split-out handlers: [ApplyPromoCodeStateObserver] (mode 0 the apply result, any
 * other mode progress and removal) and [ApplyPromoCodeClickListener] (mode 0 cancel, else remove).
 */
class ApplyPromoCodeFragment :
    BaseFragment<FragmentApplyPromoCodeBinding>(FragmentApplyPromoCodeBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    val cartViewModel: CartViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.cartComponent().create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.let { binding ->
            binding.toolbarLayout.toolbar.setupWithNavController(
                findNavController(), (activity as MainActivity).appBarConfiguration
            )
            binding.toolbarLayout.toolbar.title = getString(R.string.promo_code)
            // An error disables Apply until the code is entered again.
            binding.etPromoCode.doAfterTextChanged { binding.btnApply.isEnabled = !it.isNullOrBlank() }
            binding.btnApply.setOnClickListener {
                cartViewModel.addPromoCode(binding.etPromoCode.text.toString())
            }
            binding.btnCancel.setOnClickListener(ApplyPromoCodeClickListener(this, 0))
            binding.btnRemove.setOnClickListener(ApplyPromoCodeClickListener(this, 1))
        }
        cartViewModel.promoCodeState.observe(viewLifecycleOwner, ApplyPromoCodeStateObserver(this, 0))
        cartViewModel.promoCodeState.observe(viewLifecycleOwner, ApplyPromoCodeStateObserver(this, 1))
    }

    /** The accepted code stays in the field, which locks; Remove replaces Apply. */
    fun onPromoCodeApplied(promoCode: String) {
        _binding?.let { binding ->
            binding.etPromoCode.setText(promoCode)
            binding.etPromoCode.isEnabled = false
            binding.btnApply.visibility = View.GONE
            binding.btnRemove.visibility = View.VISIBLE
            binding.tvMsg.visibility = View.VISIBLE
            binding.tvMsg.text = getString(R.string.promo_code_applied, promoCode)
        }
    }

    /** Reports the outcome of an apply or remove as the promo code event. */
    fun reportPromoCodeStatus(response: String, contentType: String) {
        AnalyticsHelper.logEvent(
            mapOf("response" to response, "content_type" to contentType, "site_location" to fragmentName),
            emptyList(),
            "promo_code"
        )
    }
}
