// Stand-in for the session-recording SDK's entry point: no recording runs here, so no session id.
package com.clarisite.mobile

object Glassbox {
    @JvmStatic
    fun getSessionId(): String = ""
}
