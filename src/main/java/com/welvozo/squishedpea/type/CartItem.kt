package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class CartItem {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CartItem").build()
  }
}
