package com.welvozo.squishedpea.reactnative

import com.welvozo.squishedpea.databinding.ActivityMainBinding
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel

/** The main activity's binding the web modules drive, in the call form the dispatchers use. */
fun getBinding(): ActivityMainBinding = binding

/** The main activity's view model, in the call form the dispatchers use. */
fun getViewModel(): MainActivityViewModel = viewModel
