/*
 * Shows one product's nutrition screen. Injection in onAttach supplies the view-model factory. On
 * view creation the fragment links the toolbar to navigation, shows a loading view, requests
 * nutrition info for the navigation argument's productId, and hides the loading view when the
 * state first emits.
 */
package com.welvozo.squishedpea.listing.view

import android.os.Bundle
import android.view.View
import android.content.Context
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.NutritionInformationFragmentBinding
import com.welvozo.squishedpea.listing.viewmodel.NutritionInformationViewModel
import com.welvozo.squishedpea.utils.formatWholeNumber
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import javax.inject.Inject
import kotlin.math.roundToInt

@ExperimentalCoroutinesApi
class NutritionInformationFragment:BaseFragment<NutritionInformationFragmentBinding>(NutritionInformationFragmentBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * The view model is created on first access, so viewModelFactory must already be injected by
     * then.
     */
    private val viewModel: NutritionInformationViewModel by viewModels { viewModelFactory }
    private val args: NutritionInformationFragmentArgs by navArgs()

    /**
     * Injection runs here, before onViewCreated touches viewModel; reading the lateinit factory
     * earlier would throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.productListingComponent().create().inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another view.
        AnalyticsHelper.logScreenView(getString(R.string.YY_NutritionInfo),fragmentName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the host is MainActivity; any other host throws ClassCastException.
        val appBarConfiguration = (activity as MainActivity).appBarConfiguration
        this._binding?.toolbarBinding?.toolbar?.apply {
            setupWithNavController(findNavController(), appBarConfiguration)
            title = getString(R.string.nutrition_information)
        }

        // Shown before the request so it covers the whole wait.
        this._binding?.loadingView?.visibility = View.VISIBLE

        viewModel.getNutritionInfo(args.productId)

        // Any emitted state hides the loader, whatever its content; the observer stops with the
        // view's lifecycle.
        viewModel.state.observe(viewLifecycleOwner) {
            // Data has arrived, so the loading indicator is no longer needed
            this._binding?.loadingView?.visibility = View.GONE
        }
    }

    companion object {

        /**
         * For example, "12" becomes "12%".
         */
        fun appendPercent(percent: String) = "$percent%"

        // Rounds to a whole number; a missing value shows as "0"
        fun formatRounded(value: Double?): String {
            if (value != null) {
                // Halves round up, so 2.5 becomes 3; NaN makes roundToInt throw.
                return value.roundToInt().formatWholeNumber()
            }
            return "0"
        }

        // Whole values show without decimals, others with one decimal place
        fun formatOneDecimal(value: Double?): String {
            if (value != null) {
                // For example, 3.0 gives "3" and 4.46 gives "4.5". String.format uses the default
                // locale, so the separator may be a comma.
                if (value % 1 == 0.0) {
                    return String.format("%.0f", value)
                }
                return String.format("%.1f", value)
            }
            return "0"
        }
    }
}
