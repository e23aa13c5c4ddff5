package com.welvozo.squishedpea.login.viewmodel
