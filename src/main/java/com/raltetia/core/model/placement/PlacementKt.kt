/*
 * Maps each SignalType to the EventTypeModel of the same name; with no else branch, a new signal
 * type won't compile until it is mapped.
 */
package com.raltetia.core.model.placement

import com.raltetia.core.model.event.EventTypeModel

fun SignalType.toEventTypeModel(): EventTypeModel =
    when (this) {
        SignalType.SignalResponse -> EventTypeModel.SignalResponse
        SignalType.SignalGatedResponse -> EventTypeModel.SignalGatedResponse
    }
