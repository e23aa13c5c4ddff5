/*
 * Lists FAQ questions in a RecyclerView where at most one row is open at a time, tracked by
 * expandedPosition (-1 when none is open). Binding the open row fetches the answer string array
 * from resources, inflates the answer at the same index into the row and logs an analytics click.
 * Other rows are collapsed. Tapping a row toggles expandedPosition and notifies the old and new
 * rows so both rebind. Questions and answers are paired only by index, so the answer array needs
 * at least as many entries as questionList.
 */
package com.welvozo.squishedpea.rewards.view.adapter

import com.welvozo.squishedpea.rewards.helper.RewardsAnalyticsHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.databinding.ItemRewardsUnauthenticatedQuestionsBinding
import com.welvozo.squishedpea.rewards.data.UnauthenticatedFAQAnswers
import com.welvozo.squishedpea.rewards.data.UnauthenticatedFAQQuestions
import com.welvozo.squishedpea.utils.nonNull
import kotlin.jvm.functions.Function0

class RewardsUnauthenticatedFAQAdapter(
    private val questions: UnauthenticatedFAQQuestions
) : RecyclerView.Adapter<RewardsUnauthenticatedFAQAdapter.UnauthenticatedFAQListViewHolder>() {

    /**
     * Index of the open row, or -1 for none; only the click listener changes it.
     */
    var expandedPosition = -1

    var callback: Function0<Unit>? = null

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount() =
        // Return the size of your dataset (invoked by the layout manager) - size of the String List
        questions.questionList.size

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnauthenticatedFAQListViewHolder {

        val view =
            ItemRewardsUnauthenticatedQuestionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UnauthenticatedFAQListViewHolder(view)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: UnauthenticatedFAQListViewHolder, position: Int) {

        val item = questions.questionList[position]

        // Set item views based on your views and data model
        holder.questionText?.text = item

        // Uses the holder's absolute position rather than the position parameter to decide whether
        // this row is the open one.
        val isExpanded = holder.absoluteAdapterPosition == expandedPosition

        holder.answerContainer?.visibility = if (isExpanded) View.VISIBLE else View.GONE
        holder.detailLayout?.isActivated = isExpanded

        if (isExpanded) {
            // Open rows turn the icon to 180 degrees; collapsed rows use 360, which looks the same
            // as 0.
            holder.expandIcon?.rotation = expandedDegree
            val context = holder.itemView.context
            val pos = expandedPosition
            // The answer is read at expandedPosition, so opening row 2 shows answers[2]; an array
            // shorter than the question list throws here.
            val answers = context.resources.getStringArray(R.array.user_unauthenticated_FAQ_answers).toList()
            val faqAnswers = UnauthenticatedFAQAnswers()
            faqAnswers.answerList = answers

            // Holders are reused, so old answer views are cleared first; otherwise answers would
            // pile up in the container.
            holder.answerContainer?.removeAllViews()
            val faqLayout: View = LayoutInflater.from(context).inflate(R.layout.item_rewards_unauthenticated_answer, null,)
            faqLayout.findViewById<TextView>(R.id.answerTv)?.text = answers[pos] ?: ""
            holder.answerContainer?.addView(faqLayout)

            // Runs every time the open row is bound, not only on the tap, so rebinding it (for
            // example, scrolling it back into view) logs again.
            RewardsAnalyticsHelper.logClick(
                click_name = holder.questionText?.text.nonNull(),
                click_id = holder.questionText?.text.nonNull(),
                page_name = "rewards tab - not signed in",
                click_type = "rewards FAQ expand"
            )
        } else {
            holder.expandIcon?.rotation = defaultState
        }

        holder.clickArea?.setOnClickListener {

            // isExpanded is fixed at bind time; this stays correct because every toggle calls
            // notifyItemChanged, which rebinds the row and sets a new listener.
            val previouslyExpandedPosition = expandedPosition

            // Collapse the row if it was open, otherwise expand it.
            expandedPosition = if (!isExpanded) {
                holder.absoluteAdapterPosition
            } else {
                -1
            }

            // Example: row 1 open, tap row 3 gives previous 1 and expanded 3, so both rows rebind;
            // tapping row 3 again sets -1 and closes it.
            notifyItemChanged(previouslyExpandedPosition)
            notifyItemChanged(expandedPosition)
        }
    }

    // Binds the data model/views together
    inner class UnauthenticatedFAQListViewHolder(binding: ItemRewardsUnauthenticatedQuestionsBinding) : RecyclerView.ViewHolder(binding.root) {
        val questionText: TextView? = itemView.findViewById(R.id.questionTv)
        val expandIcon: ImageView? = itemView.findViewById(R.id.expandIcon)
        val clickArea: LinearLayout? = itemView.findViewById(R.id.clickArea)
        val answerContainer: LinearLayout? = itemView.findViewById(R.id.answerContainer)
        val detailLayout: ConstraintLayout? = itemView.findViewById(R.id.detailLayout)
    }

    companion object {
        const val defaultState = 360f
        const val expandedDegree = 180f
    }

    /**
     * Each position gets its own view type, so a holder made for one row is only recycled for that
     * same row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
