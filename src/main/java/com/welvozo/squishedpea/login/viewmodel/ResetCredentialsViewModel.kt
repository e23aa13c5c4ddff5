package com.welvozo.squishedpea.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.login.model.datamodel.repository.LoginRepository
import kotlinx.coroutines.launch

/**
 * Class : [ResetCredentialsViewModel]
 * Data [repository]
 */
class ResetCredentialsViewModel(private val repository: LoginRepository) : ViewModel() {

    val _resetResult = MutableLiveData<Boolean>()
    val resetResult: LiveData<Boolean> = _resetResult
    val _resetState = MutableLiveData<Boolean>()
    val resetState: LiveData<Boolean> = _resetState

    /**
     * Requests a credential reset based on the provided reset type and reset value.
     * @param resetType The type of reset to be requested (0 selects one request, any other value the other).
     * @param resetValue The value required for the reset request.
     */
    fun requestResetCredential(resetType: Int, resetValue: String?) {

        viewModelScope.launch {
            // 0 selects sendPasswordResetEmail; every other value, negatives included, selects sendUsernameEmail.
            when (resetType) {
                0 -> {
                    repository.sendPasswordResetEmail(resetValue)
                }
                else -> {
                    repository.sendUsernameEmail(resetValue)
                }
            }

            //Create a result event
            _resetResult.postValue(true)
        }
    }
}
