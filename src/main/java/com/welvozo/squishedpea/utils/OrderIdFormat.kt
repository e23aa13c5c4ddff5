package com.welvozo.squishedpea.utils

/** An order id as the deep links carry it: without blanks around it, "" when there is none. */
fun formatOrderId(orderId: String?): String = orderId.orEmpty().trim()
