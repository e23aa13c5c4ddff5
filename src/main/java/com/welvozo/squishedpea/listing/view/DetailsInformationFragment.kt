/*
 * Shows a product's detail information screen built from four navigation arguments. On attach the
 * fragment injects itself through the application's product listing component, on resume it logs a
 * screen view, and in onViewCreated it ties the toolbar to navigation and fills one card per
 * argument. The progress bar is shown first and hidden by any card that gets a real value, so if
 * all four arguments are "null" the bar stays and no card appears.
 */
package com.welvozo.squishedpea.listing.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.databinding.DetailsInformationFragmentBinding
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class DetailsInformationFragment :
    BaseFragment<DetailsInformationFragmentBinding>(DetailsInformationFragmentBinding::inflate) {

    /**
     * Injection runs in onAttach, which comes before onViewCreated and onResume, so injected
     * members are ready when those run.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity?.application as MainApplication).component.productListingComponent()
                .create().inject(this)
    }

    /**
     * Resolved lazily from the fragment's arguments through
     * DetailsInformationFragmentArgs.fromBundle on first read in onViewCreated, which throws if
     * any of the four keys is missing or null.
     */
    private val navArgs by navArgs<DetailsInformationFragmentArgs>()

    companion object {
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHelper.logScreenView(
            getString(R.string.analytics_pageview_swap_and_save_all_info), fragmentName
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reusing the activity's AppBarConfiguration makes the toolbar's navigation icon treat
        // top-level destinations as the activity does; the cast requires the host to be
        // MainActivity.
        val appBarConfiguration = (activity as MainActivity).appBarConfiguration

        _binding?.toolbarBinding?.toolbar?.let {
                val navController = findNavController()
                it.setupWithNavController(navController, appBarConfiguration)
                // Set after setupWithNavController, whose listener can write the destination label
                // into the title, so this fixed title is the one left showing.
                it.title = getString(R.string.general_details)
        }

        _binding?.pbDetails?.isVisible = true

        // Arguments arrive as the literal string "null" when a value is absent
        navArgs.let { navArguments ->
            _binding?.apply {

                // The detail card shows only its value line and hides the label and third lines,
                // e.g. detail "Gluten free" gives a card holding just that text.
                navArguments.detail.takeIf { n -> n != "null" }?.let { detailName ->
                    pbDetails.isVisible = false
                    detailCard.rootLayout.isVisible = true
                    detailCard.secondTextView.isVisible = false
                    detailCard.firstTextView.text = detailName
                    detailCard.thirdTextView.isVisible = false
                }

                // The remaining cards put a fixed label in secondTextView and the value in
                // firstTextView, leaving thirdTextView as laid out.
                navArguments.countryOfOrigin.takeIf { n -> n != "null" }?.let {
                    pbDetails.isVisible = false
                    countryOfOriginCard.rootLayout.isVisible = true
                    countryOfOriginCard.secondTextView.text =
                            getString(R.string.origin_country_name)
                    countryOfOriginCard.firstTextView.text = it
                }

                navArguments.manufacturerName.takeIf { n -> n != "null" }?.let {
                    pbDetails.isVisible = false
                    manufacturerNameCard.rootLayout.isVisible = true
                    manufacturerNameCard.secondTextView.text =
                            getString(R.string.manufacturer_name)
                    manufacturerNameCard.firstTextView.text = it
                }

                navArguments.manufacturerPhone.takeIf { n -> n != "null" }?.let {
                    pbDetails.isVisible = false
                    manufacturerPhoneCard.rootLayout.isVisible = true
                    manufacturerPhoneCard.secondTextView.text =
                            getString(R.string.contact_number)
                    manufacturerPhoneCard.firstTextView.text = it
                }

            }
        }
    }
}
