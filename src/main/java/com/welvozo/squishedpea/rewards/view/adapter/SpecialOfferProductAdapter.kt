/*
 * Binds a special offer's detail list in a RecyclerView: an offer header card, product rows, a
 * loading footer, and a message row for no products or a technical error. The screen changes the
 * list only through the submit, loader, add and remove helpers, which each build a new list from
 * currentList and hand it to submitList. When a header row is bound, it reads availablePoints and
 * the offer's flags to choose the activated, complete, activatable or locked state. It also sets
 * offerLocked and animationPlayed, and fires the callback properties, so the screen should set
 * siteConfig and availablePoints before rows are bound.
 */
package com.welvozo.squishedpea.rewards.view.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.CardSpecialOfferDetailsInfoBinding
import com.welvozo.squishedpea.databinding.CouponProductItemHeaderBinding
import com.welvozo.squishedpea.databinding.CouponProductNoProductMsgCardBinding
import com.welvozo.squishedpea.databinding.ItemProductResultBinding
import com.welvozo.squishedpea.databinding.QualifyingProductTechnicalErrorMsgCardBinding
import com.welvozo.squishedpea.databinding.SpecialOfferItemFooterBinding
import com.welvozo.squishedpea.listing.view.adapter.SearchResultsAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel.DataItem
import com.welvozo.squishedpea.siteconfig.SiteConfig
import com.welvozo.squishedpea.utils.DateTimeFormatter
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Adds offer view types 5, 6 and 7 to the search results adapter and routes each row to a holder
 * class declared at the end of this class.
 */
@ExperimentalCoroutinesApi
class SpecialOfferProductAdapter(config: RemoteConfig) : SearchResultsAdapter(config) {
    /**
     * Read by bindFulfillOnlineText for the brand card name, so it must be assigned before any
     * header reaches the completed or activated state.
     */
    lateinit var siteConfig: SiteConfig

    /**
     * Compared with the offer's required points when the header is bound, to decide whether the
     * activate button is enabled.
     */
    var availablePoints = 0

    /**
     * Within this class it only ever becomes true, so the fade in bindFulfillOnlineText runs at
     * most once unless the screen resets this flag.
     */
    var animationPlayed = false

    /**
     * Fired by the activate button with the holder's current position, and by a card tap with the
     * position it had when bound.
     */
    var onOfferHeaderClick: ((Int, DataItem.SpecialOfferHeader) -> Unit)? = null

    /**
     * Fired at the end of every header bind, after all of the header's views have been set.
     */
    var onHeaderBound: (() -> Unit)? = null

    /**
     * Fired by applyOfferStatus for the complete state, just before onOfferDone.
     */
    var onOfferCompleted: (() -> Unit)? = null

    var onOfferDone: (() -> Unit)? = null

    /** Called with a product row's position and item when its cart button is tapped. */
    var onCartButtonClick: ((Int, DataItem.ProductItem) -> Unit)? = null

    /** Called when the offer in the header is activated, with the header's binding and position. */
    var onOfferActivated: ((CardSpecialOfferDetailsInfoBinding, Int) -> Unit)? = null

    /** The list's differ, as the screen reads its current list through it. */
    val differ: SpecialOfferProductAdapter
        get() = this

    /** Shows [items]: the offer's header first, then the products. */
    fun submitDataItems(items: List<DataItem>) = submitList(items.toList())

    /** Shows or hides the loading footer below the products. */
    fun showLoader(shouldShowLoader: Boolean) {
        // Any existing footer is dropped first, so repeated calls leave at most one footer, and it
        // is always the last row.
        val items = currentList.filterNot { it is DataItem.Footer }
        submitList(if (shouldShowLoader) items + DataItem.Footer(isValid = true) else items)
    }

    /** Shows the error row below the offer's header in place of the products. */
    fun showError(error: Any?) = submitList(currentList.take(1) + DataItem.SpecialProductsApiError)

    /**
     * Adds a page of products: before the current last row when [shouldAddItemsBeforeLastItem],
     * else at the end, with the loading footer when [nextOfferAvailable] says another page follows.
     */
    fun addDataItems(dataItems: MutableList<DataItem>, nextOfferAvailable: Boolean, shouldAddItemsBeforeLastItem: Boolean) {
        // Strips the old footer so new rows never land after it. For example, [Header, P1, P2,
        // Footer] with insert-before-last becomes [Header, P1, new rows, P2].
        val items = currentList.filterNot { it is DataItem.Footer }.toMutableList()
        // With an empty list, the insert point falls back to index 0 even when inserting before
        // the last row was requested.
        val at = if (shouldAddItemsBeforeLastItem && items.isNotEmpty()) items.size - 1 else items.size
        items.addAll(at, dataItems)
        if (nextOfferAvailable) items.add(DataItem.Footer(isValid = true))
        submitList(items)
    }

    /** Removes the row at [position]. */
    fun removeItemAt(position: Int) = submitList(currentList.toMutableList().apply { removeAt(position) })

    /** Called with the offer's id when the user confirms activating it. */
    var onOfferConfirmed: ((String?) -> Unit)? = null

    /** Set when the user's points are too few to activate the offer, so the header shows it locked. */
    var offerLocked = false

    /** Shows the header's "offer complete" state. */
    fun bindCompletedText(binding: CardSpecialOfferDetailsInfoBinding) {
        // Unlike applyOfferStatus, this does not fire onOfferCompleted or onOfferDone. It only
        // switches the labels and shows the fulfilment text.
        binding.txtStandardTileActiveDate.visibility = View.GONE
        binding.tvSpecialOfferActivated.visibility = View.GONE
        binding.tvSpecialOfferCompleted.visibility = View.VISIBLE
        bindFulfillOnlineText(binding)
    }

    /**
     * An out-of-range position yields 0, which onCreateViewHolder has no branch for.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position in 0 until itemCount) {
            when(getItem(position)) {
                is DataItem.SpecialOfferHeader -> 5
                // Matched by equality against the object, not by type, so only that exact item
                // maps to 6.
                DataItem.CouponDetailsNoProducts -> 6
                DataItem.QualifyingProductsError -> 7
                else -> super.getItemViewType(position)
            }
        } else {
            0
        }
    }

    /**
     * Types 1, 3 and 4 are built here alongside this class's 5, 6 and 7. Any other type, including
     * 0, throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        when (viewType) {
            1 -> {
                val binding = CouponProductItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = CouponProductHeaderViewHolder(binding)
            }
            3 -> {
                // This branch casts the parent to RecyclerView, so it requires a RecyclerView
                // host.
                val binding = ItemProductResultBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
                viewHolder = ProductViewHolder(binding)
            }
            4 -> {
                val binding = SpecialOfferItemFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = CouponProductFooterViewHolder(binding)
            }
            5 -> {
                val binding = CardSpecialOfferDetailsInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = SpecialOfferHeaderViewHolder(binding)
            }
            6 -> {
                val noProductItem = CouponProductNoProductMsgCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = SpecialOfferNoProductViewHolder(noProductItem)
            }
            7 -> {
                val errorMsgItem = QualifyingProductTechnicalErrorMsgCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewHolder = SpecialOfferErrorMsgBoxViewHolder(errorMsgItem)
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CouponProductHeaderViewHolder -> {
                // The holder type was chosen from the view type, so this cast holds only if the
                // item at this position is a Header.
                val header = getItem(position) as DataItem.Header

                holder.binding.apply {
                    titleText.text = holder.itemView.context.getString(R.string.products_qualifying_for_discount)
                    subtitleText.text = holder.itemView.context.getString(R.string.products_qualifying_for_discount_based_on_preferences, header.title)
                }
            }
            is SearchResultsAdapter.ProductViewHolder -> {
                val item = getItem(position) as DataItem.ProductItem
                holder.bindProduct(item.product, item.index, item, position)

                holder.itemView.setOnClickListener {
                    // Reads the position at tap time rather than capturing it, so clicks follow
                    // later inserts or removals. NO_POSITION means the row is being removed, and
                    // the tap is dropped.
                    val currentPosition = holder.bindingAdapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) onItemAction?.invoke(currentPosition, item, false, false, null, null, null)
                }
                holder.binding.imageButton.setOnClickListener {
                    val currentPosition = holder.bindingAdapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) onCartButtonClick?.invoke(currentPosition, item)
                }
            }
            is CouponProductFooterViewHolder -> {
                val footer = getItem(position) as DataItem.Footer

                holder.binding.footerText.text = holder.itemView.context.getString(R.string.products_qualifying_for_discount_based_on_preferences, footer.text)
            }
            is SpecialOfferHeaderViewHolder -> {
                val item = getItem(position) as DataItem.SpecialOfferHeader

                // Every view is set on each bind because holders are recycled between header rows.
                with(holder.binding) {
                    Glide.with(root.context)
                        .load(item.offer.imageUrl)
                        .placeholder(R.drawable.item_special_offer_place_holder)
                        .into(offerImage)

                    offerTitle.text = item.offer.title

                    txtStandardTileActiveDate.text = root.context.getString(
                        R.string.valid_until_date_s,
                        item.offer.expiryDate?.let { DateTimeFormatter.convertSpecialOfferDate(it) }
                    )

                    // A null flag counts as false here.
                    val isCompleted = item.offer.isCompleted == true
                    val isActivated = item.offer.isActivated == true

                    // The validity line is hidden only when the offer is both complete and
                    // activated. In every other case it shows the formatted active date.
                    txtOfferValidity.visibility = when {
                        isCompleted && isActivated -> View.INVISIBLE
                        else -> {
                            val activeDateStr = item.offer.activeDate?.let {
                                DateTimeFormatter.convertSpecialOfferDate(it)
                            }

                            txtOfferValidity.text =
                                root.context.getString(R.string.offer_validity_date, activeDateStr)

                            View.VISIBLE
                        }
                    }

                    offerDescription.text = item.offer.description

                    val requiredPoints = item.offer.requiredPoints
                    // Reset on each bind, so it is true only while the most recently bound header
                    // took the locked branch below.
                    offerLocked = false
                    val isOfferActivatingDone =
                        item.offer.isActivated == true && item.offer.isCompleted == true

                    when {
                        isOfferActivatingDone -> {
                            // Setting the flag before applyOfferStatus means its call to
                            // bindFulfillOnlineText finds the flag already true and skips the
                            // fade.
                            animationPlayed = true
                            holder.applyOfferStatus("Offer Complete")
                        }

                        // A null completion flag matches neither this branch nor the one above, so
                        // such an offer falls to the points check.
                        item.offer.isActivated == true && item.offer.isCompleted == false -> {
                            animationPlayed = true
                            holder.applyOfferStatus("Offer Activated")
                        }

                        else -> {
                            // For example, 500 required with 300 available takes the locked
                            // branch, as does a cost of 0 whatever the balance.
                            val points = requiredPoints.toInt()
                            // Activation is possible only for a non-zero cost the user can afford
                            if (points != 0 && availablePoints >= requiredPoints.toInt() && item.offer.isActivated != true) {
                                activateOfferLayout.btnActivate.isEnabled = true
                                imgTransparent.visibility = View.GONE
                                imgNotEnoughPointLock.visibility = View.GONE
                                activateOfferLayout.btnActivate.setOnClickListener {
                                    onOfferHeaderClick?.invoke(holder.bindingAdapterPosition, item)
                                }
                            } else {
                                imgTransparent.visibility = View.VISIBLE
                                imgNotEnoughPointLock.visibility = View.VISIBLE
                                activateOfferLayout.btnActivate.isEnabled = false
                                // The listener from a previous bind is not cleared, but the
                                // disabled button will not fire it.
                                offerLocked = true
                            }
                        }
                    }

                    // Only exactly 1 uses the singular string. Zero and every other value use the
                    // plural.
                    when (requiredPoints.toInt()) {
                        1 -> txtPointsRequired.text =
                            root.context.getString(R.string.points_required_singular, requiredPoints)
                        else -> txtPointsRequired.text =
                            root.context.getString(R.string.points_required_plural, requiredPoints)
                    }

                    onHeaderBound?.invoke()

                    cardLayout.setOnClickListener {
                        // Passes the position captured at bind time, which may be stale after the
                        // list changes, unlike the button above.
                        onOfferHeaderClick?.invoke(position, item)
                    }
                }
            }
            is SpecialOfferNoProductViewHolder -> {
                with(holder) {
                    // Forced visible on each bind, since the layout may start hidden.
                    binding.layoutCouponProductsNoProductMsg.visibility = View.VISIBLE
                    binding.noProductMsgText.text =
                        binding.root.context.getString(R.string.special_offer_details_no_products)
                }
            }
            is SpecialOfferErrorMsgBoxViewHolder -> {
                holder.binding.layoutCouponTechnicalErrorMsg.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the fulfilment line with a coloured span over characters 10 up to 20 (exclusive) of
     * the formatted string, fading it in the first time it is shown.
     */
    internal fun bindFulfillOnlineText(binding: CardSpecialOfferDetailsInfoBinding) {
        binding.txtOfferFulfillOnline.visibility = View.VISIBLE
        binding.txtOfferFulfillOnline.apply {
            val context = binding.root.context

            // Title-cases each space-separated word, e.g. "GOLD CARD" becomes "Gold Card". Runs of
            // spaces give empty words, which are kept, so the spacing is preserved.
            val repName = siteConfig.brand.cardName.split(" ").joinToString(" ") { word ->
                word.lowercase().replaceFirstChar { it.titlecase() }
            }

            val fulfillOnlineText = context.getString(R.string.special_offer_fulfilled_online, repName)

            val spannableText = SpannableString(fulfillOnlineText)

            val startIndex = 10
            val endIndex = 20
            // Both ends of the span are exclusive, so text typed at either edge does not pick up
            // the colour.
            val textColor = ContextCompat.getColor(binding.root.context, R.color.brand_red)

            spannableText.setSpan(
                ForegroundColorSpan(textColor),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            if (!animationPlayed) {
                // Fades from fully transparent to opaque over 800 ms. It is attached through the
                // view's animation property rather than being started explicitly.
                val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
                alphaAnimation.duration = 800
                binding.txtOfferFulfillOnline.animation = alphaAnimation

                animationPlayed = true
            }

            // The text is set on every call, whether or not the fade was attached.
            binding.txtOfferFulfillOnline.text = spannableText
        }
    }

    inner class CouponProductFooterViewHolder(val binding: SpecialOfferItemFooterBinding) : RecyclerView.ViewHolder(binding.root)

    inner class CouponProductHeaderViewHolder(val binding: CouponProductItemHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    inner class SpecialOfferHeaderViewHolder(val binding: CardSpecialOfferDetailsInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /** The adapter this header belongs to. */
        val parentAdapter: SpecialOfferProductAdapter
            get() = this@SpecialOfferProductAdapter

        /**
         * Hides the lock overlay, availability label, activate controls and points icon first, so
         * the status labels replace the purchase UI. Strings other than the two matched here only
         * hide views before the fulfilment text is shown.
         */
        fun applyOfferStatus(offerStatus: String) {
            with(binding) {
                imgTransparent.visibility = View.GONE
                imgNotEnoughPointLock.visibility = View.GONE
                txtStandardTileOfferAvailable.visibility = View.GONE
                activateOfferLayout.layoutActivateOffer.visibility = View.GONE
                imgPointSpecialOffer.visibility = View.GONE

                when {
                    offerStatus == "Offer Activated" -> {
                        txtStandardTileActiveDate.visibility = View.GONE
                        tvSpecialOfferActivated.visibility = View.VISIBLE
                    }
                    offerStatus == "Offer Complete" -> {
                        txtStandardTileActiveDate.visibility = View.GONE
                        tvSpecialOfferCompleted.visibility = View.VISIBLE

                        // Both completion callbacks run on every bind of a complete offer, not
                        // just the first, and always in this order.
                        onOfferCompleted?.invoke()

                        onOfferDone?.invoke()
                    }
                }

                // Runs for both statuses, so activated and completed offers alike show the
                // fulfilment line.
                bindFulfillOnlineText(this)
            }

        }
    }

    inner class SpecialOfferNoProductViewHolder(val binding: CouponProductNoProductMsgCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SpecialOfferErrorMsgBoxViewHolder(val binding: QualifyingProductTechnicalErrorMsgCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object
}
