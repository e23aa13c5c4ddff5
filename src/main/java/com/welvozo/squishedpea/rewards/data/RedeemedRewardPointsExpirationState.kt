package com.welvozo.squishedpea.rewards.data

/** How soon a balance's points expire, as the rewards screens word their warning. */
sealed class RedeemedRewardPointsExpirationState {
    object None : RedeemedRewardPointsExpirationState()
    object ExpiresToday : RedeemedRewardPointsExpirationState()
    object ExpiresTomorrow : RedeemedRewardPointsExpirationState()
    data class ExpiresInSevenDays(val daysLeft: Int) : RedeemedRewardPointsExpirationState()
    object ExpiresInMoreThanSevenDays : RedeemedRewardPointsExpirationState()
}
