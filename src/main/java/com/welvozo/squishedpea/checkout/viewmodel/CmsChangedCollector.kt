/*
 * Acts as the collector for CMS resource bundle updates, writing each emitted bundle into the view
 * model's tipState so that the latest bundle replaces the previous one.
 */
package com.welvozo.squishedpea.checkout.viewmodel

import com.welvozo.squishedpea.common.cms.data.model.CMSResourceBundleData
import kotlinx.coroutines.flow.FlowCollector

internal class CmsChangedCollector(
    private val viewModel: CheckoutViewModel,
) : FlowCollector<CMSResourceBundleData> {
    override suspend fun emit(value: CMSResourceBundleData) {
        viewModel.tipState.value = value
    }
}
