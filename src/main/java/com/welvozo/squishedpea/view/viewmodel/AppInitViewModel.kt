package com.welvozo.squishedpea.view.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.utils.Utility
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The start screen's state: startAppInit loads the remote config (its defaults, then a fetch);
 * when that job is done, isDlWorkerJobCompleted turns true, and mandatoryUpdate tells whether this
 * version is below the config's mandatory update version.
 */
class AppInitViewModel @Inject constructor(
    private val application: Application,
    val appConfig: RemoteConfig,
) : ViewModel() {

    private val mutableDlWorkerJobCompleted = MutableLiveData<Boolean>()
    val isDlWorkerJobCompleted: LiveData<Boolean> = mutableDlWorkerJobCompleted

    private val mutableMandatoryUpdate = MutableLiveData<Boolean>()
    val mandatoryUpdate: LiveData<Boolean> = mutableMandatoryUpdate

    private var started = false

    fun startAppInit() {
        // Connectivity may come back more than once; the job runs once.
        if (started) return
        started = true
        viewModelScope.launch {
            appConfig.fetchDefaults()
            appConfig.fetchData()
            mutableDlWorkerJobCompleted.value = true
        }
    }

    /** Suspends until the remote config holds its values, then checks the mandatory update. */
    suspend fun awaitInitialized() {
        appConfig.initialized.first { it }
        mutableMandatoryUpdate.value =
            isOlder(Utility.getAppVersion(application), appConfig.mandatoryUpdateVersion)
    }

    /** True when version is below required, comparing dot-separated numbers; "" is never below. */
    private fun isOlder(version: String, required: String): Boolean {
        if (version.isEmpty() || required.isEmpty()) return false
        val have = version.split(".").map { it.toIntOrNull() ?: 0 }
        val need = required.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(have.size, need.size)) {
            val a = have.getOrElse(i) { 0 }
            val b = need.getOrElse(i) { 0 }
            if (a != b) return a < b
        }
        return false
    }
}
