/*
 * Declares an empty class with no members, fields or behavior.
 */
package com.welvozo.squishedpea.save.view

class AllCouponsFragmentKt
