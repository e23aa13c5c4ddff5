/*
 * Carries an optional communication channel; left Absent, the field is not sent.
 */
package com.welvozo.squishedpea.type

import com.apollographql.apollo3.api.Optional

data class CommunicationChannelUpdateInput(
  val communicationChannel: Optional<String?> = Optional.Absent
)
