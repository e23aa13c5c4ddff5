/*
 * Holds the Apollo ObjectType descriptor built for the GraphQL type DigitalWalletPaybyBankAccount.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.ObjectType

class DigitalWalletPaybyBankAccount {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DigitalWalletPaybyBankAccount").build()
  }
}
