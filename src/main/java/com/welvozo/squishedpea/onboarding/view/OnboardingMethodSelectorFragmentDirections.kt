/*
 * Declares an empty directions class with only an empty companion object.
 */
package com.welvozo.squishedpea.onboarding.view

class OnboardingMethodSelectorFragmentDirections {
    companion object
}
