package com.welvozo.squishedpea.inappreview.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.review.ReviewManager
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.inappreview.data.InAppReviewRepository
import kotlinx.coroutines.launch

/**
 * The in-app review prompt: asks the review library for a review flow and launches it, and keeps
 * the time the prompt was last shown.
 */
class InAppReviewViewModel(
    private val repository: InAppReviewRepository,
    private val reviewManager: ReviewManager,
    /** The brand's remote settings; the prompt's "No" opens its feedback page. */
    val brandConfig: RemoteConfig
) : ViewModel() {

    /** Where in the app the prompt was shown, for analytics. */
    var siteLocation: String = ""

    /** Set once the user chose to review, so cancelling afterwards is not tracked. */
    var isActionTaken = false

    var reviewRequested = false

    /** The prompt's site location, as the review flow's analytics name it. */
    val analyticsContext: String
        get() = siteLocation

    /** The same flag as [isActionTaken], under the name the prompt's button listener sets. */
    var isActionClicked: Boolean
        get() = isActionTaken
        set(value) {
            isActionTaken = value
        }

    private val _reviewInfo = MutableLiveData<Boolean>()
    /** Whether the library has a review flow to offer, so the prompt may be shown. */
    val reviewInfo: LiveData<Boolean> = _reviewInfo

    /** Requests a review flow; [reviewInfo] says whether the library has one. */
    fun fetchReviewInfo() {
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            _reviewInfo.value = task.isSuccessful
        }
    }

    /** Requests a review flow for the current screen; the result arrives in [reviewInfo]. */
    fun requestReviewFlow() {
        reviewRequested = true
        fetchReviewInfo()
    }

    /** The user agreed: the library's review flow is requested and launched over [activity]. */
    fun launchReview(activity: Activity) {
        isActionTaken = true
        reviewRequested = true
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewManager.launchReviewFlow(activity, task.result)
            }
        }
    }

    fun saveTimeStamp() {
        viewModelScope.launch {
            repository.saveTimeStamp()
        }
    }
}
