package com.welvozo.squishedpea.onboarding.viewmodel

/**
 * Which kind of user the onboarding landing screen is showing its layout for.
 */
enum class OnboardingUserStatus {
    NEW_USER,
    RETURN_UNAUTHENTICATED,
    AUTHENTICATED_USER,
    UNAUTHENTICATED_USER
}
