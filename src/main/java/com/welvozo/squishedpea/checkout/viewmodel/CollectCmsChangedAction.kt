/*
 * Feeds the CMS resource bundle flow into tipState through CmsChangedCollector, and invoke
 * suspends until that flow completes.
 */
package com.welvozo.squishedpea.checkout.viewmodel

internal class CollectCmsChangedAction(
    private val viewModel: CheckoutViewModel
) {
    suspend operator fun invoke() {
        viewModel.cmsHelper.resourceBundleFlow.collect(CmsChangedCollector(viewModel))
    }
}
