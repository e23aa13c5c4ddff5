package com.welvozo.squishedpea.utils

import android.os.CountDownTimer

/**
 * The wallet code's refresh countdown: one at a time; starting a new one cancels the running one.
 */
object TimerCount {
    /** How long a wallet code stays valid before it is refreshed. */
    const val DEFAULT_MILLIS = 31000L

    private var timer: CountDownTimer? = null

    /** Counts [millis] down, telling [listener] each second and at the end. */
    fun starTimer(millis: Long, listener: TimerFinishListener) {
        timer?.cancel()
        timer = object : CountDownTimer(millis, 1000L) {
            override fun onTick(millisUntilFinished: Long) = listener.onTick(millisUntilFinished / 1000L)

            override fun onFinish() = listener.onFinish()
        }.start()
    }

    /** The same, for the default time. */
    fun starTimer(listener: TimerFinishListener) = starTimer(DEFAULT_MILLIS, listener)

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
