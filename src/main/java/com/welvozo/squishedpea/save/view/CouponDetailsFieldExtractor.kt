/*
 * Returns a field or derived value from the argument, selected by a fixed caseIndex, and casts the
 * argument to the type that case expects. Most cases read a coupon or ProductData field: category
 * (usually with a "z" fallback), title or name, subcategory, or fulfillmentId. Others capitalize
 * strings, give a match's start offset or log a click. An argument of the wrong type fails at the
 * cast.
 */
package com.welvozo.squishedpea.save.view

import com.welvozo.squishedpea.GetShoppingListQuery
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.customviews.SoftAskPermissionResult
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.utils.extension.capitalize
import com.welvozo.squishedpea.view.TestScreenFragment
import com.swmansion.gesturehandler.core.GestureHandler
import com.swmansion.gesturehandler.core.GestureHandlerOrchestrator
import java.util.Locale
import kotlin.text.MatchResult

/**
 * Each index pairs with one argument type, and nothing checks that pairing before the cast runs.
 */
internal class CouponDetailsFieldExtractor(private val caseIndex: Int) : Function1<Any?, Any?> {

   override fun invoke(p1: Any?): Any? {
      return when (caseIndex) {
         0 -> {
            // A non-null String is required here, so a null argument fails the cast.
            p1 as String
            CouponDetailsFragment.defaultIndex
            AnalyticsHelper.logClick(
                text = "click $p1",
                linkName = p1,
                featureName = "Coupon Details"
            )
            Unit
         }
         1 -> {
            // A null coupon or a null category both yield "z", so this case never returns null.
            p1 as GetShoppingListQuery.Coupon?
            p1?.category ?: "z"
         }
         2 -> {
            // Trims the title; a null coupon or title gives null.
            p1 as GetShoppingListQuery.Coupon?
            p1?.title?.trim()
         }
         3 -> {
            p1 as GetShoppingListQuery.Coupon?
            p1?.category ?: "z"
         }
         4 -> {
            p1 as GetShoppingListQuery.Coupon?
            p1?.title?.trim()
         }
         5 -> {
            p1 as GetShoppingListQuery.Coupon?
            p1?.category ?: "z"
         }
         6 -> {
            // Unlike cases 2 and 4, case 6 returns the title untrimmed.
            p1 as GetShoppingListQuery.Coupon?
            p1?.title
         }
         7 -> {
            p1 as ProductData?
            p1?.category ?: "z"
         }
         8 -> {
            p1 as ProductData?
            p1?.name
         }
         9 -> {
            p1 as ProductData?
            p1?.subcategory ?: "z"
         }
         10 -> {
            p1 as ProductData?
            p1?.name
         }
         11 -> {
            // Unlike case 7, case 11 has no "z" fallback and can return null.
            p1 as ProductData?
            p1?.category
         }
         12 -> {
            p1 as ProductData?
            p1?.name
         }
         13 -> {
            p1 as ProductData?
            p1?.fulfillmentId
         }
         14 -> {
            p1 as String
            // Lowercases with the default locale before capitalize; case 15 calls capitalize with
            // no lowercasing first.
            p1.lowercase(Locale.getDefault()).capitalize()
         }
         15 -> {
            p1 as String
            p1.capitalize()
         }
         16 -> {
            p1 as MatchResult
            // Returns the match's start offset: a match covering offsets 2..4 returns 2.
            p1.range.first
         }
         17 -> {
            p1 as SoftAskPermissionResult
            TestScreenFragment.ZERO_INDEX
            // The permission result is not read, and the callback always returns Unit.
            Unit
         }
         else -> {
            p1 as GestureHandler
            with(GestureHandlerOrchestrator) {
               a(p1.f) && !p1.H
            }
         }
      }
   }
}
