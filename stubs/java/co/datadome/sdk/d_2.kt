// Stand-in for the bot-protection SDK's (not served) gate on its pending requests: u.open() lets
// the requests waiting on it go on.
package co.datadome.sdk

import android.os.ConditionVariable

@Suppress("ClassName")
object d_2 {
    @JvmField val u = ConditionVariable()
}
