package com.welvozo.squishedpea.registration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.login.model.datamodel.repository.LoginRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Looks up the account a registration continues: whether its terms were already accepted
 * (its account is complete).
 */
class LookupViewModel @Inject constructor(
    private val repository: LoginRepository
) : ViewModel() {

    private val _lookupResult = MutableLiveData<Boolean>()
    val lookupResult: LiveData<Boolean> = _lookupResult

    fun lookup(code: String) {
        viewModelScope.launch {
            val status = repository.getUserStatus()
            _lookupResult.value = status?.accountComplete == true
        }
    }
}
