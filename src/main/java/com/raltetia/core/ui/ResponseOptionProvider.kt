package com.raltetia.core.ui

/**
 * A response option as the screen's events carry it.
 */
interface ResponseOptionProvider
