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
}
