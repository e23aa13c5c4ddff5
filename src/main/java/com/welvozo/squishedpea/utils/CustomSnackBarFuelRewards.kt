/*
 * Declares an empty class with no members or behaviour.
 */
package com.welvozo.squishedpea.utils

class CustomSnackBarFuelRewards
