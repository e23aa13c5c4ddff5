package com.welvozo.squishedpea.payment.view

/** A cart item that SNAP benefits may pay for, as the SNAP screen lists it. */
data class EBTItem(val name: String)
