package com.welvozo.squishedpea.utils

/** Told of each second of a [TimerCount] countdown and of its end. */
interface TimerFinishListener {
    fun onTick(seconds: Long)

    fun onFinish()
}
