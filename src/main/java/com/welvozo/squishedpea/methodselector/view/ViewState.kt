package com.welvozo.squishedpea.methodselector.view

/** The tab of the tabbed method selection screen the shopper is on. */
enum class ViewState {
    STATE_PICKUP,
    STATE_DELIVERY,
    STATE_IN_STORE
}
