package com.raltetia.core.designsystem.component

/**
 * The change of case [RoktHtmlText] makes to the text of each styled span.
 */
enum class SpanTransform { None, UpperCase, Lowercase, Capitalize }
