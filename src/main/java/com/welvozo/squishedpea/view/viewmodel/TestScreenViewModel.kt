package com.welvozo.squishedpea.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvozo.squishedpea.utils.Event
import javax.inject.Inject

/**
 * The test screen's navigation requests: each is an "assets:<path>" page for the web screen or a
 * graph destination reached by the deep link /graph/<id>.
 */
class TestScreenViewModel @Inject constructor() : ViewModel() {

    private val mutableNavigateTo = MutableLiveData<Event<String>>()
    val navigateTo: LiveData<Event<String>> = mutableNavigateTo

    /** Opens the graph's test destination. */
    fun setGraph() {
        mutableNavigateTo.value = Event("test")
    }
}
