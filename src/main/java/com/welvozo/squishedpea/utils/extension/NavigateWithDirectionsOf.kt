package com.welvozo.squishedpea.utils.extension

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections

/** [Fragment.navigateWithDirections] with the fragment as an argument, as the donation success's handlers call it. */
fun navigateWithDirections(fragment: Fragment, action: NavDirections) = fragment.navigateWithDirections(action)
