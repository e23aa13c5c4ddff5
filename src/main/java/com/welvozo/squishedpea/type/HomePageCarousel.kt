/*
 * Holds the Apollo ObjectType descriptor named after the GraphQL type HomePageCarousel.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class HomePageCarousel {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "HomePageCarousel").build()
  }
}
