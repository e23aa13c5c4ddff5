package com.welvozo.squishedpea.save.data.repository

import com.welvozo.squishedpea.GetCouponByIdQuery
import com.welvozo.squishedpea.GetCouponsByCircularIdQuery
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.save.data.datasource.remote.CouponDetailsRemoteDataSource
import com.welvozo.squishedpea.utils.toStringOrEmpty
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Runs coupon lookups on the injected dispatcher, scoped to the current user id and the selected
 * store.
 */
class CouponDetailsRepository(
    val remoteDataSource: CouponDetailsRemoteDataSource,
    val user: User,
    val serviceLocation: ServiceLocation,
    val dispatcher: CoroutineDispatcher
) {
    /** The ids of the coupons the product lists mark, and of those among them already clipped. */
    val couponsFlow = MutableStateFlow<List<String>>(emptyList())
    val clippedCouponsFlow = MutableStateFlow<List<String>>(emptyList())

    /** What a coupon lookup is scoped to: the user's id and the selected store. */
    val requestParams: Map<String, String>
        get() = mapOf("userId" to user.userId, "storeId" to serviceLocation.storeId.toString())

    /**
     * function to fetch coupon data
     */
    suspend fun getCouponDetailsById(couponId: String): PeapodResult<GetCouponByIdQuery.Coupon> = withContext(dispatcher) {
        // The store id is passed through unchanged here.
        remoteDataSource.getCouponById(user.userId, couponId, serviceLocation.storeId)
    }

    suspend fun getCouponsByCircularId(circularId: List<String>): PeapodResult<List<GetCouponsByCircularIdQuery.CouponsByCircularId>> = withContext(dispatcher) {
        // Here the store id goes through toStringOrEmpty, since this query takes it as a String.
        remoteDataSource.getCouponsByCircularId(user.userId, serviceLocation.storeId.toStringOrEmpty(), circularId)
    }
}
