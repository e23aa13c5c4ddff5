/*
 * Renders a coupon details screen as a RecyclerView list: a coupon card, a qualifying-products
 * header, product rows, a footer, and either a no-products card or an error box. getItemViewType
 * turns each list entry into a view-type number, and onCreateViewHolder inflates the matching
 * layout into a holder. onBindViewHolder then picks a branch by holder class and casts the entry
 * at that position to the data kind that type implies. Taps are not handled here; they go out
 * through the nullable callback properties, which the owner sets before rows are bound. The show*
 * flags shape the coupon card, so the owner changes them and then has the card rebound.
 */
package com.welvozo.squishedpea.save.view.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.CardCouponDetailsInfoBinding
import com.welvozo.squishedpea.databinding.CouponNotLoadMsgBoxBinding
import com.welvozo.squishedpea.databinding.CouponProductItemHeaderBinding
import com.welvozo.squishedpea.databinding.CouponProductNoProductMsgCardBinding
import com.welvozo.squishedpea.databinding.ItemProductResultBinding
import com.welvozo.squishedpea.databinding.ProductListItemFooterBinding
import com.welvozo.squishedpea.listing.view.adapter.SearchResultsAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.utils.CouponExpirationDateHelper
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.welvozo.squishedpea.utils.plainText
import com.welvozo.squishedpea.utils.extension.capitalizeLowercase
import com.welvozo.squishedpea.utils.extension.expandAbbreviations
import com.welvozo.squishedpea.utils.extension.formatString
import com.welvozo.squishedpea.utils.extension.formatStringArgs

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Extends SearchResultsAdapter with the given remoteConfig. It adds three coupon view types and
 * still creates and binds the header, product and footer types itself. expirationDateHelper turns
 * the coupon's expiration date into display text and a day count.
 */
@ExperimentalCoroutinesApi
class CouponProductAdapter(
    remoteConfig: RemoteConfig,
    val expirationDateHelper: CouponExpirationDateHelper
) : SearchResultsAdapter(remoteConfig) {

    var onRetryClick: (() -> Unit)? = null

    /**
     * Coupon header, no-products and error entries get their own numbers here. Every other entry
     * takes the base class's number, which must be ITEM_HEADER, ITEM_PRODUCT or ITEM_FOOTER for
     * onCreateViewHolder to build a holder for it.
     */
    override fun getItemViewType(position: Int): Int {
        // The range check means getItem is only called with a valid position; any other position
        // gets 0.
        if (position in 0 until itemCount) {
            when (val item = getItem(position)) {
                is ProductListViewModel.DataItem.CouponHeader -> {
                    return TYPE_COUPON_HEADER
                }

                // These two entries are matched by equality rather than with is, so any entry
                // equal to them takes these types.
                ProductListViewModel.DataItem.CouponDetailsNoProducts -> {
                    return TYPE_COUPON_NO_PRODUCTS
                }

                ProductListViewModel.DataItem.QualifyingProductsError -> {
                    return TYPE_QUALIFYING_PRODUCTS_ERROR
                }

                else -> {
                    return super.getItemViewType(position)
                }
            }
        } else {
            return 0
        }
    }

    /**
     * Branches are chosen by holder class. Each cast below relies on getItemViewType having given
     * this position the type that created the holder; a mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is CouponProductHeaderViewHolder -> {
                // The title line is fixed text, and the header's title is inserted into the
                // subtitle string.
                val header = getItem(position) as ProductListViewModel.DataItem.Header
                holder.binding.apply {
                    titleText.text = holder.itemView.context.getString(R.string.text_coupon_details_qualifying_products)
                    subtitleText.text = holder.itemView.context.getString(R.string.text_coupon_details_qualifying_products_message, header.title)
                }
            }

            is ProductViewHolder -> {
                val productItem = getItem(position) as ProductListViewModel.DataItem.ProductItem

                holder.bindProduct(
                    item = productItem.productData,
                    stockStatus = productItem.stockStatus,
                    productData = productItem,
                    clickPosition = position
                )

                // OnItemClick
                holder.itemView.setOnClickListener {
                    // position is the value captured when this row was bound.
                    onItemClick?.invoke(productItem, position)
                }

                // The content description and listeners are set on every bind because a recycled
                // holder still carries those of its previous row.
                val isRemoveShoppingListState =
                    productItem.shoppingListState is ShoppingListState.RemoveShoppingList

                if (isRemoveShoppingListState) {
                    holder.binding.imageButton.contentDescription =
                        holder.binding.imageButton.context.getString(R.string.text_remove_from_save)
                } else {
                    holder.binding.imageButton.contentDescription =
                        holder.binding.imageButton.context.getString(R.string.text_btn_add_to_list)
                }

                // OnAddTolistClick or OnRemoveTolistClick
                holder.binding.imageButton.setOnClickListener {
                    // Receives the product item and the whole row binding; the coupon card sends
                    // different argument types through this same callback.
                    onAddToListClick?.invoke(
                        productItem,
                        holder.binding
                    )
                }

                // Product rows here never show the coupon, clipped, view-all-offers, offer-details
                // or bmsmButton views. They are hidden on every bind so nothing left visible by
                // the layout or an earlier row shows through.
                holder.binding.clippedCouponButton.root.isVisible = false
                holder.binding.couponButton.root.isVisible = false
                holder.binding.btnViewAllItemOffers.isVisible = false
                holder.binding.tvPlpOfferDetails.isVisible = false
                holder.binding.bmsmButton.root.isVisible = false
            }

            is FooterViewHolder -> {
                val footer = getItem(position) as ProductListViewModel.DataItem.Footer
                holder.bindFooter(footer)
            }

            is CouponHeaderViewHolder -> {
                val header = getItem(position) as ProductListViewModel.DataItem.CouponHeader
                val coupon = header.coupon
                holder.binding.apply {
                    // Glide shows the default banner logo while the image loads and also when the
                    // load fails.
                    Glide.with(holder.binding.root.context)
                        .load(coupon.imageUrl)
                        .placeholder(R.drawable.ic_default_banner_logo)
                        .error(R.drawable.ic_default_banner_logo)
                        .into(productImage)

                    // A null title leaves the text empty.
                    holder.binding.titleText.text = coupon.title?.capitalizeLowercase()
                    brandText.text = coupon.brand.orEmpty()
                    descriptionText.text = coupon.description.orEmpty()

                    // Terms are HTML, and a null value becomes an empty string before parsing; in
                    // that case the terms group is hidden just below.
                    termsText.text = Html.fromHtml(
                        coupon.terms.orEmpty(), Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                    )

                    groupCouponDetailTermCond.isVisible = !coupon.terms.isNullOrEmpty()

                    val isRemoveShoppingListState =
                        header.shoppingListState is ShoppingListState.RemoveShoppingList

                    // The icon and the spoken label both follow shoppingListState, so a change to
                    // one state needs both updated.
                    when (header.shoppingListState) {
                        ShoppingListState.RemoveShoppingList -> {
                            shoppingListButton.setImageResource(R.drawable.ic_relevance_cta)
                        }

                        ShoppingListState.AddShoppingList -> {
                            shoppingListButton.setImageResource(R.drawable.ic_add_to_list_cta)
                        }
                    }

                    if (isRemoveShoppingListState) {
                            shoppingListButton.contentDescription =
                                shoppingListButton.context.getString(R.string.text_remove_from_save)
                        } else {
                            shoppingListButton.contentDescription =
                                shoppingListButton.context.getString(R.string.text_btn_add_to_list)
                    }

                    // Passes the coupon and the button view rather than a product and binding, so
                    // onAddToListClick handlers must tell the two cases apart.
                    shoppingListButton.setOnClickListener {
                        onAddToListClick?.invoke(
                            coupon,
                            holder.binding.shoppingListButton
                        )
                    }

                    // When expirationDate is null this block is skipped. Neither expirationText
                    // nor the alert is set, so both keep what the layout or an earlier bind gave
                    // them.
                    coupon.expirationDate?.let { expirationDate ->
                        expirationText.apply {
                            text = formatStringArgs(
                                R.string.text_coupon_details_expiration_date,
                                expirationDateHelper.formatDate(expirationDate)
                            )
                            // The spoken label is the plain text with abbreviations expanded.
                            contentDescription =
                                text.plainText().expandAbbreviations()
                        }

                        val daysUntilExpired = expirationDateHelper.daysUntil(expirationDate)
                        // For example, 0 gives Today, 1 gives Tomorrow, and 4 gives XDays(4). A
                        // count of 7 or more, or any negative count, falls to FullDate.
                        val expireDays = when (daysUntilExpired) {
                            0 -> CouponExpirationDateHelper.ExpireDays.Today
                            1 -> CouponExpirationDateHelper.ExpireDays.Tomorrow
                            in 2..6 -> CouponExpirationDateHelper.ExpireDays.XDays(daysUntilExpired)
                            else -> {
                                val fullDate = expirationDateHelper.formatDate(expirationDate)
                                CouponExpirationDateHelper.ExpireDays.FullDate(fullDate)
                            }
                        }

                        // The alert is made visible first and hidden again only for FullDate. A
                        // coupon with a week or more left, or already past, therefore shows no
                        // alert.
                        tvCouponDetailsExpirationAlert.apply {
                            isVisible = true
                            when (expireDays) {
                                is CouponExpirationDateHelper.ExpireDays.Today -> text =
                                    formatString(R.string.text_coupon_expires_today_message_view, this)

                                is CouponExpirationDateHelper.ExpireDays.Tomorrow -> text =
                                    formatString(R.string.text_coupon_expires_tomorrow_message_view, this)

                                is CouponExpirationDateHelper.ExpireDays.XDays -> text =
                                    formatStringArgs(R.string.text_coupon_expires_in_days_message_view, expireDays.days)

                                is CouponExpirationDateHelper.ExpireDays.FullDate -> isVisible = false
                            }
                        }
                    }


                    // A clip tap hands the whole holder to the owner, which can change the show*
                    // flags and have the card rebound.
                    couponTileButton.setOnClickListener { onClipCouponClick?.invoke(holder) }
                    // A tap anywhere on the terms group is forwarded to termsText's own click
                    // handling.
                    groupCouponDetailTermCond.setOnClickListener { termsText.performClick() }
                    // The show* flags are adapter-wide values read only in this branch, so
                    // changing them has no visible effect until this card is bound again.
                    tvCouponDetailsCouponClipped.isVisible = showClippedLabel
                    couponClipProgressBar.apply {
                        isVisible = showClipProgress
                        if (showClipProgress) {
                            AccessibilityHelper.postContentDescription(
                                this,
                                context.getString(R.string.show_clip_progress_label)
                            )
                        }
                    }
                    // Each label is the text_button_text string followed by the view's plain text
                    // at bind time. Later changes to that text are not reflected until the next
                    // bind.
                    tvCouponDetailsCouponClipped.contentDescription = tvCouponDetailsCouponClipped.context.getString(R.string.text_button_text) + tvCouponDetailsCouponClipped.text.plainText()
                    alertText.contentDescription = alertText.context.getString(R.string.text_button_text) + alertText.text.plainText()
                    couponTileButton.isVisible = showClipButtonRoot
                    clipButton.isVisible = showClipButton
                    alertText.isVisible = showAlertText

                    // When the clip button is hidden, its top margin is set to zero and its height
                    // to wrap content. requestLayout then makes the changed params take effect.
                    if (!showClipButton) {
                        (clipButton.layoutParams as ConstraintLayout.LayoutParams).also {
                            it.topMargin = DEFAULT_ZERO
                            it.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        }
                        clipButton.requestLayout()
                    }
                }
            }

            is CouponDetailsNoProductsViewHolder -> {
                holder.binding.apply {
                    // The message box is forced visible, and its text includes
                    // remoteConfig.brandCardName.
                    layoutCouponProductsNoProductMsg.visibility = View.VISIBLE
                    noProductMsgText.text = noProductMsgText.formatStringArgs(
                        R.string.text_coupon_products_no_product_message,
                        remoteConfig.brandCardName
                    )
                }
            }

            is QualifyingProductsErrorViewHolder -> {
                holder.binding.apply {
                    // The error box always shows the same image and the technical-issues subtitle.
                    layoutCouponTechnicalIssueBox.visibility = View.VISIBLE
                    errorImage.setImageResource(R.drawable.ispu_ic_technical_issue)
                    errorMessage.text = formatString(R.string.text_technical_issues_subtitle, errorMessage)
                }
            }
        }
    }

    /**
     * Layouts are inflated with attachToRoot false because RecyclerView adds item views itself.
     * Any view type not listed here throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_HEADER -> {
                val binding = CouponProductItemHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CouponProductHeaderViewHolder(binding)
            }

            TYPE_COUPON_HEADER -> return CouponHeaderViewHolder(
                CardCouponDetailsInfoBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.card_coupon_details_info,
                            parent,
                            false
                        )
                )
            )

            ITEM_PRODUCT -> {
                // ITEM_PRODUCT and ITEM_FOOTER cast parent to RecyclerView, so this adapter must
                // only be attached to a RecyclerView.
                val binding = ItemProductResultBinding.inflate(
                    LayoutInflater.from(parent.context), parent as RecyclerView
                )
                ProductViewHolder(binding)
            }

            ITEM_FOOTER -> {
                val binding = ProductListItemFooterBinding.inflate(
                    LayoutInflater.from(parent.context), parent as RecyclerView
                )
                FooterViewHolder(binding)
            }

            TYPE_COUPON_NO_PRODUCTS -> CouponDetailsNoProductsViewHolder(
                CouponProductNoProductMsgCardBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.coupon_product_no_product_msg_card,
                            parent,
                            false
                        )
                )
            )

            TYPE_QUALIFYING_PRODUCTS_ERROR -> QualifyingProductsErrorViewHolder(
                CouponNotLoadMsgBoxBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.coupon_not_load_msg_box,
                            parent,
                            false
                        )
                )
            )

            else -> throw ClassCastException("Unknown viewType ${viewType}")
        }
    }

    /**
     * These holders only keep their binding; all filling happens in onBindViewHolder.
     */
    inner class CouponProductHeaderViewHolder(
        val binding: CouponProductItemHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class CouponDetailsNoProductsViewHolder(
        val binding: CouponProductNoProductMsgCardBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class QualifyingProductsErrorViewHolder(
        val binding: CouponNotLoadMsgBoxBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class CouponHeaderViewHolder(
        val binding: CardCouponDetailsInfoBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Called with the ProductItem and its position when a product row is tapped.
     */
    var onItemClick: ((Any, Int) -> Unit)? = null
    /**
     * The first argument is a ProductItem or the coupon; the second is the row binding or the
     * shopping-list button. Handlers must check types because both are Any.
     */
    var onAddToListClick: ((Any, Any) -> Unit)? = null
    /**
     * Receives the coupon card's holder when its clip area is tapped.
     */
    var onClipCouponClick: ((CouponHeaderViewHolder) -> Unit)? = null
    /**
     * These flags control the coupon card's clip progress, clipped label, alert text, clip area
     * and clip button. By default only the clip area and clip button are shown.
     */
    var showClipProgress: Boolean = false
    var showClippedLabel: Boolean = false
    var showAlertText: Boolean = false
    var showClipButtonRoot: Boolean = true
    var showClipButton: Boolean = true

    /**
     * The view-type numbers must stay distinct, because onCreateViewHolder maps each one to a
     * single layout.
     */
    companion object {
        private const val ITEM_HEADER = 1
        private const val TYPE_COUPON_HEADER = 5
        private const val ITEM_PRODUCT = 3
        private const val ITEM_FOOTER = 4
        private const val TYPE_COUPON_NO_PRODUCTS = 6
        private const val TYPE_QUALIFYING_PRODUCTS_ERROR = 7
        /**
         * DEFAULT_ZERO is the top margin, in pixels, given to a hidden clip button.
         */
        private const val DEFAULT_ZERO: Int = 0
    }
}
