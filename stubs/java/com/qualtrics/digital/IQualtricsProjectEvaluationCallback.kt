// Stand-in for the survey SDK's evaluation callback: one call with each intercept's targeting result.
package com.qualtrics.digital

interface IQualtricsProjectEvaluationCallback {
    fun run(map: MutableMap<String, TargetingResult>?)
}
