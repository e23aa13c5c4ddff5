/*
 * Holds a code, a message and a result string reported for a cart update.
 */
package com.welvozo.squishedpea.fragment

import com.apollographql.apollo3.api.Fragment

data class CartUpdateMessages(
  val code: String?,
  val msg: String?,
  val result: String?
) : Fragment.Data {
}
