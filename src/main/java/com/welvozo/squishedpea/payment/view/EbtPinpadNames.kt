package com.welvozo.squishedpea.payment.view

import com.welvozo.squishedpea.InitiateEbtPinpadMutation

/*
 * The PIN entry screen reads a started PIN pad under the names of another version of the
 * mutation. This one selects no page address (the pad is named by its accuId only), so the
 * address reads as absent.
 */

val InitiateEbtPinpadMutation.InitiateEbtPinpad.url: String? get() = null
