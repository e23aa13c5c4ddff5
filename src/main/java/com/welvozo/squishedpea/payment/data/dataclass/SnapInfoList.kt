/*
 * Holds a list of SnapInfo entries, and because the property is a var the whole list can be
 * replaced.
 */
package com.welvozo.squishedpea.payment.data.dataclass

data class SnapInfoList(var snapInfo: List<SnapInfo>)
