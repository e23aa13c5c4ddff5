package com.raltetia.roktsdk

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.raltetia.network.model.NetworkExperienceResponse
import java.lang.ref.WeakReference

/**
 * What the SDK keeps between an execute and the screens it opens: the activity placements start from,
 * the lifecycles partners hand in per execute, and each successful execute's experience by its id.
 */
internal class ApplicationStateRepository {
    var currentActivity: WeakReference<Activity> = WeakReference(null)

    val tempLifecycleMap: MutableMap<String, Lifecycle> = mutableMapOf()

    private val executeStateBags: MutableMap<String, NetworkExperienceResponse> = mutableMapOf()

    fun getTempExecuteLifecycle(timeStampedViewName: String): Lifecycle? = tempLifecycleMap[timeStampedViewName]

    fun getExecuteStateBag(executeId: String): NetworkExperienceResponse? = executeStateBags[executeId]

    fun putExecuteStateBag(executeId: String, experience: NetworkExperienceResponse) {
        executeStateBags[executeId] = experience
    }

    fun removeExecuteStateBag(executeId: String) {
        executeStateBags.remove(executeId)
    }
}
