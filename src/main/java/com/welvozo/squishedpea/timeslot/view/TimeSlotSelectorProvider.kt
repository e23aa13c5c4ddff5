/*
 * Supplies values to the time-slot fragment through a no-argument function chosen by kind: kind 0
 * shows a short toast and returns Unit, and any other kind returns the fragment's
 * viewModelFactory.
 */
package com.welvozo.squishedpea.timeslot.view

import android.widget.Toast
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory

class TimeSlotSelectorProvider(
   val fragment: TimeSlotSelectorFragment,
   val kind: Int
) : () -> Any {
   override fun invoke(): Any {
      when (kind) {
         0 -> {
            Toast.makeText(
               fragment.requireActivity(),
               fragment.getString(2132020106),
               Toast.LENGTH_SHORT
            ).show()
            return Unit
         }

         else -> {
            val viewModelFactory: DaggerViewModelFactory = fragment.viewModelFactory
            return viewModelFactory
         }
      }
   }
}
