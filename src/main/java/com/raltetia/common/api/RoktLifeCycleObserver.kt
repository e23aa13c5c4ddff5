package com.raltetia.common.api

import com.raltetia.data.impl.repository.RoktCoroutineApplicationScope

/**
 * Gets the application scope once it exists, and a handler on every resume and pause.
 */
interface RoktLifeCycleObserver {
    fun onScopeCreated(crossContextScope: RoktCoroutineApplicationScope)

    fun onResume2(resumeLifecycleHandler: ResumeLifecycleHandler)

    fun onPause(resumeLifecycleHandler: ResumeLifecycleHandler)
}
