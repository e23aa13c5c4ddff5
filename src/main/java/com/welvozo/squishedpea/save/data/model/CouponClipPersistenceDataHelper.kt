package com.welvozo.squishedpea.save.data.model

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the coupons clipped during this session, so every coupon screen shows a coupon the user
 * clipped elsewhere as clipped before the server's lists catch up.
 */
@Singleton
class CouponClipPersistenceDataHelper @Inject constructor()
