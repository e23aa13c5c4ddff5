/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type Image.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class Image {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Image").build()
  }
}
