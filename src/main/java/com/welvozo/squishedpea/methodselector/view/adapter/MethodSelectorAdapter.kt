/*
 * Shows a list of selectable methods in a RecyclerView and reports taps by index. Each row shows
 * the title, description and icon of the MethodSelector at its position. Tapping a row's container
 * calls the onItemClick callback with that position.
 */
package com.welvozo.squishedpea.methodselector.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.databinding.FragmentMethodSelectorBottomsheetAdapterBinding
import com.welvozo.squishedpea.methodselector.view.MethodSelector

class MethodSelectorAdapter(
    private val context: Context,
    private val methodSelectorList: ArrayList<MethodSelector>,
) : RecyclerView.Adapter<MethodSelectorAdapter.MethodSelectorListViewViewHolder>()
{
    /**
     * The owner assigns this after construction, and while it is null, taps on rows do nothing.
     */
    var onItemClick: ((Int) -> Unit)? = null

    inner class MethodSelectorListViewViewHolder(binding: FragmentMethodSelectorBottomsheetAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)
    {
        val titleView: TextView = binding.title
        val descriptionView: TextView = binding.description
        val iconView: ImageView = binding.icon
        val container: ConstraintLayout = binding.container
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): MethodSelectorListViewViewHolder
    {
        val binding = FragmentMethodSelectorBottomsheetAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return MethodSelectorListViewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MethodSelectorListViewViewHolder, position: Int)
    {
        val methodSelectorListViewViewHolder = holder

        methodSelectorListViewViewHolder.run{
            titleView.text = methodSelectorList[position].title
            descriptionView.text = methodSelectorList[position].description
            // The icon drawable is loaded from the adapter's own context and set as the view's
            // background.
            iconView.background = ContextCompat.getDrawable(context, methodSelectorList[position].iconRes)
            // The listener captures the position from this bind, so a tap reports the index the
            // row had when it was last bound.
            container.setOnClickListener { onItemClick?.invoke(position) }
        }

    }

    override fun getItemCount(): Int
    {
        return methodSelectorList.size
    }

}
