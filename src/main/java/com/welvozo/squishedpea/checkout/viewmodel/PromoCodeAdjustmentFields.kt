package com.welvozo.squishedpea.checkout.viewmodel

import com.welvozo.squishedpea.GetPromoCodeForCurrentOrderQuery

/** The code of an order's promo adjustment, under the name the promo loader reads it by. */
val GetPromoCodeForCurrentOrderQuery.Adjustment.promoCode: String?
    get() = redeemCode
