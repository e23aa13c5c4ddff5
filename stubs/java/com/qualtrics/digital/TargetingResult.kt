// Stand-in for the survey SDK's targeting result: whether an intercept passed, its status and error.
package com.qualtrics.digital

class TargetingResult(
    private val passed: Boolean,
    val targetingResultStatus: TargetingResultStatus? = null,
    val error: Exception? = null,
) {
    fun passed(): Boolean = passed
}

enum class TargetingResultStatus {
    PASSED,
    FAILED,
    ERROR,
}
