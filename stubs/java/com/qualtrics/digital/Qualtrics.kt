// Stand-in for the survey SDK's entry point, written from the app's calls: it keeps the properties,
// view visits and displayed intercepts the app sends, and evaluates projects against intercepts
// that a test (or the host) registers with addIntercept.
package com.qualtrics.digital

import android.content.Context

class Qualtrics private constructor() {

    val properties = Properties()

    /** The views the app registered, in order. */
    val viewVisits: MutableList<String?> = mutableListOf()

    /** The intercept ids the app displayed, in order. */
    val displayedIntercepts: MutableList<String> = mutableListOf()

    private val intercepts: MutableMap<String, TargetingResult> = linkedMapOf()

    fun registerViewVisit(viewName: String?) {
        viewVisits.add(viewName)
    }

    /** Answers at once with the registered intercepts (none unless added). */
    fun evaluateProject(callback: IQualtricsProjectEvaluationCallback) {
        callback.run(LinkedHashMap(intercepts))
    }

    fun displayIntercept(context: Context, interceptId: String): Boolean {
        displayedIntercepts.add(interceptId)
        return true
    }

    fun addIntercept(interceptId: String, result: TargetingResult) {
        intercepts[interceptId] = result
    }

    class Properties {
        val strings: MutableMap<String, String?> = linkedMapOf()

        fun setString(key: String, value: String?) {
            strings[key] = value
        }
    }

    companion object {
        private var instance = Qualtrics()

        @JvmStatic
        fun instance(): Qualtrics = instance

        /** Starts over with an empty instance. */
        @JvmStatic
        fun reset() {
            instance = Qualtrics()
        }
    }
}
