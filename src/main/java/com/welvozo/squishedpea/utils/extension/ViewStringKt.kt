package com.welvozo.squishedpea.utils.extension

import android.view.View

/*
 * A string resource read through a view's context. The code asks for it under several names; each
 * name below is one of them.
 */

fun View.stringOf(resId: Int): String = context.getString(resId)

fun resolveString(resId: Int, view: View): String = view.context.getString(resId)

fun getStringFromView(resId: Int, view: View): String = resolveString(resId, view)

fun getStringRes(resId: Int, view: View): String = resolveString(resId, view)

fun getStringForView(resId: Int, view: View): String = resolveString(resId, view)

fun getStringById(resId: Int, view: View): String = resolveString(resId, view)

fun getResourceString(resId: Int, view: View): String = resolveString(resId, view)

fun getViewString(resId: Int, view: View): String = resolveString(resId, view)

fun stringFromView(resId: Int, view: View): String = resolveString(resId, view)

fun View.getResString(resId: Int): String = context.getString(resId)

fun View.getFormattedResString(resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)

/** The text of an editable or other text, "" for null. */
fun CharSequence?.stringOf(): String = this?.toString() ?: ""

/** A string resource formatted with its arguments, read through a view's context. */
fun View.formattedStringOf(resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)

fun View.formatResourceString(resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)

fun View.getViewString(resId: Int): String = context.getString(resId)

/** A string resource formatted with its arguments, read through [view]'s context. */
fun formatViewString(view: View, resId: Int, vararg formatArgs: Any?): String = view.context.getString(resId, *formatArgs)

fun stringResource(resId: Int, view: View): String = resolveString(resId, view)
