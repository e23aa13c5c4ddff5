package com.welvozo.squishedpea.utils

/** The screen name analytics logs for a class's simple name (`MainActivity::class.simpleName.screenNameOf`); "" for none. */
val String?.screenNameOf: String
    get() = orEmpty()
