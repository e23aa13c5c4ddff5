package com.welvozo.squishedpea.save.data.model

/** A weekly ad filter category, as the weekly ad items' facets name it. */
data class Categories(
    val id: String?,
    val name: String?
)
