package com.welvozo.squishedpea.rewards.view

import android.widget.TextView
import com.welvozo.squishedpea.databinding.QuestionsListItemBinding

/*
 * HowItWorksQuestionsAdapter reads a question row under another version's names; ViewClickHandler
 * (case 12, the row's open/close tap) reads the ids of this version's layout.
 */

internal val QuestionsListItemBinding.tvQuestion: TextView
    get() = tvHowItWorksQuestion

internal val QuestionsListItemBinding.tvAnswer: TextView
    get() = tvHowItWorksAnswer
