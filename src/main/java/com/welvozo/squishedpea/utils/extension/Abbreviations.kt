package com.welvozo.squishedpea.utils.extension

/** Unit abbreviations written out, as a screen reader should say them ("lbs" becomes "pounds"). */
fun String.expandAbbreviations(): String =
    replace(Regex("\\blbs?\\b", RegexOption.IGNORE_CASE), "pounds").replace(Regex("\\boz\\b", RegexOption.IGNORE_CASE), "ounces")
