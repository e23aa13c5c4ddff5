/*
 * Exposes the GraphQL object type CarouselImage to Apollo as a constant.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class CarouselImage {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CarouselImage").build()
  }
}
