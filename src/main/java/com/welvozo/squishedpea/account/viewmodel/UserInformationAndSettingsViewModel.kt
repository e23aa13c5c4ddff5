package com.welvozo.squishedpea.account.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvozo.squishedpea.login.helper.User
import javax.inject.Inject

/**
 * The user information screen: the account's e-mail addresses, the biometric sign-in setting and
 * the way to delete the account.
 */
class UserInformationAndSettingsViewModel @Inject constructor(
    private val user: User,
    application: Application
) : ViewModel() {

    enum class AccountDeletionStatus {
        Initialize,
        InProgress,
        HasPendingOrder,
        HasNewAndUnusedSubscription,
        NavigateToDeleteAccount
    }

    /** The app's shared preferences, where the biometric sign-in flags are kept. */
    val preferenceManager: SharedPreferences =
        application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE)

    /** The signed-in profile's e-mail as it is when the screen is drawn (an edit changes it while this model lives). */
    val primaryEmailText: LiveData<String?>
        get() = MutableLiveData(user.userProfile?.email)

    /** The profile's additional e-mail (its buddyEmail) as it is when the screen is drawn. */
    val secondaryEmailText: LiveData<String?>
        get() = MutableLiveData(user.userProfile?.buddyEmail)

    val accountDeletionStatus = MutableLiveData(AccountDeletionStatus.Initialize)

    /** The account page where a signed-in user deletes the account. */
    val deleteAccountUrl: String
        get() = user.userProfile?.accountPage.orEmpty()

    val shouldShowDeleteAccountUI: Boolean
        get() = user.isLoggedIn

    /** Delete my account was chosen: the account page opens. */
    fun onSelected() {
        accountDeletionStatus.value = AccountDeletionStatus.InProgress
        accountDeletionStatus.value = AccountDeletionStatus.NavigateToDeleteAccount
    }
}
