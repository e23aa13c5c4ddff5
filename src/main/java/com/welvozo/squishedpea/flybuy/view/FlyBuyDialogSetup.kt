package com.welvozo.squishedpea.flybuy.view

import androidx.lifecycle.Observer
import com.welvozo.squishedpea.account.view.ObserverDispatcher
import com.welvozo.squishedpea.checkout.data.model.OrderRemoteDataSource
import com.welvozo.squishedpea.databinding.LayoutFlybuyBottomSheetAllsetBinding
import com.welvozo.squishedpea.databinding.LayoutFlybuyBottomSheetBinding
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarColorAdapter
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarColorData
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarTypeAdapter
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarTypeData
import com.welvozo.squishedpea.methodselector.data.dataclass.UserPreferredData
import com.welvozo.squishedpea.utils.DateTimeFormatter

/*
 * The pickup arrival sheet's observers and selection handlers, as FlyBuyDialogFragment wires them
 * in onViewCreated and showAllSetContent.
 */

/** FlyBuyViewModel.stateLiveData: the sheet's progress flag. */
internal fun progressObserver(fragment: FlyBuyDialogFragment): Observer<Any?> {
    val handler = ProgressBarVisibilityObserver(fragment)
    return Observer { handler(it as Boolean?) }
}

/** FlyBuyViewModel.eventLiveData: an error message to show. */
internal fun errorMessageObserver(fragment: FlyBuyDialogFragment): Observer<Any?> {
    val handler = ErrorDialogHandler(fragment)
    return Observer { handler(it as String?) }
}

/** FlyBuyViewModel.resultLiveData: the result of updating the order's car details. */
internal fun orderUpdateObserver(fragment: FlyBuyDialogFragment): Observer<Any?> {
    val handler = FlyBuyOrderUpdateHandler(fragment)
    return Observer { handler(it as OrderRemoteDataSource.FlyBuyOrderUpdateStatusData?) }
}

/** A tap on a car type: the vehicle text with the colour chosen in [colorAdapter]. */
internal fun carTypeSelectionListener(
    fragment: FlyBuyDialogFragment,
    colorAdapter: FlyBuyCarColorAdapter
): (FlyBuyCarTypeData) -> Unit {
    return CarTypeSelectionHandler(fragment, colorAdapter)
}

/** A tap on a car colour: the vehicle text with the type chosen in [typeAdapter]. */
internal fun carColorSelectionListener(
    fragment: FlyBuyDialogFragment,
    typeAdapter: FlyBuyCarTypeAdapter
): (FlyBuyCarColorData) -> Unit {
    return CarColorSelectionHandler(fragment, typeAdapter)
}

/** The saved pickup preferences prefill the car type and colour of the "All set" panel; none is ignored. */
internal fun observeUserPreferenceData(
    fragment: FlyBuyDialogFragment,
    binding: LayoutFlybuyBottomSheetAllsetBinding
): (UserPreferredData?) -> Unit {
    val dispatcher = ObserverDispatcher(26, fragment, binding)
    return { data -> data?.let { dispatcher(it) } }
}

/** Reports the "All set" panel with the order's pickup window and date once it is shown. */
internal suspend fun allSetCoroutine(binding: LayoutFlybuyBottomSheetBinding, fragment: FlyBuyDialogFragment) {
    val bundle = fragment.inputBundle
    FlyBuyDialogFragment.sendAllSetAnalytics(
        fragment,
        DateTimeFormatter.formatTimeRange(bundle.timeStart, bundle.timeEnd),
        bundle.date
    )
}
