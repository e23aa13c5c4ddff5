/*
 * Lists categories of API failure.
 */
package com.welvozo.squishedpea.utils

enum class ApiExceptionTypes {
    SERVER_DOWN,
    ERROR,
    API_FAILURE,
    SOMETHING_WENT_WRONG,
    PLS_TRY_AGAIN
}
