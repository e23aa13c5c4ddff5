/*
 * Receives the enabled flag and location that a store-list item reports. When the trimmed search
 * text is a mainland zip, it copies the flag onto the select button and logs the choice. Both
 * actionId branches run identical code, so the id does not change the result.
 */
package com.welvozo.squishedpea.store.view

import com.welvozo.squishedpea.GetServiceLocationsQuery
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.databinding.FragmentDeliveryStoreSearchBinding
import com.welvozo.squishedpea.utils.toTrimmedString

import kotlin.jvm.functions.Function2

/** Enables the select button for a chosen mainland store and logs the selection. */
class DeliveryStoreSearchEnabledCallback(
    private val fragment: DeliveryStoreSearchFragment,
    private val binding: FragmentDeliveryStoreSearchBinding,
    private val actionId: Int
) :
    Function2<Boolean, GetServiceLocationsQuery.Location1, Unit> {
    override operator fun invoke(isEnabled: Boolean, location: GetServiceLocationsQuery.Location1) {
        when (actionId) {
            0 -> {
                if (fragment.ortecZipUtility.isMainlandZip(binding.searchEditText.text.toTrimmedString())) {
                    // For a non-mainland zip the button keeps its current state and nothing is
                    // logged.
                    binding.btnSelect.isEnabled = isEnabled
                    // The label joins city and zip, so city "Springfield" with zip "12345" logs
                    // "Springfield, 12345".
                    AnalyticsHelper.logClick(action = "select mainland service", label = "${location.city}, ${location.zip}", siteSection = "Choose a Store")
                }
            }
            else -> {
                if (fragment.ortecZipUtility.isMainlandZip(binding.searchEditText.text.toTrimmedString())) {
                    binding.btnSelect.isEnabled = isEnabled
                    AnalyticsHelper.logClick(action = "select mainland service", label = "${location.city}, ${location.zip}", siteSection = "Choose a Store")
                }
            }
        }
    }
}
