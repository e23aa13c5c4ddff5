/*
 * Names the screens an onboarding landing flow can navigate to; the constants carry no data or
 * behavior.
 */
package com.welvozo.squishedpea.onboarding.viewmodel

enum class OnboardingLandingNavigation {
    REGISTRATION,
    LOGIN,
    LOCATION_PERMISSION,
    HOME,
    ONBOARDING_NOTIFICATION_PERMISSION_FRAGMENT,
    CREATE_ACCOUNT_SUCCESS_FRAGMENT,
    ONBOARDING_METHOD_SELECTOR_FRAGMENT,
    STORE_SEARCH_FRAGMENT,
    DELIVERY_STORE_SEARCH_FRAGMENT
}
