package com.welvozo.squishedpea.application.network

import androidx.lifecycle.LiveData

/**
 * The app's last server error ("Server Down", "API failure", "Something went wrong"), shared by all
 * screens: sInstance holds it, each MyException() is a live view of it for one observer, and a
 * screen clears it (sInstance = null) when it is done with it.
 */
class MyException(val messages: String? = null) : LiveData<MyException?>() {

    override fun onActive() {
        super.onActive()
        value = sInstance
    }

    companion object {
        @JvmStatic
        var sInstance: MyException? = null
    }

    // home additions
    /** The error itself, left in place for other observers. */
    fun peek(): MyException = this

    /** The error's text, as screens title their error state with it. */
    val title: String?
        get() = messages
}
