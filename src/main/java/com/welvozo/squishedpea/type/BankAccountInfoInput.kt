package com.welvozo.squishedpea.type

/**
 * The bank account that addBankAccount keeps: the bank's name, its routing number and the account
 * number.
 */
data class BankAccountInfoInput(
  val bankName: String,
  val routingNumber: String,
  val accountNumber: String
)
