package com.raltetia.common.api

/**
 * Gets a handler to run when the lifecycle is destroyed, and handlers to run once on its next resume.
 */
interface RoktLifeCycleObserver {
    fun onScopeCreated(destroyHandler: DestroyLifecycleHandler)

    fun registerResumeHandler(resumeHandler: ResumeLifecycleHandler)

    fun unregisterResumeHandler(resumeHandler: ResumeLifecycleHandler)
}
