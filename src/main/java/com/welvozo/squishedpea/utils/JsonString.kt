package com.welvozo.squishedpea.utils

import com.google.gson.Gson

/** The value as JSON text, e.g. a list of ids ["1","2"] or a map {"a":"1"}. */
fun toJsonString(value: Any?): String = Gson().toJson(value)
