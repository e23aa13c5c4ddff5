/*
 * Signs a user in by passing LoginParams, built from the entered credentials and
 * serviceLocation.clientId, to repo.signIn. Progress goes out through loginStateFlow, from Initial
 * to Loading and then to Success or Error. A success clears failedUserNames, keeps the API message
 * from the status and then registers the device. A failure adds the login name to failedUserNames.
 * getStatus separately fetches the user status into a private LiveData.
 */
package com.welvozo.squishedpea.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.GetUserStatusQuery
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.login.model.datamodel.dataclass.DeviceRegistration
import com.welvozo.squishedpea.login.model.datamodel.dataclass.LoginParams
import com.welvozo.squishedpea.login.model.datamodel.repository.CompositeLoginResult
import com.welvozo.squishedpea.login.model.datamodel.repository.LoginRepository
import com.welvozo.squishedpea.login.model.state.LoginState
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.IOException

/**
 * Class : [LoginViewModel]
 * Data : [LoginRepository]
 */
class LoginViewModel(
    private val repo: LoginRepository,
    private val serviceLocation: ServiceLocation,
    val user: User
) : ViewModel() {

    private val _userStatus = MutableLiveData<GetUserStatusQuery.UserStatus>()
    val _loginResult = MutableLiveData<Any>()
    val loginResult: LiveData<Any> = _loginResult
    val _loginState = MutableLiveData<Any>()
    val loginState: LiveData<Any> = _loginState
    var lastLoginMessage :String= ""
    /** "TRANSFER_SUCCESS" once a guest cart has been moved to the signed-in account. */
    var cartTransferStatus: String? = null
    /**
     * Grows by one entry per failed sign-in, keeping duplicates, and is cleared on the next
     * success.
     */
    var failedUserNames: ArrayList<String> = arrayListOf() ////for failed user names in try again case

    fun getStatus(){
        viewModelScope.launch {
            // The result is assigned after repo.getUserStatus returns, on viewModelScope's main
            // dispatcher.
            _userStatus.value = repo.getUserStatus()
        }
    }

    val loginStateFlow = MutableStateFlow<LoginState>(LoginState.Initial)

    /**
     * Login the user with the provided login parameters
     */

    fun login(userName: String, password: String, secureAccountOrHeuristicCode: String?, isSecureLogin: Boolean, deviceRegistration: DeviceRegistration?) {
        
        // Built before launching, so the values are captured at call time.
        val loginParams = LoginParams(userName, password,serviceLocation.clientId,isSecureLogin,secureAccountOrHeuristicCode)
        
        viewModelScope.launch {
            Timber.d("Event Submitting Login Details")
            loginStateFlow.value = LoginState.Loading

            try {
                val state = repo.signIn(loginParams)
                when(state) {
                    is CompositeLoginResult.Success<*> ->{
                        failedUserNames.clear()
                        loginStateFlow.value = LoginState.Success(state.status)
                        lastLoginMessage = state.status?.msgApi ?:""
                        // Runs after Success is published, so observers may react before device
                        // registration finishes; a null deviceRegistration is passed as is.
                        repo.registerDevice(deviceRegistration)
                    }
                    is CompositeLoginResult.Failure ->{
                        failedUserNames.add(loginParams.loginName)
                        Timber.e("Error State Failed In Login ViewModel")
                        // Sends a fixed message, so no failure detail reaches the UI.
                        loginStateFlow.value =  LoginState.Error("no success")
                    }
                }
            }catch (e: IOException){
                Timber.e("Login failed: ${e.message.toString()}")
                loginStateFlow.value =LoginState.Error(e.message)
            }
        }
    }

}
