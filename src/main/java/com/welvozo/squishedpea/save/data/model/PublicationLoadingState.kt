package com.welvozo.squishedpea.save.data.model

import com.welvozo.squishedpea.GetWeeklyAdFlyersQuery

/** The weekly ad flyers of the user's store as they load. */
sealed class PublicationLoadingState {
    object Loading : PublicationLoadingState()

    data class Success(val flyers: List<GetWeeklyAdFlyersQuery.WeeklyAdFlyer>) : PublicationLoadingState()

    data class Failure(val message: String?) : PublicationLoadingState()
}
