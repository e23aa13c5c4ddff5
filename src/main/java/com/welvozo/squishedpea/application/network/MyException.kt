package com.welvozo.squishedpea.application.network

import androidx.lifecycle.LiveData
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The app's last server error ("Server Down", "API failure", "Something went wrong"), shared by all
 * screens: sInstance holds it, each MyException() is a live view of it for one observer, and a
 * screen clears it (sInstance = null) when it is done with it.
 */
class MyException(val messages: String? = null) : LiveData<MyException?>() {

    override fun onActive() {
        super.onActive()
        views.add(this)
        value = sInstance
    }

    override fun onInactive() {
        super.onInactive()
        views.remove(this)
    }

    private fun tell(error: MyException) = postValue(error)

    companion object {
        /** The views that have an observer now: a new error reaches them (a clear only resets it for later ones). */
        private val views = CopyOnWriteArraySet<MyException>()

        @JvmStatic
        var sInstance: MyException? = null
            set(value) {
                field = value
                if (value != null) views.forEach { it.tell(value) }
            }
    }

    // home additions
    /** The error itself, left in place for other observers. */
    fun peek(): MyException = this

    /** The error's text, as screens title their error state with it. */
    val title: String?
        get() = messages
}
