/*
 * Click listener for a coupon clip control that passes the storefront callback a CouponClickParams
 * built from the coupon's id, clip permission and state, and whether the clicked view's id matches
 * the binding root's id.
 */
package com.welvozo.squishedpea.save.view

import android.view.View
import com.welvozo.squishedpea.databinding.FragmentStorefrontBinding
import com.welvozo.squishedpea.listing.viewmodel.ProductDetailViewModel
import com.welvozo.squishedpea.save.data.model.CouponClipState
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel

class CouponClipClickListener(
    val couponId: String?,
    val callback: StorefrontCallback?,
    val couponClipState: CouponClipState,
    val isClipAllowed: Boolean,
    val isClipped: Boolean,
    val binding: FragmentStorefrontBinding,
    val couponInfoState: ProductDetailViewModel.CouponInfoState

): View.OnClickListener{
    override fun onClick(view: View?) {
        // A null couponId makes the click a no-op, so the callback never receives params without
        // an id.
        val id = couponId ?: return
        callback?.invoke(
            StorefrontViewModel.CouponClickParams(
                view = couponClipState,
                couponId = id,
                isClipperAllowed = isClipAllowed,
                isClipped = isClipped,
                isClipperView = view?.id == binding.root.id,
                couponClipState.isClippable,
                couponInfoState = couponInfoState
            )
        )
    }

}
