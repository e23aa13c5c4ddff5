/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type EncryptionOptions.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class EncryptionOptions {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "EncryptionOptions").build()
  }
}
