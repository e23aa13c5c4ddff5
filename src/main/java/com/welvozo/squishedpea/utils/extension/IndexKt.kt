package com.welvozo.squishedpea.utils.extension

/*
 * Whether a position may be read from a list: 0 until its size. The code asks this under several
 * names; each name below is one of them.
 */

fun Int.isValidIndex(list: List<*>): Boolean = this >= 0 && this < list.size

fun Int.isValidIndexIn(list: List<*>): Boolean = isValidIndex(list)

fun Int.isIndexInBounds(list: List<*>): Boolean = isValidIndex(list)

@JvmName("indexInBounds")
fun isIndexInBounds(index: Int, list: List<*>): Boolean = index.isValidIndex(list)

fun Int.isValidIndexOf(list: List<*>): Boolean = isValidIndex(list)

fun Int.isIndexInRange(list: List<*>): Boolean = isValidIndex(list)

fun Int.containsIndex(list: List<*>): Boolean = isValidIndex(list)
