/*
 * Empty injectable singleton that declares no members.
 */
package com.raltetia.core.utilities

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TimeProvider @Inject constructor()
