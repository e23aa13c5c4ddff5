/*
 * Routes values from several observers and listeners of a DeliStoreSearchFragment through one
 * class, with the constructor's index choosing which branch invoke runs. Every branch works on the
 * fragment's viewModel or its stores adapter. Store JSON becomes the selected store, fetched
 * stores and device locations go to the view model, and index 1 leaves the screen only once a
 * store is selected.
 */
package com.welvozo.squishedpea.deli.storesearch.view

import android.location.Location
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.welvozo.squishedpea.GetStoresQuery
import com.welvozo.squishedpea.account.view.DismissClickListener
import com.welvozo.squishedpea.account.view.FragmentDialogClickListener
import com.welvozo.squishedpea.deli.model.dataclass.Store

class DeliStoreSearchCallback(
    private val fragment: DeliStoreSearchFragment,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            // A null parse result leaves the earlier selection in place, unlike branch 2, which
            // clears it.
            0 -> {
                val storeJson = value as String?
                val parsedStore = Gson().e(Store::class.java, storeJson) as Store?
                if (parsedStore != null) {
                    fragment.viewModel.selectedStore = parsedStore
                }
            }
            1 -> {
                if (fragment.viewModel.selectedStore != null) {
                    fragment.findNavController().popBackStack()
                } else {
                    // No store is selected, so a dialog is shown instead: its negative button only
                    // dismisses, and its other button is handled by FragmentDialogClickListener
                    // for this fragment.
                    val builder = AlertDialog.Builder(fragment.requireContext())
                    val title = fragment.getString(2132017990)
                    // Dialog parameters are written directly on the builder's params object.
                    val alertParams = builder.a
                    alertParams.d = title
                    alertParams.f = fragment.getString(2132017993)
                    val negativeText = fragment.getString(2132017991)
                    val dismissListener = DismissClickListener(16)
                    alertParams.i = negativeText
                    alertParams.j = dismissListener
                    builder.e(fragment.getString(2132017992), FragmentDialogClickListener(fragment, 1))
                    builder.a().show()
                }
            }
            2 -> {
                val storeJson = value as String?
                fragment.viewModel.selectedStore =
                    if (storeJson != null) Gson().e(Store::class.java, storeJson) as Store? else null
            }
            3 -> {
                val stores = value as GetStoresQuery.StoresV2
                fragment.viewModel.updateStores(stores)
            }
            4 -> {
                val storesSearchAdapter = fragment.storesSearchAdapter
                storesSearchAdapter.l(storesSearchAdapter.storeList.size)
            }
            else -> {
                // The view model gets latitude and longitude joined by one space, e.g. 40.1 and
                // -74.5 give "40.1 -74.5"; a null location is ignored.
                val location = value as Location?
                if (location != null) {
                    fragment.viewModel.updateLocation("${location.latitude} ${location.longitude}")
                }
            }
        }
    }
}
