/*
 * Converts the store search screen's arguments between a typed value and a Bundle. fromBundle
 * resolves serviceType first because serviceCode falls back to it when its key is absent. The
 * booleans and the location default to false and "" when absent, and a string key that is present
 * but null throws. toBundle writes all five keys as they are held.
 */
package com.welvozo.squishedpea.store.view

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Every argument has a default, so a missing key takes its default. serviceType is the one its
 * callers write ("B", both methods, when missing or blank), "P" when they write isFromPickup (the
 * onboarding's pickup choice); serviceCode, unless written, is that service type.
 */
data class StoreSearchFragmentArgs(
    val serviceCode: String = "B",
    val serviceType: String = "B",
    val isLocationRationale: Boolean = false,
    val noSearchKeyword: Boolean = false,
    val noSearchKeywordLocation: String = "",
) : NavArgs {

    /**
     * No isFromPickup key is written, so a round trip keeps the stored serviceType and serviceCode
     * rather than deriving them again.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("serviceCode", this.serviceCode)
        result.putString("serviceType", this.serviceType)
        result.putBoolean("isLocationRationale", this.isLocationRationale)
        result.putBoolean("noSearchKeyword", this.noSearchKeyword)
        result.putString("noSearchKeywordLocation", this.noSearchKeywordLocation)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreSearchFragmentArgs {
            bundle.setClassLoader(StoreSearchFragmentArgs::class.java.classLoader)
            var __serviceType: String?
            if (bundle.containsKey("serviceType")) {
                __serviceType = bundle.getString("serviceType")
                // This check runs before the pickup override, so a null serviceType throws even
                // when isFromPickup is true.
                if (__serviceType == null) {
                    throw IllegalArgumentException("Argument \"serviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __serviceType = "B"
            }
            // isFromPickup is read even when absent, giving false. For example, {serviceType:"D",
            // isFromPickup:true} resolves to "P", and {serviceType:" "} resolves to "B".
            __serviceType = if (bundle.getBoolean("isFromPickup")) "P" else __serviceType.ifBlank { "B" }
            val __serviceCode: String?
            if (bundle.containsKey("serviceCode")) {
                __serviceCode = bundle.getString("serviceCode")
                if (__serviceCode == null) {
                    throw IllegalArgumentException("Argument \"serviceCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The resolved type is copied only when serviceCode is absent: {isFromPickup:true}
                // gives code "P", but {serviceCode:"D", isFromPickup:true} keeps code "D" with
                // type "P".
                __serviceCode = __serviceType
            }
            val __isLocationRationale: Boolean =
                if (bundle.containsKey("isLocationRationale")) bundle.getBoolean("isLocationRationale") else false
            val __noSearchKeyword: Boolean =
                if (bundle.containsKey("noSearchKeyword")) bundle.getBoolean("noSearchKeyword") else false
            val __noSearchKeywordLocation: String?
            if (bundle.containsKey("noSearchKeywordLocation")) {
                __noSearchKeywordLocation = bundle.getString("noSearchKeywordLocation")
                if (__noSearchKeywordLocation == null) {
                    throw IllegalArgumentException("Argument \"noSearchKeywordLocation\" is marked as non-null but was passed a null value.")
                }
            } else {
                __noSearchKeywordLocation = ""
            }
            return StoreSearchFragmentArgs(__serviceCode, __serviceType, __isLocationRationale, __noSearchKeyword, __noSearchKeywordLocation)
        }
    }
}
