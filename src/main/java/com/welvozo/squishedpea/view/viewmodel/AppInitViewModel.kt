package com.welvozo.squishedpea.view.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.google.gson.Gson
import com.welvozo.squishedpea.GetSiteConfigQuery
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.siteconfig.Brand
import com.welvozo.squishedpea.siteconfig.Feature
import com.welvozo.squishedpea.siteconfig.SiteConfig
import com.welvozo.squishedpea.utils.Utility
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * The start screen's state: startAppInit loads the remote config (its defaults, then a fetch)
 * and the site config (brand and feature settings, from the server's JSON); when that job is done, isDlWorkerJobCompleted turns true, and mandatoryUpdate tells whether this
 * version is below the config's mandatory update version.
 */
class AppInitViewModel @Inject constructor(
    private val application: Application,
    val appConfig: RemoteConfig,
    private val serverClient: ApolloClient,
    private val siteConfig: SiteConfig,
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
            loadSiteConfig()
            mutableDlWorkerJobCompleted.value = true
        }
    }

    /** Fills the site config from the server; it stays unloaded when the server can't answer. */
    private suspend fun loadSiteConfig() {
        try {
            val data = serverClient.query(GetSiteConfigQuery()).execute().data?.siteConfig ?: return
            val gson = Gson()
            siteConfig.brand = gson.fromJson(gson.toJsonTree(data.brand), Brand::class.java)
            siteConfig.feature = gson.fromJson(gson.toJsonTree(data.feature), Feature::class.java)
        } catch (e: Exception) {
            Timber.e(e)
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
