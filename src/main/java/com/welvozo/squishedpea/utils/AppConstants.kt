/*
 * Declares an empty class with no members or constants.
 */
package com.welvozo.squishedpea.utils

class AppConstants
