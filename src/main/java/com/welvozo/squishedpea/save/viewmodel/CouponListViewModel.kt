/*
 * Adds nothing to ParentCouponViewModel; it exists so the coupon behaviour there can be built from
 * five injected dependencies.
 */
package com.welvozo.squishedpea.save.viewmodel

import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.save.data.model.CouponClipPersistenceDataHelper
import com.welvozo.squishedpea.save.data.repository.SaveRepository
import com.welvozo.squishedpea.shop.helper.ShoppingList

/**
 * Arguments reach the parent by position, so their order must match its constructor.
 */
class CouponListViewModel (
    repository: SaveRepository,
    user: User,
    helper: CouponClipPersistenceDataHelper,
    list: ShoppingList,
    location: ServiceLocation
) : ParentCouponViewModel(repository, user, helper, list, location)
