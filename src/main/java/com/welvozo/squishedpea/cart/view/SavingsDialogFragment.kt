/*
 * Shows a dialog summarising an order's savings. Dagger injects the view-model factory in
 * onAttach, and onViewCreated wires the views. Each resume logs a screen view and asks the view
 * model to fetch savings. Results come back through two LiveData streams observed with the view
 * lifecycle: order data goes to SavingsOrderBinder along with the four list adapters, and UI state
 * goes to UiStateObserver.
 */
package com.welvozo.squishedpea.cart.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.welvozo.squishedpea.R.color
import com.welvozo.squishedpea.R.string
import com.welvozo.squishedpea.account.view.UiStateObserver
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.view.adapter.SavingsRecyclerAdapter
import com.welvozo.squishedpea.cart.viewmodel.SavingsViewModel
import com.welvozo.squishedpea.databinding.FragmentSavingsDialogBinding
import com.welvozo.squishedpea.utils.makeLinks
import com.welvozo.squishedpea.view.BaseDialogFragment
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class SavingsDialogFragment():
    BaseDialogFragment<FragmentSavingsDialogBinding>(FragmentSavingsDialogBinding::inflate) {
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    /**
     * The viewModels delegate is lazy, so the factory is read only on first access. That access
     * must come after the injection in onAttach.
     */
    private val viewModelLazy: SavingsViewModel by viewModels { viewModelFactory }
    private val navArgsLazy: SavingsDialogFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requires the host activity's application to be MainApplication; the non-null cast throws
        // otherwise.
        val mainActivityComponent = (activity?.application as MainApplication).component
        mainActivityComponent.savingsDialogComponent().create().inject(this)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHelper.logScreenView(getString(string.signedInPickupSavingsView), getFragmentName())
        // Fetching here rather than in onViewCreated refetches savings every time the dialog
        // returns to the foreground.
        viewModelLazy.fetchSavings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // One listener class serves all three buttons, told apart by the integer code: view
            // cart 0, preview cart 1, close 2.
            toolbar.btnClose.setOnClickListener(SavingsDialogClickListener(this@SavingsDialogFragment, 2))
            toolbar.tvTitle.text = getString(string.savingsOrderSummary)
            tvHeading.text = getString(string.savingsOrderHeading, navArgsLazy.serviceType)
            // The heading shows serviceType as given, but here it is lowercased with Locale.ROOT
            // so the result does not depend on the device locale.
            tvDescription.text = getString(string.savingsOrderDescription,
                navArgsLazy.serviceType.lowercase(Locale.ROOT),
                navArgsLazy.date)
            // Tapping the expandDisclaimer link sets maxLines to Int.MAX_VALUE, lifting the line
            // limit so the whole disclaimer shows; nothing here collapses it again.
            tvDisclaimer.makeLinks(
                requireActivity().getColor(color.my_pickup_calender_selected_bg),
                getString(string.expandDisclaimer) to View.OnClickListener { tvDisclaimer.maxLines = Int.MAX_VALUE
                })
            btnViewYourCart.setOnClickListener(SavingsDialogClickListener(this@SavingsDialogFragment, 0))
            btnPreviewCart.setOnClickListener(SavingsDialogClickListener(this@SavingsDialogFragment, 1))
            rvExpiringCoupons.adapter = SavingsRecyclerAdapter()
            rvWeeklyAd.adapter = SavingsRecyclerAdapter()
            rvAllCoupons.adapter = SavingsRecyclerAdapter()
            rvAllPromotions.adapter = SavingsRecyclerAdapter()
            // The adapters are read back from the lists and cast, so the binder updates the same
            // instances set just above. The casts depend on those assignments running first.
            viewModelLazy.savingsOrderLiveData.observe(viewLifecycleOwner,
                Observer(SavingsOrderBinder(binding,
                    this@SavingsDialogFragment,
                    rvExpiringCoupons.adapter as SavingsRecyclerAdapter,
                    rvWeeklyAd.adapter as SavingsRecyclerAdapter,
                    rvAllCoupons.adapter as SavingsRecyclerAdapter,
                    rvAllPromotions.adapter as SavingsRecyclerAdapter)))
            viewModelLazy.uiStateLiveData.observe(viewLifecycleOwner, Observer(UiStateObserver(8, binding)))
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
