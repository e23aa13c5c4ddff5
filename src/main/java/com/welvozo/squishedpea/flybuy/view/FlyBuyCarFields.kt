package com.welvozo.squishedpea.flybuy.view

import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarTypeAdapter
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarTypeData

/** The car type and the selected row under the names the sheet's selection handlers read them by. */
internal val FlyBuyCarTypeData.name: String
    get() = carType

internal fun FlyBuyCarTypeAdapter.selectedData(): FlyBuyCarTypeData? = selectedItem()
