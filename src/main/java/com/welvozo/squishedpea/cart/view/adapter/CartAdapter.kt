/*
 * Drives the cart screen's RecyclerView. A ListAdapter diffs lists of CartItem rows and gives each
 * of the four row kinds (count summary, section header, product item, removed item) its own view
 * holder. Screen state such as the service type, provider, CMS text and cart details lives in
 * mutable adapter fields that the holders read at bind time, so callers set those fields before
 * they submit or rebind rows. User actions never change the cart here; they go out through
 * nullable callback properties, which do nothing while unset. The constructor stores the remote
 * config in CartUtil, and item rows read their substitution settings back from there.
 */
package com.welvozo.squishedpea.cart.view.adapter

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.cart.data.model.dataclass.SubstitutionPricingModel
import com.welvozo.squishedpea.cart.utils.CartUtil
import com.welvozo.squishedpea.cart.view.SubstituteSelectionDialogFragment
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.common.cms.data.model.CMSResourceBundleData
import com.welvozo.squishedpea.databinding.CartListItemsBinding
import com.welvozo.squishedpea.databinding.CartListItemsCountBinding
import com.welvozo.squishedpea.databinding.CartListItemsHeaderBinding
import com.welvozo.squishedpea.databinding.CartListItemsRemovedBinding
import com.welvozo.squishedpea.fragment.CartDetails
import com.welvozo.squishedpea.listing.data.model.CouponBindData
import com.welvozo.squishedpea.listing.data.model.isQuantityLimitReached
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.type.SubstituteType
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.welvozo.squishedpea.utils.CouponHelper
import com.welvozo.squishedpea.utils.formatSize
import com.welvozo.squishedpea.utils.makeLinks
import com.welvozo.squishedpea.utils.toAccessibleText
import com.welvozo.squishedpea.utils.extension.formatString
import com.welvozo.squishedpea.utils.extension.isValidIndex
import com.welvozo.squishedpea.utils.extension.orZero
import com.welvozo.squishedpea.utils.extension.resolveString
import com.welvozo.squishedpea.utils.extension.toTitleCase
import com.welvozo.squishedpea.utils.extension.withSpan
import com.welvozo.squishedpea.utils.extension.CompareResult
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.Locale

/**
 * Adapter for the cart list. Rows are compared with CartItemDiffCallback, and bind results depend
 * on the public fields below as well as on the row, so changing a field alone does not redraw
 * visible rows until they are rebound.
 */
@ExperimentalCoroutinesApi
class CartAdapter(
    config: RemoteConfig,
    user: User,
    val serviceLocation: ServiceLocation,
    val order: Order
) : ListAdapter<CartItem, RecyclerView.ViewHolder>(CartItemDiffCallback()) {

    // The rows read the substitution feature through CartUtil.remoteConfig, which nothing else sets.
    init { CartUtil.remoteConfig = config }

    /**
     * The cart shown. Modify mode, the subtotal in the count row, the quantity limit check and the
     * substitution text all read it, and null counts as not in modify mode and substitutions not
     * allowed.
     */
    var cartDetails: CartDetails? = null

    // Callbacks
    var onSubstitutionToggled: ((isChecked: Boolean) -> Unit)? = null

    /** The substitution switch's callback under the name the shared check-change handler uses. */
    var onItemCheckedChange: ((isChecked: Boolean) -> Unit)?
        get() = onSubstitutionToggled
        set(value) {
            onSubstitutionToggled = value
        }
    /**
     * Called with the row and its current adapter position, from the accessibility remove action
     * and from a stepper change down to zero or below.
     */
    var onRemoveItem: ((cartItem: CartItem.Item, position: Int) -> Unit)? = null
    /**
     * Called with a copy of the row that already holds the new quantity, an event string
     * ("add_to_cart" or "remove_from_cart"), that quantity and the holder's current position.
     */
    var onQuantityChanged: ((cartItem: CartItem.Item, event: String, quantity: Int, position: Int) -> Unit)? = null
    var onCartEvent: ((event: String, quantity: Int, adapterPosition: Int, updatePharmacy: Int, controlledSubstance: Int) -> Unit)? = null
    var onFerryLinkClick: (() -> Unit)? = null
    var onSecondaryLinkClick: (() -> Unit)? = null
    var onCouponAction: ((coupon: Any, customItemId: Int) -> Unit)? = null
    var onCouponSelected: ((couponClickData: Any) -> Unit)? = null
    /**
     * Coupon ids passed to CouponHelper as the fulfilled coupons when an item row is bound.
     */
    var couponItems: ArrayList<String> = arrayListOf()

    /** The notes written for the rows, keyed by the row's item id. */
    val itemNotes = mutableMapOf<Long, String>()
    /**
     * Passed to CouponHelper as the fulfilled BMSM ids for each item row.
     */
    var couponOffers: ArrayList<String> = arrayListOf()
    /**
     * This flag and the two after it choose the explanatory text in the count row, checked in the
     * order ferry, promo, delivery.
     */
    var showDeliveryInfo = false
    var showFerryInfo = false
    var showPromoInfo = false
    /**
     * Defaults to B, the service type for which the count row and the item rows hide all
     * substitution controls.
     */
    var serviceType: ServiceType = ServiceType.B
    /**
     * Matched by prefix, ignoring case, in the count row's provider line to decide its visibility
     * and the provider name shown.
     */
    var provider: String = ""
    var brandName: String = ""
    /**
     * When the service type's ordinal is 2, this is checked before isRestricted to pick the count
     * row's continue-shopping text.
     */
    var hasSubstitutes = false
    var isRestricted: Boolean = false

    // CMS bundle for substitution text
    var cmsBundle: CMSResourceBundleData? = null

    /**
     * Called by the recommended-substitution button with the row and the choice already
     * preselected for it (a named substitute, best comparable or do not substitute).
     */
    var onSubstituteSelected: ((item: CartItem.Item, data: SubstituteSelectionDialogFragment.SelectedSubstituteData) -> Unit)? = null

    /** A row's substitute tap, with the row's place among the item rows (CartItemClickListener case 0). */
    var onSubstituteClick: ((item: CartItem.Item, position: Int) -> Unit)? = null

    /**
     * Called after a row's allow-substitution checkbox changes; the row's isSubstitutionAllowed
     * has already been set to the new value.
     */
    var onSwitchToggled: ((item: CartItem.Item, isChecked: Boolean) -> Unit)? = null

    /** A row's tap, with its product's id (CartItemClickListener). */
    var onProductTap: ((productId: String) -> Unit)? = null

    // Cart screen events
    var onCheckoutClick: (() -> Unit)? = null
    var onBrowseClick: (() -> Unit)? = null
    var onAddItem: ((item: CartItem.Item, position: Int) -> Unit)? = null
    var onUpdateItem: ((item: CartItem.Item, position: Int) -> Unit)? = null
    var onCouponClick: ((couponId: String, position: Int) -> Unit)? = null
    var onSwapSaveClick: (() -> Unit)? = null
    var onNoteClick: ((item: CartItem.Item, position: Int) -> Unit)? = null
    var onExpiringClick: ((item: CartItem.Item) -> Unit)? = null
    var onSubstitutionClick: (() -> Unit)? = null
    var onProductClick: (() -> Unit)? = null
    var onDeleteItem: ((item: CartItem.Item) -> Unit)? = null

    // List state: the CMS bundle, the count row's title, edit-mode selection and collapsed sections
    var resourceBundleData: CMSResourceBundleData?
        get() = cmsBundle
        set(value) {
            cmsBundle = value
        }
    /**
     * Title text kept for the count row.
     */
    var countTitle: String = ""
    /**
     * Rows picked in modify mode, keyed by item id.
     */
    val selectedItems = mutableMapOf<Long, CartItem.Item>()
    /**
     * Header titles of collapsed sections; isSectionCollapsed matches the exact title text.
     */
    val collapsedSections = mutableSetOf<String>()
    var onCartItemsUpdated: ((items: List<CartDetails.Item?>) -> Unit)? = null

    /** Rows can be selected while the cart is in modify mode. */
    fun isSelectionEnabled(): Boolean = cartDetails?.isModifyMode == true

    /**
     * True only when this exact header text was added to collapsedSections.
     */
    fun isSectionCollapsed(header: String): Boolean = collapsedSections.contains(header)

    // Service and store state, read when rows are bound
    var isPickupAvailable: Boolean = false
    var isDeliveryAvailable: Boolean = false
    var isOrtecZip: Boolean = false
    var isOrtecStore: Boolean = false
    var showSnap: Boolean = false
    var timeSlot: String = ""

    /** The rows currently shown. */
    val cartItems: List<CartItem>
        get() = currentList

    /** Shows [items] again, as a new list so the diff runs. */
    fun updateItems(items: List<CartItem>) {
        // Copying into a new ArrayList gives submitList a different list instance, so a list the
        // caller changed in place is still diffed and not ignored as the same list.
        submitList(ArrayList(items))
    }

    /**
     * Reads from currentList, so position must lie in 0 until itemCount.
     */
    fun getItemAt(position: Int): CartItem = getItem(position)

    /** Shows [items], e.g. the rows with an item put back by its undo. */
    fun submitCartItems(items: List<CartItem>) = updateItems(items)

    /**
     * Takes new cart details and the CMS bundle; the rows are rebuilt (CartListLambda 0) when the
     * details differ from the ones shown. [emptyCartMessage] is passed as the removed section header.
     */
    fun updateCartDetails(details: CartDetails, bundle: CMSResourceBundleData?, emptyCartMessage: String) {
        // The CompareResult holds whether the new details differ from the ones held in
        // cartDetails, so CartListLambda can tell a real change from a repeat of the same details.
        CartListLambda(this, bundle, details, emptyCartMessage, 0).invoke(CompareResult(details != cartDetails, details))
    }

    // resolve substitution text based on service type and cart substitution setting
    fun resolveSubstitutionText(): String {
        val bundle = cmsBundle ?: return ""
        // A null cartDetails counts as substitutions not allowed, so the "substitution" message
        // rather than the "allowed" one is chosen.
        val substitutionsAllowed = cartDetails?.substitutionsAllowed ?: false
        val text = if (CartUtil.isPickupService(serviceType)) {
            if (substitutionsAllowed) bundle.pickupSubstitutionAllowedMessage else bundle.pickupSubstitutionMessage
        } else {
            if (substitutionsAllowed) bundle.deliverySubstitutionAllowedMessage else bundle.deliverySubstitutionMessage
        }
        return text ?: ""
    }

    // updates the already-visible Count item once the CMS bundle arrives
    fun updateCmsBundle(bundle: CMSResourceBundleData?) {
        cmsBundle = bundle
        val idx = currentList.indexOfFirst { it is CartItem.Count }
        // indexOfFirst gives -1 when the list has no Count row, and then nothing is refreshed.
        if (idx.isValidIndex(currentList)) {
            val oldItem = getItem(idx)
            if (oldItem is CartItem.Count) {
                oldItem.substitutionMessage = resolveSubstitutionText()
                notifyItemChanged(idx)
            }
        }
    }

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; 0 is the
     * header row, not a fallback.
     */
    companion object {
        const val defaultViewType = 0
        const val count = 1
        const val item = 2
        const val removed = 3
    }

    val itemIds = arrayListOf<String>()
    val indexByKey = mutableMapOf<Long, String>()
    val substitutionNames = mutableMapOf<Long, String>()

    /**
     * Gives each trimmed name a stable index in insertion order and adds names not seen before.
     * For example, "Milk", then " Eggs ", then "Milk " return 0, 1 and 0.
     */
    fun indexOfName(name: String): Long {
        if (!itemIds.contains(name.trim())) {
            itemIds.add(name.trim())
        }

        return itemIds.indexOf(name.trim()).toLong()
    }

    /** The row at [position], readable by the screens that look rows up by index. */
    public override fun getItem(position: Int): CartItem = super.getItem(position)

    /**
     * The when has no else branch, so the compiler requires these four cases to cover every
     * CartItem subtype, and each row maps to exactly one holder type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CartItem.Count -> count
            is CartItem.Header -> defaultViewType
            is CartItem.Item -> item
            is CartItem.RemovedItem -> removed
        }
    }

    /**
     * Each cast below holds because the holder type was created from the same row's class through
     * getItemViewType and onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolderCount -> {
                val countItem = getItem(position) as CartItem.Count
                // The count row gets the adapter's current screen flags at bind time; changing a
                // flag later only shows once this row is rebound.
                holder.bind(
                    countItem,
                    serviceType,
                    provider,
                    brandName,
                    showDeliveryInfo,
                    showFerryInfo,
                    showPromoInfo,
                    hasSubstitutes,
                    isRestricted,
                )
            }

            is ViewHolderHeader -> {
                val header = getItem(position) as CartItem.Header
                holder.bind(header)
            }

            is ViewHolderItem -> {
                val cartItem = getItem(position) as CartItem.Item
                val resources = holder.itemView.context.resources
                val itemView = holder.itemView
                // The lambda reads the holder's position when the action runs, not the position
                // from bind time.
                ViewCompat.addAccessibilityAction(itemView, resources.getString(R.string.cart_remove_item)) { _, _ ->
                    onRemoveItem?.invoke(cartItem, holder.absoluteAdapterPosition)
                    true
                }
                // Runs after the remove action is added, so the item view gets both the custom
                // action and the helper's delegate.
                AccessibilityHelper.setViewAccessibilityDelegate(itemView, false)
                holder.bind(cartItem, position)
            }

            is ViewHolderRemovedItem -> {
                val removedItem = getItem(position) as CartItem.RemovedItem
                holder.bind(removedItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            defaultViewType -> ViewHolderHeader.from(parent)
            count           -> ViewHolderCount(CartListItemsCountBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            item            -> ViewHolderItem(CartListItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            removed         -> ViewHolderRemovedItem.from(parent)
            else            -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    class ViewHolderHeader(val binding: CartListItemsHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolderHeader {
                return ViewHolderHeader(CartListItemsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }

        fun bind(cartItem: CartItem.Header) {
            binding.chartItemsHeaderTitle.text = cartItem.title
        }
    }

    inner class ViewHolderCount(val binding: CartListItemsCountBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Turns the pickup-details link text inside the given TextView into a link in the rewards
         * link colour that calls onFerryLinkClick.
         */
        private fun bindFerryLink(tvFerry: TextView) {
            tvFerry.makeLinks(
                tvFerry.context.getColor(R.color.rewards_link),
                tvFerry.context.getString(R.string.order_status_pickup_details_link) to View.OnClickListener { onFerryLinkClick?.invoke() },
            )
        }

        /**
         * Builds "rawContentLink linkName" with the cart link text appearance over all of it, plus
         * the link colour from the space through the end. For example, raw "abc" and link "See
         * more" give a colour span over 3 to 12. SPAN_EXCLUSIVE_INCLUSIVE lets text appended at
         * the end take the colour too.
         */
        fun buildExpandableText(
            context: Context,
            rawContentLink: String,
            linkName: String,
        ): SpannableStringBuilder {
            return SpannableStringBuilder().apply {
                withSpan(TextAppearanceSpan(context, R.style.CartLinkTextAppearance)) {
                    append(rawContentLink)
                    append(" ")
                    append(linkName)
                }
                setSpan(ForegroundColorSpan(context.getColor(R.color.rewards_link)), rawContentLink.length, rawContentLink.length + linkName.length + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }

        /**
         * Binds the summary row: the continue-shopping text, the substitution preference switch
         * and logo, the service explanation, the substitution message, the product count and the
         * cart subtotal. Every visibility is set on each bind, because the holder may be reused.
         */
        fun bind(cartItem: CartItem.Count, serviceType: ServiceType, provider: String, brandName: String, showDeliveryInfo: Boolean, showFerryInfo: Boolean, showPromoInfo: Boolean, hasSubstitutes: Boolean, isRestricted: Boolean) {
            // Chosen by the enum constant's declaration position, not its name; positions other
            // than 1 and 2 get the plain continue-shopping text.
            binding.cartListCountContinueShopping.text = when (serviceType.ordinal) {
                1 -> resolveString(R.string.method_title_delivery, binding.root)

                2 -> when {
                    hasSubstitutes -> resolveString(R.string.cart_continue_shopping_substitutes, binding.root)

                    isRestricted -> resolveString(R.string.cart_continue_shopping_restricted, binding.root)

                    else -> resolveString(R.string.cart_continue_shopping_service_2, binding.root)
                }

                else -> resolveString(R.string.cart_continue_shopping, binding.root)
            }

            binding.instantDelivery.visibility = View.VISIBLE
            binding.layoutDelivery.visibility = View.VISIBLE

            // Service type B hides the substitution preference container, the "by" label and the
            // logo together.
            val showSubstitutionPref = serviceType != ServiceType.B
            binding.substitutionPrefContainer.visibility = if (showSubstitutionPref) View.VISIBLE else View.GONE
            binding.tvBy.visibility = if (showSubstitutionPref) View.VISIBLE else View.GONE
            binding.imgLogo.visibility = if (showSubstitutionPref) View.VISIBLE else View.GONE

            // The listener is removed before isChecked is set, so a reused holder does not report
            // the previous row's state or this programmatic check as a user toggle.
            binding.instantDelivery.setOnCheckedChangeListener(null)
            binding.instantDelivery.isChecked = cartItem.substitutionsAllowed
            binding.instantDelivery.setOnCheckedChangeListener { _, isChecked ->
                this@CartAdapter.onSubstitutionToggled?.invoke(isChecked)
            }
            // The sub text shows only for service P with one of the three flags set. The else
            // branch below sets visibility again, so with all three flags off, the provider rule
            // decides instead.
            binding.deliveryOrPickupSubText.visibility = if (serviceType == ServiceType.P && (showDeliveryInfo || showFerryInfo || showPromoInfo)) View.VISIBLE else View.GONE

            when {
                showFerryInfo -> {
                    binding.tvFerryInfo.visibility = View.VISIBLE
                    binding.tvFerryInfo.text = binding.deliveryOrPickupSubText.context.getString(R.string.cart_ferry_info)
                    binding.deliveryOrPickupSubText.text = Html.fromHtml(binding.deliveryOrPickupSubText.context.getString(R.string.cart_ferry_info_text), Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)

                    // The ferry text gets two link passes on the same TextView: the pickup-details
                    // link here and the secondary link just below, each with its own callback.
                    bindFerryLink(binding.deliveryOrPickupSubText)

                    val linkColor = binding.deliveryOrPickupSubText.context.getColor(R.color.rewards_link)
                    val linkText = binding.deliveryOrPickupSubText.context.getString(R.string.cart_ferry_secondary_link)
                    binding.deliveryOrPickupSubText.makeLinks(linkColor, linkText to View.OnClickListener { this@CartAdapter.onSecondaryLinkClick?.invoke() })
                }

                showPromoInfo -> {
                    binding.deliveryOrPickupSubText.text = Html.fromHtml(binding.deliveryOrPickupSubText.context.getString(R.string.cart_promo_info_text), Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)

                    bindFerryLink(binding.deliveryOrPickupSubText)
                }

                showDeliveryInfo -> {
                    binding.deliveryOrPickupSubText.text = Html.fromHtml(binding.deliveryOrPickupSubText.context.getString(R.string.cart_delivery_info_text), Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
                }

                else -> {
                    // With no info flag set, the provider line shows only for service D and a
                    // provider starting with "REEF" or "INSTACART". For example, "instacart-x"
                    // shows "INSTACART" in title case, while "reef" shows "REEF".
                    binding.deliveryOrPickupSubText.visibility = if (serviceType == ServiceType.D && (provider.startsWith("REEF", ignoreCase = true) || provider.startsWith("INSTACART", ignoreCase = true))) View.VISIBLE else View.GONE
                    binding.deliveryOrPickupSubText.text = Html.fromHtml(
                        binding.deliveryOrPickupSubText.context.getString(
                            R.string.cart_delivery_provider_text,
                            brandName,
                            if (provider.startsWith("INSTACART", ignoreCase = true)) {
                                "INSTACART".toTitleCase()
                            } else {
                                provider.uppercase(Locale.ROOT)
                            },
                        ),
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH,
                    )
                }
            }
            binding.subTxtOrderInstruction.text = cartItem.substitutionMessage
            // An empty substitution message hides the instruction line; a blank but non-empty one
            // is shown as set here and skipped by the truncation below.
            binding.subTxtOrderInstruction.visibility = if (cartItem.substitutionMessage.isNotEmpty()) View.VISIBLE else View.GONE

            val productCount = cartItem.productCount
            // Exactly 1 uses the singular string; any other count, 0 included, uses the formatted
            // plural.
            binding.cartListCountProductCount.text = if (productCount == 1) binding.cartListCountProductCount.context.getString(R.string.cart_one_item)
            else binding.cartListCountProductCount.context.getString(R.string.cart_n_items, productCount)
            binding.cartListCountProductCount.contentDescription = binding.cartListCountProductCount.text.toAccessibleText() + itemView.context.getString(R.string.cart_count_suffix)

            binding.cartListCountTotalCost.text = binding.cartListCountTotalCost.context.getString(
                R.string.cart_total_cost,
                this@CartAdapter.cartDetails?.subtotal,
            )

            val substitutionMessage = cartItem.substitutionMessage
            if (!substitutionMessage.isBlank()) {
                // Messages of at most 80 characters show whole; longer ones collapse to a prefix
                // with a "see more" link that a tap switches to the full text with "see less".
                if (substitutionMessage.length <= 80) {
                    binding.subTxtOrderInstruction.text = substitutionMessage
                } else {
                    // cut long text at a space around the 80 character limit
                    val cutIndex = if (substitutionMessage.length > 80) {
                        // Positions of every space. before is the last space below index 80 and
                        // after is the first space above it; a space exactly at 80 counts as
                        // neither.
                        val spaceIndexes = Regex(" ").findAll(substitutionMessage).map { it.range.first }.toList()
                        val before = spaceIndexes.lastOrNull { 80 - it > 0 }
                        val after = spaceIndexes.firstOrNull { 80 - it < 0 }
                        // When both exist, before - 80 is negative and after - 80 positive, so
                        // before wins. Spaces at 70 and 85 cut at 70; with the first space at 90,
                        // the cut is at 90. With no space at all, both are null, the cut is 0 and
                        // the collapsed text is just the link.
                        if (before != null && after != null) {
                            if (before.orZero() - 80 < after.orZero() - 80) before.orZero() else after.orZero()
                        } else {
                            if (before == null) after.orZero() else before.orZero()
                        }
                    } else {
                        substitutionMessage.length
                    }
                    val truncatedText = substitutionMessage.substring(0, cutIndex)
                    val txtSeeMore = binding.subTxtOrderInstruction.context.getString(R.string.cart_see_more)
                    val collapsedText = buildExpandableText(binding.subTxtOrderInstruction.context, truncatedText, txtSeeMore)
                    val expandedText = buildExpandableText(
                        binding.subTxtOrderInstruction.context,
                        substitutionMessage,
                        binding.subTxtOrderInstruction.context.getString(R.string.cart_see_less),
                    )

                    binding.subTxtOrderInstruction.text = collapsedText
                    // The toggle reads the current text to tell which state is shown: text ending
                    // in the "see more" string is collapsed, so a tap expands it, and any other
                    // text collapses it.
                    binding.subTxtOrderInstruction.setOnClickListener {
                        binding.subTxtOrderInstruction.text =
                            if (binding.subTxtOrderInstruction.text.toString().endsWith(txtSeeMore)) expandedText else collapsedText
                    }
                }
            }
        }
    }

    /**
     * Binds one product row: coupons, note link, prices, quantity stepper, image and the
     * substitution controls. It also reports quantity changes back through the adapter's
     * callbacks.
     */
    inner class ViewHolderItem(val binding: CartListItemsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(cartItem: CartItem.Item, position: Int) {
            val adapter = this@CartAdapter

            // binding is passed both as the coupon binding and as the cart item binding, so
            // CouponHelper works on this row's views.
            CouponHelper.bindCouponItem(
                CouponBindData(
                    item = cartItem,
                    fulfilledCouponIds = adapter.couponItems,
                    fulfilledBmsmIds = adapter.couponOffers,
                    couponClickInCart = adapter.onCouponSelected,
                    onCartItemCouponClick = adapter.onCouponAction,
                    position = position,
                    binding = binding,
                    cartItemBinding = binding,
                ),
            )

            val resources = binding.cartListItemsTitle.context.resources
            val product = cartItem.product
            val itemOnSale = product.flags?.onSale == true

            binding.cartListItemsTitle.text = product.name
            // The row's note link (the screen's onNoteClick opens the note sheet): the note written, else "Add note".
            if (cartItem.note == null) cartItem.note = adapter.itemNotes[cartItem.itemId]
            // A null or empty note shows the "add note" text instead.
            binding.tvItemNote.text = cartItem.note?.takeIf { it.isNotEmpty() } ?: resources.getString(R.string.cart_add_note)
            binding.tvItemNote.setOnClickListener { adapter.onNoteClick?.invoke(cartItem, position) }
            binding.cartListItemsPricePerUnit.text = formatSize(product.sizeValue, product.size, product.unitOfMeasure)

            binding.cartProductsItemLayout.contentDescription = resources.getString(R.string.cart_item_description, binding.cartListItemsTitle.text.toString(), binding.cartListItemsPricePerUnit.text.toString())

            val basePrice = product.price
            binding.cartListItemsBasePrice.text = resources.getString(R.string.subs_price, basePrice)

            val regularPrice = product.regularPrice
            // The regular price shows struck in the replaced colour only when the item is flagged
            // on sale and its price differs from the regular price; otherwise only the base price
            // shows, in the sale colour.
            if (basePrice == regularPrice || !itemOnSale) {
                binding.cartListItemsBasePrice.setTextColor(binding.root.context.getColor(R.color.cart_sale_price))
                binding.tvCartRegularPrice.visibility = View.GONE
            } else {
                binding.tvCartRegularPrice.text = resources.getString(R.string.subs_price, regularPrice)
                binding.tvCartRegularPrice.setTextColor(binding.tvCartRegularPrice.context.getColor(R.color.subs_replaced_text))
                binding.cartListItemsBasePrice.setTextColor(binding.root.context.getColor(R.color.rewards_link))
                binding.tvCartRegularPrice.visibility = View.VISIBLE
            }

            // The stepper is reset and given this row's weight settings and quantity before its
            // listener is set, so a reused holder starts from this row's data; a null quantity
            // shows as 0.
            binding.cartProductPrice.resetLoadingState()
            binding.cartProductPrice.variableWeight = product.variableWeight ?: false
            binding.cartProductPrice.weightRange = product.weightRange
            binding.cartProductPrice.quantity = product.quantity ?: 0

            // The stepper's add tap and quantity changes (CartItemListenerSetup, AddToCartCallback).
            binding.cartProductPrice.setOnViewClickListener(
                CartItemListenerSetup(this, binding, binding.root.resources, cartItem, binding.cartProductPrice.isEnabled)
            )

            val image = product.image
            val imageView = binding.cartListItemsImageView
            val largeImage = image.large
            // Loads the large image if present, else the medium one, else the small one; the small
            // one is passed to Glide even when null.
            if (largeImage != null) {
                Glide.with(imageView.context).load(largeImage).into(imageView)
            } else {
                image.medium?.let { Glide.with(imageView.context).load(it).into(imageView) }
                    ?: Glide.with(imageView.context).load(image.small).into(imageView)
            }

            val serviceType = adapter.serviceType
            var showSubstitute = false
            // Substitution shows only when the service type is not B and the remote config has the
            // feature. PICKUP_ONLY also needs service P, and other pricing models need only the
            // feature enabled. For example, PICKUP_ONLY with service D hides the button.
            if (serviceType != ServiceType.B) {
                val featureProductSubstitution = CartUtil.remoteConfig?.featureProductSubstitution
                if (featureProductSubstitution != null) {
                    showSubstitute = if (featureProductSubstitution.pricingModel == SubstitutionPricingModel.PICKUP_ONLY) {
                        serviceType == ServiceType.P && featureProductSubstitution.enabled
                    } else {
                        featureProductSubstitution.enabled
                    }
                }
            }
            binding.substituteButton.visibility = if (showSubstitute) View.VISIBLE else View.GONE

            // Reads back the visibility just set, so this block runs exactly when showSubstitute
            // is true.
            if (binding.substituteButton.visibility == View.VISIBLE) {
                val substitutionNames = adapter.substitutionNames
                val itemId = cartItem.id
                // A row without a substitute name takes the one cached for its id, which keeps a
                // chosen name across rebinding with new row objects. A name found is written back
                // to the cache below.
                if (cartItem.substituteName.isEmpty()) {
                    AccessibilityHelper.setAccessibilityClickDelegate(binding.substituteButton, false)
                    cartItem.substituteName = substitutionNames.getOrDefault(itemId, "")
                }

                val substitutionText: String
                val substitutionPrefered: String
                if (cartItem.substituteName.isNotEmpty()) {
                    AccessibilityHelper.setAccessibilityClickDelegate(binding.substituteButton, true)
                    substitutionNames[itemId] = cartItem.substituteName
                    substitutionText = "${resolveString(2132018904, binding.substituteButton)} ${binding.substituteButton.formatString(2132018570, cartItem.substituteName)}"
                    substitutionPrefered = resources.getString(R.string.cart_substitution_preferred)
                } else {
                    substitutionText = resources.getString(R.string.cart_substitution)
                    substitutionPrefered = resources.getString(R.string.cart_substitution)
                }

                if (substitutionText.isNotEmpty()) {
                    val spannable = SpannableStringBuilder(substitutionText)

                    val color = ContextCompat.getColor(binding.substituteButton.context, R.color.rewards_link)
                    val colorSpan = ForegroundColorSpan(color)

                    // Colours the first occurrence of the preferred label in the button text; if
                    // it is absent, indexOf gives -1 and no span is set. Without a substitute name
                    // both strings are the same, so the whole text is coloured.
                    val startIndex = substitutionText.indexOf(substitutionPrefered)
                    val endIndex = substitutionText.indexOf(substitutionPrefered) + substitutionPrefered.length

                    if (startIndex >= 0) {
                        spannable.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    binding.substituteButton.text = spannable
                }
            }

            // Case 0 sends the substitute tap, with this row, to the adapter's callbacks.
            binding.substituteButton.setOnClickListener(CartItemClickListener(adapter, cartItem, 0))

            // One listener instance serves both the image and the whole row layout, so either tap
            // reports the same row.
            val productTapClickListener = CartItemClickListener(adapter, cartItem, 1)
            binding.cartListItemsImageView.setOnClickListener(productTapClickListener)
            binding.cartProductsItemLayout.setOnClickListener(productTapClickListener)

            // All four substitution controls are hidden first, and then one path turns on its own,
            // so a reused holder keeps nothing from its previous row.
            if (adapter.serviceType != ServiceType.B) {
                binding.tvTogglePickupSubs.visibility = View.GONE
                binding.ivTogglePickupSubsDropdown.visibility = View.GONE
                binding.layoutSubstituteDetails.visibility = View.GONE
                binding.btnSubstitutionRecommended.visibility = View.GONE

                val pricingModel = CartUtil.remoteConfig?.featureProductSubstitution?.pricingModel
                // The recommended button is used when the pricing model is ALL_SERVICES, or when
                // it is PICKUP_ONLY with service P and the service location has recommended
                // substitutes enabled. Every other case, including no config, uses the expandable
                // checkbox section.
                val useRecommendedSubstitution = pricingModel == SubstitutionPricingModel.ALL_SERVICES ||
                    (pricingModel == SubstitutionPricingModel.PICKUP_ONLY && adapter.serviceType == ServiceType.P && adapter.serviceLocation.recommendedSubstitutesEnabled)

                if (!useRecommendedSubstitution) {
                    binding.tvTogglePickupSubs.text = binding.root.context.getString(R.string.cart_toggle_substitutes)
                    binding.tvTogglePickupSubs.visibility = View.VISIBLE
                    binding.ivTogglePickupSubsDropdown.visibility = View.VISIBLE
                    // Expansion is stored on the row object, so a rebind restores the open or
                    // closed state and the matching arrow icon.
                    binding.layoutSubstituteDetails.visibility = if (cartItem.isSubstituteExpanded) View.VISIBLE else View.GONE
                    binding.ivTogglePickupSubsDropdown.setImageResource(if (binding.layoutSubstituteDetails.visibility == View.VISIBLE) R.drawable.ic_cart_subs_collapse else R.drawable.ic_cart_subs_expand)
                    binding.substituteLoader.root.visibility = View.GONE

                    val checkBox = binding.cbAllowSubstitution
                    checkBox.visibility = View.VISIBLE
                    // The listener is cleared before isChecked is set, so binding this row does
                    // not call onSwitchToggled.
                    checkBox.setOnCheckedChangeListener(null)
                    checkBox.isChecked = cartItem.isSubstitutionAllowed

                    // Substitute details show only when the row has a substitute that is
                    // available; otherwise the "similar product" text takes their place.
                    if (cartItem.hasSubstitute && cartItem.isSubstituteAvailable) {
                        binding.layoutSubstituteProductDetails.visibility = View.VISIBLE
                        binding.tvSubstituteSimilarProduct.visibility = View.GONE
                        val substitute = product.substitute
                        val substituteImage = substitute?.image?.url
                        Glide.with(binding.ivSubstituteProduct.context).load(substituteImage).into(binding.ivSubstituteProduct)
                        binding.tvSubstituteProductName.text = substitute?.name ?: ""
                        binding.tvSubstituteProductSize.text = substitute?.size ?: ""
                    } else {
                        binding.layoutSubstituteProductDetails.visibility = View.GONE
                        binding.tvSubstituteSimilarProduct.visibility = View.VISIBLE
                        binding.tvSubstituteSimilarProduct.text = binding.root.context.getString(R.string.cart_substitute_similar_product)
                    }

                    // The row is updated before the callback runs, so the callback sees the new
                    // isSubstitutionAllowed value.
                    checkBox.setOnCheckedChangeListener { _, isChecked ->
                        cartItem.isSubstitutionAllowed = isChecked
                        adapter.onSwitchToggled?.invoke(cartItem, isChecked)
                    }

                    // The toggle flips the flag on the row and updates the views directly, without
                    // a rebind; the label and the arrow share the listener.
                    val toggleClickListener = View.OnClickListener {
                        cartItem.isSubstituteExpanded = !cartItem.isSubstituteExpanded
                        binding.layoutSubstituteDetails.visibility = if (cartItem.isSubstituteExpanded) View.VISIBLE else View.GONE
                        binding.ivTogglePickupSubsDropdown.setImageResource(if (cartItem.isSubstituteExpanded) R.drawable.ic_cart_subs_collapse else R.drawable.ic_cart_subs_expand)
                    }
                    binding.tvTogglePickupSubs.setOnClickListener(toggleClickListener)
                    binding.ivTogglePickupSubsDropdown.setOnClickListener(toggleClickListener)
                } else {
                    val recommendedButton = binding.btnSubstitutionRecommended
                    recommendedButton.visibility = View.VISIBLE
                    val label = resolveString(R.string.cart_substitution_label, recommendedButton)

                    val substituteLabel: String
                    val selectedData: SubstituteSelectionDialogFragment.SelectedSubstituteData
                    // Chooses the preselected choice: a named user substitution (with its product
                    // id, or "" if that is null), else best comparable when substitution is
                    // allowed, else do not substitute. A null substitutionAllowed counts as not
                    // allowed.
                    if (product.substitutionAllowed == true) {
                        val userSubstitution = product.userSubstitution
                        val userSubstituteName = userSubstitution?.name
                        if (userSubstitution != null && userSubstituteName != null) {
                            substituteLabel = userSubstituteName
                            selectedData = SubstituteSelectionDialogFragment.SelectedSubstituteData(
                                userSubstitution.productId ?: "",
                                SubstituteType.RECOMMENDED_SUBSTITUTE,
                            )
                        } else {
                            substituteLabel = resolveString(R.string.cart_best_comparable, recommendedButton)
                            selectedData = SubstituteSelectionDialogFragment.SelectedSubstituteData("", SubstituteType.BEST_COMPARABLE)
                        }
                    } else {
                        substituteLabel = resolveString(R.string.cart_do_not_substitute, recommendedButton)
                        selectedData = SubstituteSelectionDialogFragment.SelectedSubstituteData("", SubstituteType.DO_NOT_SUBSTITUTE)
                    }

                    val buttonText = recommendedButton.formatString(R.string.cart_substitution_button, label, substituteLabel)
                    if (buttonText.isNotEmpty()) {
                        val spannable = SpannableStringBuilder(buttonText)
                        val color = ContextCompat.getColor(recommendedButton.context, R.color.rewards_link)
                        val colorSpan = ForegroundColorSpan(color)
                        // Colours the first occurrence of the label inside the formatted button
                        // text; with no match, no span is set.
                        val startIndex = buttonText.indexOf(label)
                        val endIndex = buttonText.indexOf(label) + label.length
                        if (startIndex >= 0) {
                            spannable.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        recommendedButton.text = spannable
                    }

                    recommendedButton.setOnClickListener { adapter.onSubstituteSelected?.invoke(cartItem, selectedData) }
                    AccessibilityHelper.setAccessibilityClickDelegate(recommendedButton, false)
                }
            } else {
                binding.tvTogglePickupSubs.visibility = View.GONE
                binding.ivTogglePickupSubsDropdown.visibility = View.GONE
                binding.layoutSubstituteDetails.visibility = View.GONE
                binding.btnSubstitutionRecommended.visibility = View.GONE
            }
        }

        /**
         * Turns a stepper result into a callback. An add is reported only while the cart's
         * quantity limit for the product is not reached, and it is otherwise dropped. A decrease
         * to 0 or below removes the item, and a decrease to 1 or more is reported as
         * "remove_from_cart". The position is read when the change runs.
         */
        fun handleQuantityChange(cartItem: CartItem.Item, quantity: Int, add: Boolean) {
            val adapter = this@CartAdapter
            if (add) {
                if (!adapter.cartDetails.isQuantityLimitReached(cartItem.product.productId)) {
                    // The copy carries the new quantity, so the bound row object keeps its old
                    // quantity until the list is resubmitted.
                    val updatedItem = cartItem.copy()
                    updatedItem.quantity = quantity
                    adapter.onQuantityChanged?.invoke(updatedItem, "add_to_cart", quantity, absoluteAdapterPosition)
                }
            } else if (quantity == 0) {
                adapter.onRemoveItem?.invoke(cartItem, absoluteAdapterPosition)
            } else {
                val updatedItem = cartItem.copy()
                updatedItem.quantity = quantity
                if (quantity >= 1) {
                    adapter.onQuantityChanged?.invoke(updatedItem, "remove_from_cart", quantity, absoluteAdapterPosition)
                } else {
                    adapter.onRemoveItem?.invoke(cartItem, absoluteAdapterPosition)
                }
            }
        }
    }

    /**
     * Binds a removed product's name, size and large image.
     */
    class ViewHolderRemovedItem(val binding: CartListItemsRemovedBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolderRemovedItem {
                return ViewHolderRemovedItem(CartListItemsRemovedBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }

        fun bind(removed: CartItem.RemovedItem) {
            val data = removed.product
            binding.txtCartProductsSaveForLaterTitle.text = data.name
            binding.txtCartProductsSaveForLaterQuantity.text = formatSize(data.sizeValue, data.size, data.unitOfMeasure)
            val imageItem = data.image.large
            if (imageItem != null) {
                Glide.with(binding.imgProductImage.context)
                    .load(imageItem)
                    .into(binding.imgProductImage)
            } else {
                // Without a large image, the image view is cleared, so a reused holder does not
                // keep the previous product's picture.
                Glide.with(binding.imgProductImage.context).clear(binding.imgProductImage)
            }
        }
    }
}
