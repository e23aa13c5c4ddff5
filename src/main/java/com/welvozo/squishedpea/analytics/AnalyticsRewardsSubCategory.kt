/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.welvozo.squishedpea.analytics

class AnalyticsRewardsSubCategory
