/*
 * Shows a bonus offer's detail screen as one RecyclerView list: an offer card (bonus or
 * shop-and-earn), a qualifying-products header, product rows, a footer, and cards for no products
 * or a technical error. getItemViewType maps each DataItem subtype to a view-type number,
 * onCreateViewHolder inflates the matching binding for that number, and onBindViewHolder fills the
 * holder from the item at that position. Header, product and footer numbers come from the
 * SearchResultsAdapter parent; the rest are set here. Taps on product rows, their image button and
 * the bonus card's click target all go to bindItemClickListener. expirationDateHelper must be
 * assigned before any offer card with an expiration date is bound.
 */
package com.welvozo.squishedpea.rewards.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.CardBonusDetailsInfoBinding
import com.welvozo.squishedpea.databinding.CouponProductItemHeaderBinding
import com.welvozo.squishedpea.databinding.CouponProductNoProductMsgCardBinding
import com.welvozo.squishedpea.databinding.ItemProductResultBinding
import com.welvozo.squishedpea.databinding.ProductListItemFooterBinding
import com.welvozo.squishedpea.databinding.QualifyingProductTechnicalErrorMsgCardBinding
import com.welvozo.squishedpea.listing.view.adapter.SearchResultsAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.save.utils.CouponExpirationDateHelper
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.trimmedText
import com.welvozo.squishedpea.utils.extension.formatViewString
import com.welvozo.squishedpea.utils.extension.getStringForView
import com.welvozo.squishedpea.utils.extension.loadImage
import com.welvozo.squishedpea.utils.extension.normalizeWhitespace
import kotlin.math.roundToInt
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class BonusOfferDetailsQualifyingAdapter(
    remoteConfig: RemoteConfig
) : SearchResultsAdapter(remoteConfig) {

    /**
     * Read only while binding an offer card whose expirationDate is non-null, directly and through
     * resolveExpireDays; reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var expirationDateHelper: CouponExpirationDateHelper

    /** The list's differ, as the screen reads its current list through it. */
    val differ: BonusOfferDetailsQualifyingAdapter
        get() = this

    /** Told when a product row, its cart button or the offer card is tapped. */
    var bindItemClickListener: BindItemClickListener? = null

    /**
     * Declared as a fun interface, so a lambda can be assigned to bindItemClickListener.
     */
    fun interface BindItemClickListener {
        /**
         * item is the DataItem bound at that row: a ProductItem for product rows, or a
         * BonusOfferHeader for the bonus card. position is the adapter position at bind time.
         */
        fun onItemClick(item: ProductListViewModel.DataItem, position: Int)
    }

    /** The product row's binding, under the name the row's buttons are read by. */
    private val ProductViewHolder.fullCartScreenCartButtonBinding: ItemProductResultBinding
        get() = binding

    /** Whether products may be substituted; the screen's sort passes it on. */
    var isSubstitutionFeatureEnabled = false

    /** Where the products are shopped, as the product rows' add-to-cart reports it. */
    var storeTag: String? = null
    /**
     * Set together with storeTag through setStoreInfo; storeIdOrDeliveryZip is an empty string
     * until then.
     */
    var serviceType: ServiceType? = null
    var storeIdOrDeliveryZip: String = ""

    /**
     * Only assigns the three fields and does not notify the adapter, so rows already on screen are
     * not rebound.
     */
    fun setStoreInfo(tag: String?, serviceType: ServiceType?, storeIdOrZip: String) {
        storeTag = tag
        this.serviceType = serviceType
        storeIdOrDeliveryZip = storeIdOrZip
    }

    /** Removes the row at [position]. */
    fun removeItem(position: Int) = submitList(currentList.toMutableList().apply { removeAt(position) })

    // View types: 1 header, 3 product, 4 footer, 6 no products, 7 technical error, 8 bonus offer info, 9 shop and earn info
    override fun getItemViewType(position: Int): Int {
        // Out-of-range positions give 0 rather than letting getItem throw.
        if (position !in 0 until itemCount) return 0
        // Only the four offer and message subtypes are numbered here; other items, such as Header,
        // ProductItem and Footer, take their numbers from SearchResultsAdapter. onCreateViewHolder
        // builds only 1, 3, 4, 6, 7, 8 and 9.
        return when (val data = getItem(position)) {
            is ProductListViewModel.DataItem.BonusOfferHeader -> 8
            is ProductListViewModel.DataItem.CouponDetailsNoProducts -> 6
            is ProductListViewModel.DataItem.QualifyingProductsError -> 7
            is ProductListViewModel.DataItem.ShopAndEarnHeader -> 9
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Dispatches on the holder's class. Each branch casts getItem(position) to the subtype that
     * produced its view type, so an item and holder that don't match throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CouponProductHeaderViewHolder -> {
                val item = getItem(position) as ProductListViewModel.DataItem.Header
                // The title is fixed text; the subtitle inserts the header item's title into its
                // string.
                holder.binding.titleText.text = holder.itemView.context.getString(R.string.bonus_offer_qualifying_products_title)
                holder.binding.subtitleText.text = holder.itemView.context.getString(R.string.bonus_offer_qualifying_products_subtitle, item.title)
            }
            is ProductViewHolder -> {
                val item = getItem(position) as ProductListViewModel.DataItem.ProductItem
                // The row is filled by the parent's bindProduct before this screen's changes are
                // applied on top.
                holder.bindProduct(item.productData, item.sectionIndex, item, position)

                // The whole row and its image button report the same item and position to the
                // listener.
                holder.itemView.setOnClickListener {
                    bindItemClickListener?.onItemClick(item, position)
                }

                holder.fullCartScreenCartButtonBinding.imageButton.setOnClickListener {
                    bindItemClickListener?.onItemClick(item, position)
                }

                // Runs after bindProduct and on every bind, so these five coupon and offer
                // controls stay hidden on this screen whatever bindProduct or a recycled row left
                // them as.
                holder.fullCartScreenCartButtonBinding.clippedCouponButton.root.visibility = View.GONE
                holder.fullCartScreenCartButtonBinding.couponButton.root.visibility = View.GONE
                holder.fullCartScreenCartButtonBinding.btnViewAllItemOffers.visibility = View.GONE
                holder.fullCartScreenCartButtonBinding.tvPlpOfferDetails.visibility = View.GONE
                holder.fullCartScreenCartButtonBinding.bmsmButton.root.visibility = View.GONE
            }
            is FooterViewHolder -> {
                val item = getItem(position) as ProductListViewModel.DataItem.Footer
                holder.bindFooter(item)
            }
            is CouponDetailsNoProductsViewHolder -> {
                // The message is formatted with brandCardName from remoteConfig.
                holder.binding.layoutCouponProductsNoProductMsg.visibility = View.VISIBLE
                holder.binding.noProductMsgText.text =
                    holder.binding.noProductMsgText.formatViewString(R.string.coupon_product_no_product_msg, remoteConfig.brandCardName)
            }
            is CardBonusDetailsInfoViewHolder -> {
                val item = getItem(position) as ProductListViewModel.DataItem.BonusOfferHeader
                val offer = item.offer
                // With no offer, nothing in the card is set, including its click listener.
                if (offer != null) {
                    holder.binding.apply {
                        // The gray loading drawable shows until the image loads.
                        Glide.with(root.context)
                            .load(offer.imageUrl)
                            .placeholder(R.drawable.loadinggray)
                            .into(imgCouponDetailsInfo)
                        // Only the title is whitespace-normalized; the subtitle and price are
                        // shown as given.
                        titleText.text = offer.title?.normalizeWhitespace()
                        subtitleText.text = offer.subtitle
                        priceText.text = offer.price

                        val rewardType = offer.rewardType
                        val targetValue = offer.targetValue

                        // The progress area is shown only when both rewardType and targetValue are
                        // present.
                        if (rewardType != null && targetValue != null) {
                            layoutProgressBarDetails.visibility = View.VISIBLE

                            val context = root.context
                            // A missing currentValue counts as 0.
                            val currentValue = offer.currentValue?.toInt() ?: 0

                            // The text is chosen by substring in rewardType. "Dollars" is checked
                            // first, so a type containing both words uses the dollars text;
                            // "Items" also passes rewardType into its string; any other type gives
                            // empty text. Example: targetValue 49.6 and currentValue 12 format as
                            // (50, 12).
                            val trackerText = when {
                                rewardType.contains("Dollars", ignoreCase = true) -> {
                                    context.getString(R.string.reward_tracker_text_dollars)
                                        .format(targetValue.roundToInt(), currentValue)
                                }
                                rewardType.contains("Items", ignoreCase = true) -> {
                                    context.getString(R.string.reward_tracker_text_items)
                                        .format(targetValue.roundToInt(), currentValue, rewardType)
                                }
                                else -> {
                                    ""
                                }
                            }

                            progressText.text = trackerText

                            bonusOfferProgressBar.apply {
                                visibility = View.VISIBLE
                                // Continuing the example, the bar runs to 50 with 12 filled.
                                max = targetValue.roundToInt()
                                progress = currentValue
                            }
                        } else {
                            // Hides the whole progress layout, not just the bar.
                            layoutProgressBarDetails.isGone = true
                        }

                        val expirationDate = offer.expirationDate
                        // With no expiration date, the expiration text, alert and card
                        // contentDescription are left as they were.
                        if (expirationDate != null) {
                            val formattedDate = expirationDateHelper.formatExpirationDate(expirationDate)
                            val dateText = root.context.getString(R.string.coupon_expires_on_prefix, formattedDate)
                            expirationText.text = dateText

                            // Reads the expiration text back from the view, trimmed, for use in
                            // the spoken description.
                            val dateStr = expirationText.text.trimmedText()
                            val expireDays = resolveExpireDays(expirationDate)

                            tvCouponDetailsExpirationAlert.visibility = View.VISIBLE
                            // The visible alert and the spoken suffix are chosen together.
                            // FullDate hides the alert and adds an empty suffix.
                            val appendText = when (expireDays) {
                                is CouponExpirationDateHelper.ExpireDays.Today -> {
                                    tvCouponDetailsExpirationAlert.text = root.context.getString(R.string.coupon_expires_today)
                                    root.context.getString(R.string.coupon_expiration_today_cd)
                                }

                                is CouponExpirationDateHelper.ExpireDays.Tomorrow -> {
                                    tvCouponDetailsExpirationAlert.text = root.context.getString(R.string.coupon_expires_tomorrow)
                                    root.context.getString(R.string.coupon_expiration_tomorrow_cd)
                                }

                                is CouponExpirationDateHelper.ExpireDays.XDays -> {
                                    tvCouponDetailsExpirationAlert.text = root.context.getString(R.string.coupon_expires_in_days, expireDays.days)
                                    root.context.getString(R.string.coupon_expiration_days_cd, expireDays.days)
                                }

                                is CouponExpirationDateHelper.ExpireDays.FullDate -> {
                                    tvCouponDetailsExpirationAlert.visibility = View.GONE
                                    ""
                                }
                            }

                            // Joins title, detail, subtitle, the expiration text and the day
                            // suffix. Example: an offer expiring tomorrow ends with the tomorrow
                            // phrase.
                            val contentDescription = "${offer.title}, ${offer.detail} ${offer.subtitle}. $dateStr. $appendText."
                            cardView.contentDescription = contentDescription
                        }

                        // Set only when the offer is present, and reports the BonusOfferHeader
                        // item.
                        clickTarget.setOnClickListener {
                            bindItemClickListener?.onItemClick(item, position)
                        }
                    }
                }
            }
            is QualifyingProductsErrorViewHolder -> {
                // Only visibility is set; the card's text comes from its layout.
                holder.binding.layoutCouponTechnicalErrorMsg.visibility = View.VISIBLE
            }
            is ShopAndEarnOfferViewHolder -> {
                val item = getItem(position) as ProductListViewModel.DataItem.ShopAndEarnHeader
                val offer = item.offer
                if (offer != null) {
                    holder.binding.apply {
                        // Loaded through the loadImage extension with a null second argument,
                        // unlike the bonus card's Glide call with its placeholder.
                        imgCouponDetailsInfo.loadImage(offer.imageUrl, null)
                        headerText.text = offer.headline
                        titleText.text = offer.title
                        pointsText.text = root.context.getString(R.string.shop_and_earn_bonus_points_earnable, offer.points)
                        subtitleText.text = offer.subtitle
                        layoutProgressBarDetails.visibility = View.VISIBLE
                        bonusOfferProgressBar.visibility = View.VISIBLE
                        // The shop button is always hidden on this screen.
                        shopButton.root.visibility = View.GONE

                        val target = offer.targetValue
                        val current = offer.currentValue

                        // A complete offer uses current as both progress and max, so the bar is
                        // full: 300 gives 300 of 300. Otherwise max is the target cut to Int:
                        // current 120 and target 500 give 120 of 500 in both bar and text.
                        when (offer.isComplete) {
                            true -> setProgress(current, current, R.string.progress_recorded_complete)
                            else -> setProgress(current, target?.toInt(), R.string.progress_recorded_fraction)
                        }

                        val expirationDate = offer.expirationDate
                        // Uses the same day classification as the bonus card but builds no
                        // contentDescription. The XDays text is formatted through
                        // formatViewString.
                        if (expirationDate != null) {
                            val formattedDate = expirationDateHelper.formatExpirationDate(expirationDate)
                            expirationText.text = root.context.getString(R.string.card_shop_and_earn_elevate_points_expires, formattedDate)

                            val expireDays = resolveExpireDays(expirationDate)

                            tvCouponDetailsExpirationAlert.visibility = View.VISIBLE
                            when (expireDays) {
                                is CouponExpirationDateHelper.ExpireDays.Today -> {
                                    tvCouponDetailsExpirationAlert.text =
                                        getStringForView(R.string.coupon_expires_today, tvCouponDetailsExpirationAlert)
                                }
                                is CouponExpirationDateHelper.ExpireDays.Tomorrow -> {
                                    tvCouponDetailsExpirationAlert.text =
                                        getStringForView(R.string.coupon_expires_tomorrow, tvCouponDetailsExpirationAlert)
                                }
                                is CouponExpirationDateHelper.ExpireDays.XDays -> {
                                    tvCouponDetailsExpirationAlert.text =
                                        tvCouponDetailsExpirationAlert.formatViewString(R.string.coupon_expires_in_days, expireDays.days)
                                }
                                is CouponExpirationDateHelper.ExpireDays.FullDate -> {
                                    tvCouponDetailsExpirationAlert.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Null values become 0. max is set before progress because ProgressBar caps progress at its
     * current max; the reverse order could cut progress to an older, smaller max.
     */
    private fun CardBonusDetailsInfoBinding.setProgress(progress: Int?, max: Int?, resId: Int) {
        bonusOfferProgressBar.max = max ?: 0

        // The string takes progress and then max, both with nulls shown as 0.
        progressText.text = progressText.context.getString(resId, progress ?: 0, max ?: 0)

        bonusOfferProgressBar.progress = progress ?: 0
    }

    /**
     * Asks the helper for days left: 0 is Today, 1 is Tomorrow, 2 through 6 is XDays with that
     * count, and anything else, 7 or more or negative, is FullDate with the formatted date.
     * Example: 5 gives XDays(5); 7 gives FullDate.
     */
    private fun resolveExpireDays(expirationDate: String): CouponExpirationDateHelper.ExpireDays {
        return when (val daysLeft = expirationDateHelper.daysUntilExpiration(expirationDate)) {
            0 -> {
                CouponExpirationDateHelper.ExpireDays.Today
            }
            1 -> {
                CouponExpirationDateHelper.ExpireDays.Tomorrow
            }
            in 2..< 7 -> {
                CouponExpirationDateHelper.ExpireDays.XDays(daysLeft)
            }
            else -> {
                val dateFormatted = expirationDateHelper.formatExpirationDate(expirationDate)
                CouponExpirationDateHelper.ExpireDays.FullDate(dateFormatted)
            }
        }
    }

    /**
     * Each view-type number gets its own binding. 8 and 9 inflate the same
     * CardBonusDetailsInfoBinding layout but wrap it in different holder classes, so
     * onBindViewHolder can fill them differently.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                CouponProductHeaderViewHolder(
                    CouponProductItemHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            // Product and footer rows cast parent to RecyclerView, so the adapter must be attached
            // to a RecyclerView.
            3 -> {
                ProductViewHolder(
                    ItemProductResultBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent as RecyclerView
                    )
                )
            }

            4 -> {
                FooterViewHolder(
                    ProductListItemFooterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent as RecyclerView
                    )
                )
            }

            6 -> {
                CouponDetailsNoProductsViewHolder(
                    CouponProductNoProductMsgCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            7 -> {
                QualifyingProductsErrorViewHolder(
                    QualifyingProductTechnicalErrorMsgCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            8 -> {
                CardBonusDetailsInfoViewHolder(
                    CardBonusDetailsInfoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            9 -> {
                ShopAndEarnOfferViewHolder(
                    CardBonusDetailsInfoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                // Any number not listed throws, including the 0 that getItemViewType returns for
                // out-of-range positions.
                throw ClassCastException("Unknown viewType $viewType")
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * These holders only keep their binding; onBindViewHolder does all the filling.
     */
    inner class CardBonusDetailsInfoViewHolder(val binding: CardBonusDetailsInfoBinding) : RecyclerView.ViewHolder(binding.root)

    inner class CouponDetailsNoProductsViewHolder(val binding: CouponProductNoProductMsgCardBinding) : RecyclerView.ViewHolder(binding.root)

    inner class CouponProductHeaderViewHolder(val binding: CouponProductItemHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    inner class QualifyingProductsErrorViewHolder(val binding: QualifyingProductTechnicalErrorMsgCardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Uses the same binding class as CardBonusDetailsInfoViewHolder; the separate class lets
     * onBindViewHolder tell shop-and-earn cards from bonus cards.
     */
    inner class ShopAndEarnOfferViewHolder(val binding: CardBonusDetailsInfoBinding) : RecyclerView.ViewHolder(binding.root)
}
