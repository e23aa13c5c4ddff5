package com.welvozo.squishedpea.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.welvozo.squishedpea.databinding.FragmentGlobalErrorBinding

/**
 * Shown when the server is down ("Server Down"): a message and a button that starts the app's
 * main screen again.
 */
class GlobalErrorFragment : BaseFragment<FragmentGlobalErrorBinding>(FragmentGlobalErrorBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tryAgainButton.setOnClickListener {
            startActivity(Intent(activity, MainActivity::class.java))
        }
    }
}
