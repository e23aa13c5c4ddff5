package com.welvozo.squishedpea.unataentrypoint.view

import androidx.fragment.app.Fragment

/**
 * The Unata entry point screen, absent from the tree: written from its one caller
 * (CreateAccountSuccessFragment), which reads only its class name to find the screen the user came
 * from. No graph or screen opens it.
 */
class UnataEntryPointFragment : Fragment()
