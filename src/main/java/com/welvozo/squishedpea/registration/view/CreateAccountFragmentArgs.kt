/*
 * Moves the account-creation screen's navigation arguments between a Bundle and a typed object.
 * toBundle writes every field under its property name. fromBundle reads each field back and uses
 * the field's default when the key is absent. A round trip only works while both sides use the
 * same keys, so a renamed key must change in both. lookupCode defaults to "none", while the other
 * strings default to empty.
 */
package com.welvozo.squishedpea.registration.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateAccountFragmentArgs(
    val lookupCode: String = "none",
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val readTnC: Boolean = false,
    val showGuestCart: Boolean = false,
    val userBannerStatus: Boolean = false,
    val id: String = "",
    val storeName: String = ""
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("lookupCode", this.lookupCode)
        result.putString("firstName", this.firstName)
        result.putString("lastName", this.lastName)
        result.putString("email", this.email)
        result.putBoolean("readTnC", this.readTnC)
        result.putBoolean("showGuestCart", this.showGuestCart)
        result.putBoolean("userBannerStatus", this.userBannerStatus)
        result.putString("id", this.id)
        result.putString("storeName", this.storeName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateAccountFragmentArgs {
            // The class loader is set before any key is read, so the Bundle unparcels with this
            // app's classes.
            bundle.setClassLoader(CreateAccountFragmentArgs::class.java.classLoader)
            // A missing key falls back to the default. A key that is present but holds null throws
            // IllegalArgumentException; for example, lookupCode mapped to null fails here and does
            // not become "none".
            val __lookupCode: String = if (bundle.containsKey("lookupCode")) bundle.getString("lookupCode") ?: throw IllegalArgumentException("Argument \"lookupCode\" is marked as non-null but was passed a null value.") else "none"
            val __firstName: String = if (bundle.containsKey("firstName")) bundle.getString("firstName") ?: throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.") else ""
            val __lastName: String = if (bundle.containsKey("lastName")) bundle.getString("lastName") ?: throw IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value.") else ""
            val __email: String = if (bundle.containsKey("email")) bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.") else ""
            // A present key read with getBoolean cannot be null. If the stored value is not a
            // Boolean, getBoolean returns false.
            val __readTnC: Boolean = if (bundle.containsKey("readTnC")) bundle.getBoolean("readTnC") else false
            val __showGuestCart: Boolean = if (bundle.containsKey("showGuestCart")) bundle.getBoolean("showGuestCart") else false
            val __userBannerStatus: Boolean = if (bundle.containsKey("userBannerStatus")) bundle.getBoolean("userBannerStatus") else false
            val __id: String = if (bundle.containsKey("id")) bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.") else ""
            val __storeName: String = if (bundle.containsKey("storeName")) bundle.getString("storeName") ?: throw IllegalArgumentException("Argument \"storeName\" is marked as non-null but was passed a null value.") else ""
            // The values are passed by position, so they must follow the constructor's parameter
            // order, which ends with id and storeName.
            return CreateAccountFragmentArgs(__lookupCode, __firstName, __lastName, __email, __readTnC, __showGuestCart, __userBannerStatus, __id, __storeName)
        }
    }
}
