/*
 * Shows a list of question-and-answer pairs in a RecyclerView, inflating one
 * QuestionsListItemBinding row per pair. onBindViewHolder sets both texts and attaches a click
 * handler to the question. For the first two rows it also turns a phrase in the answer into a link
 * through QuestionsViewHolder.createFAQLink. Tapping that link calls the constructor's onItemClick
 * callback with the row's position, so the caller decides what each link opens.
 */
package com.welvozo.squishedpea.rewards.view

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.QuestionsListItemBinding
import com.welvozo.squishedpea.login.view.ViewClickHandler
import com.welvozo.squishedpea.utils.extension.setSpanIfValid

/**
 * Adapter responsible for bind views and listen their events.
 */
class HowItWorksQuestionsAdapter(private val items: ArrayList<Pair<*, *>>, private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<HowItWorksQuestionsAdapter.QuestionsViewHolder>() {

    /**
     * Declared inner so that the span's onClick can reach the adapter's onItemClick.
     */
    inner class QuestionsViewHolder constructor(public val binding: QuestionsListItemBinding): RecyclerView.ViewHolder(
        binding.getRoot()
    ) {

        /**
         * Makes the link text inside the answer clickable.
         */
        fun createFAQLink(view: AppCompatTextView, text: String, linkText: String, index: Int) {
            // An empty answer leaves the text set by onBindViewHolder untouched and adds no span
            // or movement method.
            if (text.length > 0) {
                val spannableString = SpannableString(text)
                // Finds the first case-sensitive occurrence of linkText. If the phrase is missing
                // this gives -1, and the resulting range is passed to setSpanIfValid as it is.
                val startIndexOfLink: Int = spannableString.indexOf(linkText, 0, false)
                val clickSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onItemClick(index)
                    }

                    // Draws the link span as bold markpro text in the rewards link colour.
                    override fun updateDrawState(paint: TextPaint) {
                        paint.color = ContextCompat.getColor(view.context, R.color.rewards_link)
                        paint.setFakeBoldText(true)
                        val font = Typeface.create(
                            ResourcesCompat.getFont(view.context, R.font.markpro_bold), Typeface.BOLD)
                        paint.setTypeface(font)
                    }
                }
                // This is the exclusive end of the span: for linkText "here" found at index 10,
                // the span covers 10 to 14.
                val res = startIndexOfLink + linkText.length
                spannableString.setSpanIfValid(
                    clickSpan,
                    startIndexOfLink,
                    res,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // LinkMovementMethod is what lets the TextView pass taps on to the ClickableSpan.
                view.setMovementMethod(LinkMovementMethod.getInstance())
                view.setText(spannableString)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionsViewHolder
     {
        val inflater = LayoutInflater.from(parent.context)
        val inflated = QuestionsListItemBinding.inflate(inflater, parent, false)
        return QuestionsViewHolder(inflated)
    }

    override fun onBindViewHolder(
        holder: QuestionsViewHolder, position: Int,
    ) {
        // Both parts of each pair must be CharSequence, and rows 0 and 1 also need the answer to
        // be a String for createFAQLink.
        val item = items.get(position) as Pair<*, *>
        val binding = holder.binding
        binding.tvQuestion.setText(item.first as CharSequence)
        binding.tvAnswer.setText(item.second as CharSequence)
        binding.tvQuestion.setOnClickListener(ViewClickHandler(12, binding))
        // Only positions 0 and 1 get a link, each with its own link phrase from string resources;
        // every other row shows a plain answer.
        when (position) {
            0 -> holder.createFAQLink(
                binding.tvAnswer as AppCompatTextView,
                item.second as String,
                binding.tvAnswer.context.getString(R.string.shop_and_earn_faq_create_account_link),
                position
            )
            1 -> holder.createFAQLink(
                binding.tvAnswer as AppCompatTextView,
                item.second as String,
                binding.tvAnswer.context.getString(R.string.shop_and_earn_faq_website_link),
                position
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
