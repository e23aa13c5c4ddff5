package com.welvozo.squishedpea.rewards.view

import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.welvozo.squishedpea.databinding.ProgressLayoutBinding
import com.welvozo.squishedpea.databinding.ToolbarCloseBinding
import com.welvozo.squishedpea.rewards.data.SpinnerItem

/*
 * The gas savings screen's handlers (GasSavingsObserver, GasSavingsClickListener) read this version's
 * bindings and view model under the names of another version's: the toolbar's title, the loading
 * overlay's bar and the chosen choice's description.
 */

/** The close toolbar's title (`tvTitle`). */
internal val ToolbarCloseBinding.titleText: TextView
    get() = tvTitle

/** The loading overlay's bar. */
internal val ProgressLayoutBinding.progressView: ProgressBar
    get() = progressBar

/** What the chosen choice gives, as the success screen shows it. */
internal val LiveData<SpinnerItem?>.description: String?
    get() = value?.label
