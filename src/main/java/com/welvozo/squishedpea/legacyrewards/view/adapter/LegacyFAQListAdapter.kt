/*
 * Shows a FAQ list as an accordion in which at most one question is expanded at a time, tracked by
 * the index in selectedPosition. Question texts come from the LegacyFAQQuestions passed in, while
 * answer texts are read on each bind from a string-array resource by the same index. Tapping a row
 * updates selectedPosition and calls notifyDataSetChanged, so every visible row rebinds and opens
 * or closes to match.
 */
package com.welvozo.squishedpea.legacyrewards.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ItemLegacyFaqQuestionsBinding
import com.welvozo.squishedpea.legacyrewards.data.LegacyFAQAnswers
import com.welvozo.squishedpea.legacyrewards.data.LegacyFAQQuestions
import com.welvozo.squishedpea.utils.makeLinks

class LegacyFAQListAdapter(private val questions: LegacyFAQQuestions) :
    RecyclerView.Adapter<LegacyFAQListAdapter.LegacyFAQListViewHolder>() {

    /**
     * Holds -1 while every row is collapsed, otherwise the adapter position of the one expanded
     * row.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int = questions.questions.size

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Giving each position its own view type means a holder is only recycled for the same row.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: LegacyFAQListViewHolder, position: Int) {
        holder.questionText?.text = questions.questions[position]

        // Selection is compared with the holder's current position, so only the row at
        // selectedPosition expands.
        val isSelected = holder.absoluteAdapterPosition == selectedPosition

        holder.answerContainer?.isVisible = isSelected
        holder.contentContainer?.isActivated = isSelected

        if (isSelected) {
            holder.arrowIcon?.rotation = 180f
            val context = holder.itemView.context
            val answerPosition = selectedPosition
            // Answers are indexed by the question position, so the array needs an entry for every
            // question index.
            val answers = context.resources.getStringArray(R.array.legacy_faq_answers).toList()
            LegacyFAQAnswers().answers = answers
            // Removing old children first keeps repeated binds of the same row from stacking
            // duplicate answer views.
            holder.answerContainer?.removeAllViews()
            val answerView = LayoutInflater.from(context).inflate(R.layout.item_legacy_faq_answer, null)
            val answerText = answerView.findViewById<TextView>(R.id.answerText)!!
            // Only certain brands link a phrase inside specific answers
            if ("gntc".equals("stsh", ignoreCase = false) && answerPosition == 0) {
                answerText.text = answers[answerPosition] ?: ""
                answerText.makeLinks(
                    context.getColor(R.color.rewards_link),
                    Pair(context.getString(R.string.legacy_faq_link_one), View.OnClickListener { })
                )
            } else if ("gntc".equals("gntl", ignoreCase = false) && answerPosition == 2) {
                answerText.text = answers[answerPosition] ?: ""
                answerText.makeLinks(
                    context.getColor(R.color.rewards_link),
                    Pair(context.getString(R.string.legacy_faq_link_two), View.OnClickListener { })
                )
            } else {
                answerText.text = answers[answerPosition] ?: ""
            }
            holder.answerContainer?.addView(answerView)
        } else {
            // Rotating to 360 degrees looks the same as 0, the collapsed orientation, while 180
            // flips the arrow for the expanded row.
            holder.arrowIcon?.rotation = 360f
        }

        // Tapping the open row sets -1 and closes it; tapping row 2 while row 0 is open sets 2,
        // which collapses row 0 and expands row 2.
        holder.rowContainer?.setOnClickListener {
            selectedPosition = if (isSelected) -1
            else holder.bindingAdapterPosition

            // A full refresh is used because both the old and the new expanded rows must rebind.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegacyFAQListViewHolder {
        // The parent is passed only for layout params; RecyclerView attaches the view itself.
        val binding = ItemLegacyFaqQuestionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LegacyFAQListViewHolder(binding)
    }

    inner class LegacyFAQListViewHolder(binding: ItemLegacyFaqQuestionsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = itemView.context

        val rowContainer: LinearLayout? = binding.rowContainer
        val contentContainer: ConstraintLayout? = binding.contentContainer
        val answerContainer: LinearLayout? = binding.answerContainer
        val questionText: AppCompatTextView? = binding.questionText
        val arrowIcon: AppCompatImageView? = binding.expandCollapseIcon
    }
}
