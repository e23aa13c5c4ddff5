/*
 * Shows a rewards special offers notice whose title comes from the brand's site configuration and
 * whose message is a fixed string resource, with a button that closes the sheet.
 */
package com.welvozo.squishedpea.customviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.SpecialOfferComingSoonBottomSheetBinding
import com.welvozo.squishedpea.siteconfig.SiteConfig

/** Shown when the rewards card has no special offers yet: they are coming soon. */
class SpecialOfferComingSoonBottomSheet(
    private val siteConfig: SiteConfig,
) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists; it
     * is public, so outside readers must expect null.
     */
    var binding: SpecialOfferComingSoonBottomSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SpecialOfferComingSoonBottomSheetBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The texts and the close action are applied only while the binding is set.
        binding?.let {
            it.tvTitle.text = siteConfig.brand.rewardsSpecialOffersTitle
            it.tvMessage.text = getString(R.string.special_offer_coming_soon)
            it.btnClose.setOnClickListener { dismiss() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
