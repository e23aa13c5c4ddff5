/*
 * Declares nine endpoint constants with no values or behavior attached.
 */
package com.welvozo.squishedpea.reactnative

enum class NativeEventEndPointEnum {
    SHOP,
    REWARDS,
    DOA,
    SCANIT,
    CART,
    ORDER_STATUS,
    FLYBUY,
    CMS_CONTENT,
    SAVING_HISTORY,
}
