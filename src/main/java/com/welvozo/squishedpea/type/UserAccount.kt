/*
 * Account field names kept in their lowercase camel form, plus an UNKNOWN__ fallback.
 */
package com.welvozo.squishedpea.type

enum class UserAccount(val rawValue: String) {
  email("email"),
  buddyEmail("buddyEmail"),
  password("password"),
  UNKNOWN__("UNKNOWN__");
}
