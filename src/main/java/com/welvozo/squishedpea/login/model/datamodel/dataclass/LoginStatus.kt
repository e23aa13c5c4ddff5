/*
 * Extends ArrayList<String>, but equals, hashCode and toString use only the four fields, so list
 * contents never affect comparison or hashing.
 */
package com.welvozo.squishedpea.login.model.datamodel.dataclass

class LoginStatus(val msgApi: String) : ArrayList<String>() {

    /**
     * result, code and msg are fixed constants, so only msgApi can tell two instances apart.
     */
    val result: String = "success"

    val code: String = "200"

    val msg: String = "success"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoginStatus) {
            return false
        }
        return result == other.result && code == other.code && msg == other.msg && msgApi == other.msgApi
    }

    override fun hashCode(): Int {
        var hash = result.hashCode()
        hash = hash * 31 + code.hashCode()
        hash = hash * 31 + msg.hashCode()
        return hash * 31 + msgApi.hashCode()
    }

    override fun toString(): String {
        return "LoginStatus(result=$result, code=$code, msg=$msg, msgApi=$msgApi)"
    }
}
