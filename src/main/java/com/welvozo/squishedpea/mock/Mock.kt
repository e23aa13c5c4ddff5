/*
 * An empty class with no members, state or behaviour of its own.
 */
package com.welvozo.squishedpea.mock

class Mock
