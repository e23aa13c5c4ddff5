/*
 * Routes a click on a list row, chip or scanner sheet to one of nineteen handlers chosen by the
 * integer kind. The caller packs three untyped objects (target, source, extra) and a position into
 * the dispatcher, and each branch casts them to the exact types it expects. Most branches look at
 * an item's ShoppingListState, swap a shopping-list icon, then call a nullable callback owned by
 * the adapter or dialog. Other branches flip consent status, track analytics or update the
 * selection state of an adapter. The caller must match kind to the argument types, or the first
 * cast in that branch throws ClassCastException.
 */
package app.click

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tasks.consent.center.ui.adapter.ConsentAdapter
import app.tasks.consent.center.ui.adapter.OtpDetailsAdapter
import app.tasks.consent.center.ui.model.ConsentGroup
import app.tasks.consent.center.ui.model.ConsentOption
import app.tasks.consent.center.ui.model.ConsentSection
import app.tasks.consent.center.ui.model.ConsentSubgroup
import app.util.AppUtils
import com.google.android.material.chip.Chip
import com.welvozo.squishedpea.CmsContentV2HomeQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.BottomSheetProductScanBinding
import com.welvozo.squishedpea.databinding.ItemPdpSponsoredProductBinding
import com.welvozo.squishedpea.databinding.ItemPortraitProductResultBinding
import com.welvozo.squishedpea.databinding.ItemPortraitWeeklyAdTileBinding
import com.welvozo.squishedpea.databinding.ItemProductResultBinding
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.home.ui.adapter.CmsLargeTileAdapter
import com.welvozo.squishedpea.home.ui.adapter.CmsSimpleTileAdapter
import com.welvozo.squishedpea.home.ui.adapter.PastPurchaseCarouselAdapter
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.listing.data.model.ProductSponsoredData
import com.welvozo.squishedpea.listing.data.model.ProductYMLData
import com.welvozo.squishedpea.listing.view.ProductBarcodeScannerDialogFragment
import com.welvozo.squishedpea.listing.view.adapter.AllSalesHorizontalAdapter
import com.welvozo.squishedpea.listing.view.adapter.ProductOutOfStockAdapter
import com.welvozo.squishedpea.listing.view.adapter.ProductTypeAdapter
import com.welvozo.squishedpea.listing.view.adapter.SearchResultsAdapter
import com.welvozo.squishedpea.listing.view.adapter.SponsoredProductAdapter
import com.welvozo.squishedpea.listing.view.adapter.YMLProductAdapter
import com.welvozo.squishedpea.listing.viewmodel.ProductListViewModel
import com.welvozo.squishedpea.payment.view.adapter.PaymentMethodsAdapter
import com.welvozo.squishedpea.save.data.model.CouponCarouselItem
import com.welvozo.squishedpea.save.data.model.CouponDataItem
import com.welvozo.squishedpea.save.data.model.ShoppingListState
import com.welvozo.squishedpea.save.view.adapter.CouponListHorizontalAdapter
import com.welvozo.squishedpea.save.view.adapter.CouponProductAdapter
import com.welvozo.squishedpea.save.view.adapter.CouponsListVerticalAdapter
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdItemsAdapter
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdsDetailsQualifyingAdapter
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel
import com.welvozo.squishedpea.shop.helper.ShopAnalyticsHelper
import com.welvozo.squishedpea.shop.view.adapter.PastPurchasesAdapter
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesListViewModel
import com.welvozo.squishedpea.utils.extension.getStringById
import org.json.JSONException
import org.json.JSONObject

/**
 * Click listener shared by several adapters and screens; [kind] selects which handler runs
 * and how [target], [source] and [extra] are interpreted.
 */
class ClickDispatcher(
    val target: Any?,
    val source: Any?,
    val extra: Any?,
    val position: Int,
    val kind: Int
) : View.OnClickListener {

    /**
     * Secondary constructor for adapter-first callers; it only reorders arguments, taking position
     * before extra, into the primary order (target, source, extra, position, kind).
     */
    constructor(target: RecyclerView.Adapter<*>, source: Any?, position: Int, extra: Any?, kind: Int) :
        this(target, source, extra, position, kind)

    /**
     * Fixes kind to 6. The adapter goes into source and the holder into extra, which is the layout
     * branch 6 casts back out.
     */
    constructor(item: ProductListViewModel.DataItem.ProductItem, position: Int, adapter: AllSalesHorizontalAdapter, holder: RecyclerView.ViewHolder) :
        this(item, adapter, holder, position, 6)

    /**
     * Every branch reads its state when the click happens rather than when the listener was built,
     * so a toggle or chip already shows its new checked value here.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The adapter, consent and holder here are cast exactly as they were passed; a
                // mismatch throws before the try block, so only JSON errors are caught.
                val adapter = target as OtpDetailsAdapter
                val consent = source as JSONObject
                val holder = extra as OtpDetailsAdapter.OtpDetailsViewHolder
                try {
                    // getString throws JSONException if "Parent" is missing, and getJSONObject
                    // throws if position is past the end of groups; optString falls back to an
                    // empty id instead of throwing.
                    adapter.updateParentStatus(
                        consent.getString("Parent"),
                        adapter.groups.getJSONObject(position).optString("CustomGroupId", ""),
                        holder.parentSwitch.isChecked,
                        true
                    )
                } catch (e: JSONException) {
                    // A malformed consent or group is logged and dropped; the parent status is
                    // left unchanged and the click has no other effect.
                    AppUtils.logJsonError(e, StringBuilder("Error while updating parent status "), Log.ERROR, "OTPCDetailsAdapter")
                }
            }
            // Consent group toggle: the listener is told the new checked value first, then the
            // local model and the view are updated to match.
            1 -> {
                val adapter = target as ConsentAdapter
                val group = source as ConsentGroup
                val holder = extra as ConsentAdapter.ConsentViewHolder
                // holder.toggle.isChecked already holds the value after the click, so checked
                // means the user just turned the group on.
                adapter.listener.onOptionChanged(group.id, holder.toggle.isChecked)
                if (holder.toggle.isChecked) {
                    // The group stored at position in adapter.groups is updated, not the group
                    // passed in as source; these are expected to be the same item.
                    adapter.markActive(holder.toggle)
                    (adapter.groups[position] as ConsentGroup).status = "ACTIVE"
                    adapter.updateGroupState(holder, group, true)
                } else {
                    // Opting out of a group also forces every option under it to OPT_OUT. Opting
                    // in leaves the options as they are.
                    adapter.markOptOut(holder.toggle)
                    (adapter.groups[position] as ConsentGroup).status = "OPT_OUT"
                    adapter.updateGroupState(holder, group, false)
                    // Each subgroup element is cast to ConsentSubgroup, and any other type throws.
                    // An empty subgroup list skips the loop.
                    for (subgroup in group.subgroups) {
                        for (option in (subgroup as ConsentSubgroup).options) {
                            (option as ConsentOption).status = "OPT_OUT"
                        }
                    }
                    // Sections get the same cascade, so after an opt-out no option in either list
                    // stays ACTIVE.
                    for (section in group.sections) {
                        for (option in (section as ConsentSection).options) {
                            (option as ConsentOption).status = "OPT_OUT"
                        }
                    }
                }
            }
            // Large CMS tile: forwards the title, the carousel and the position to the adapter's
            // tile callback. Nothing happens when that callback is null.
            2 -> {
                val adapter = target as CmsLargeTileAdapter
                val title = source as String
                val carousel = extra as CmsContentV2HomeQuery.HomePageCarousel
                adapter.onTileClick?.invoke(title, carousel, position)
            }
            // Same as kind 2 but for the simple tile adapter, with the same callback signature.
            3 -> {
                val adapter = target as CmsSimpleTileAdapter
                val title = source as String
                val carousel = extra as CmsContentV2HomeQuery.HomePageCarousel
                adapter.onTileClick?.invoke(title, carousel, position)
            }
            // Past-purchase carousel: the icon and the callback both depend on the item's current
            // shopping-list state.
            4 -> {
                val item = target as PastPurchasesListViewModel.DataItem.ProductItem
                val holder = source as RecyclerView.ViewHolder
                val adapter = extra as PastPurchaseCarouselAdapter
                // When the state is RemoveShoppingList the icon changes to ic_add and the product
                // click callback runs. Otherwise the icon changes to ic_remove and the add-to-cart
                // callback runs.
                if (item.shoppingListState is ShoppingListState.RemoveShoppingList) {
                    (holder as PastPurchaseCarouselAdapter.ProductViewHolder).binding.favoriteIcon.setImageResource(R.drawable.ic_add)
                    adapter.productClickListener?.invoke(item.productData, position)
                } else {
                    (holder as PastPurchaseCarouselAdapter.ProductViewHolder).binding.favoriteIcon.setImageResource(R.drawable.ic_remove)
                    adapter.addToCartListener?.invoke(item.productData, position)
                }
            }
            // Barcode scan sheet: the state decides both the image on the sheet's button and which
            // listener on the dialog gets the item.
            5 -> {
                val item = target as ProductListViewModel.DataItem.ProductItem
                val binding = source as BottomSheetProductScanBinding
                val dialog = extra as ProductBarcodeScannerDialogFragment
                // RemoveShoppingList sets ic_add and calls cartAddListener. Any other state sets
                // ic_remove and calls cartRemoveListener.
                if (item.shoppingListState is ShoppingListState.RemoveShoppingList) {
                    binding.imageButton.setImageResource(R.drawable.ic_add)
                    dialog.cartAddListener?.invoke(item, position)
                } else {
                    binding.imageButton.setImageResource(R.drawable.ic_remove)
                    dialog.cartRemoveListener?.invoke(item, position)
                }
            }
            // Product tile in the sales carousel: logs an analytics click, then asks the adapter
            // to open the product by id and position.
            6 -> {
                val item = target as ProductListViewModel.DataItem.ProductItem
                val adapter = source as AllSalesHorizontalAdapter
                val holder = extra as RecyclerView.ViewHolder
                val helper = ShopAnalyticsHelper
                val product = item.product
                val listName = adapter.listName
                val brandName = product.brandName
                // A non-empty brand is formatted as the localized "by" string, a space and the
                // brand, for example "by Acme".
                val formatted = if (brandName.isNullOrEmpty()) {
                    item.product.brandName.toString()
                } else {
                    // getStringById needs a view to resolve the resource, so the holder's itemView
                    // supplies the context.
                    AppUtils.concatTriple(getStringById(R.string.by, holder.itemView), " ", brandName)
                }
                // Tracking runs before navigation, so the click is recorded even if onProductClick
                // is null.
                helper.trackProductClick(product, position, listName, formatted)
                adapter.onProductClick?.invoke(item.product.productId, position)
            }
            // Portrait product result: the icon changes before the callback, so the row shows the
            // new state at once, without waiting for a rebind.
            7 -> {
                val item = target as ProductListViewModel.DataItem.ProductItem
                val binding = source as ItemPortraitProductResultBinding
                val adapter = extra as AllSalesHorizontalAdapter
                // RemoveShoppingList means the item is on the list. The click removes it and shows
                // ic_add; any other state adds it and shows ic_remove.
                if (item.shoppingListState is ShoppingListState.RemoveShoppingList) {
                    binding.favoriteIcon.setImageResource(R.drawable.ic_add)
                    adapter.onRemoveFromList?.invoke(item, position)
                } else {
                    binding.favoriteIcon.setImageResource(R.drawable.ic_remove)
                    adapter.onAddToList?.invoke(item, position)
                }
            }
            // Out-of-stock row: the same add/remove toggle as kind 7, but with the image button on
            // the product result binding.
            8 -> {
                val item = target as ProductListViewModel.DataItem.ProductItem
                val binding = source as ItemProductResultBinding
                val adapter = extra as ProductOutOfStockAdapter
                if (item.shoppingListState is ShoppingListState.RemoveShoppingList) {
                    binding.imageButton.setImageResource(R.drawable.ic_add)
                    adapter.onRemoveFromList?.invoke(item, position)
                } else {
                    binding.imageButton.setImageResource(R.drawable.ic_remove)
                    adapter.onAddToList?.invoke(item, position)
                }
            }
            // Product option chip: the clicked chip is always forced checked, so clicking the
            // current choice cannot uncheck it.
            9 -> {
                val chip = target as Chip
                val option = source as Product.Option?
                val adapter = extra as ProductTypeAdapter
                chip.isChecked = true
                // Ids are compared as strings; a null option or id becomes "null". The rest runs
                // only when the selection actually changes, so repeat clicks on the chosen option
                // do nothing more.
                if (option?.productId.toString() != adapter.selectedOptionId) {
                    adapter.selectedOptionId = option?.productId.toString()
                    // Only the clicked row is refreshed here, and the callback then gets the
                    // option, which may be null.
                    adapter.notifyItemChanged(position)
                    adapter.onOptionClick?.invoke(option)
                }
            }
            // Search result: passes name, category, position, product id and the optional query
            // string to the adapter's result callback. The query may be null.
            10 -> {
                val adapter = target as SearchResultsAdapter
                val data = source as ProductData
                val query = extra as String?
                adapter.onProductResultClick?.invoke(data.name, data.category, position, data.productId, query)
            }
            // Sponsored product card: the usual shopping-list toggle, shown on btnShoppingList.
            11 -> {
                val data = target as ProductSponsoredData
                val binding = source as ItemPdpSponsoredProductBinding
                val adapter = extra as SponsoredProductAdapter
                // The callbacks get the ProductSponsoredData itself, not a list item wrapper.
                if (data.shoppingListState is ShoppingListState.RemoveShoppingList) {
                    binding.btnShoppingList.setImageResource(R.drawable.ic_add)
                    adapter.onRemoveFromList?.invoke(data, position)
                } else {
                    binding.btnShoppingList.setImageResource(R.drawable.ic_remove)
                    adapter.onAddToList?.invoke(data, position)
                }
            }
            // "You may like" card: the same toggle, with the icon reached through the holder's
            // binding.
            12 -> {
                val data = target as ProductYMLData
                val holder = source as YMLProductAdapter.YMLCardViewHolder
                val adapter = extra as YMLProductAdapter
                if (data.shoppingListState is ShoppingListState.RemoveShoppingList) {
                    holder.binding.addShoppingList.setImageResource(R.drawable.ic_add)
                    adapter.onRemoveFromList?.invoke(data, position)
                } else {
                    holder.binding.addShoppingList.setImageResource(R.drawable.ic_remove)
                    adapter.onAddToList?.invoke(data, position)
                }
            }
            // Payment method row: the selection callback always fires, whether or not the digital
            // wallet feature is on.
            13 -> {
                val adapter = target as PaymentMethodsAdapter
                val item = source as PaymentMethodsAdapter.PaymentItem.Item
                val holder = extra as PaymentMethodsAdapter.ViewHolderItem
                adapter.onItemSelected?.invoke(item.item)
                // The radio button and checkedPosition change only when featureDigitalWallet is
                // enabled; when it is off the adapter's selection state stays as it was.
                if (adapter.remoteConfig.featureDigitalWallet) {
                    holder.binding.btnRadio.isChecked = true
                    adapter.checkedPosition = position
                    // Every row is refreshed, not just the clicked one, so each row can rebind
                    // against the new checkedPosition.
                    adapter.notifyDataSetChanged()
                }
            }
            // Horizontal coupon carousel: the holder is cast to the adapter's CouponViewHolder to
            // reach the add/remove button.
            14 -> {
                val item = target as CouponCarouselItem.CouponItem
                val holder = source as RecyclerView.ViewHolder
                val adapter = extra as CouponListHorizontalAdapter
                if (item.shoppingListState is ShoppingListState.RemoveShoppingList) {
                    (holder as CouponListHorizontalAdapter.CouponViewHolder).binding.btnAddRemoveList.setImageResource(R.drawable.ic_add)
                    adapter.onRemoveFromList?.invoke(item, position)
                } else {
                    (holder as CouponListHorizontalAdapter.CouponViewHolder).binding.btnAddRemoveList.setImageResource(R.drawable.ic_remove)
                    adapter.onAddToList?.invoke(item, position)
                }
            }
            // Coupon's product list: the same toggle as kind 8, with the callbacks on
            // CouponProductAdapter.
            15 -> {
                val item = target as ProductListViewModel.DataItem.ProductItem
                val binding = source as ItemProductResultBinding
                val adapter = extra as CouponProductAdapter
                if (item.shoppingListState is ShoppingListState.RemoveShoppingList) {
                    binding.imageButton.setImageResource(R.drawable.ic_add)
                    adapter.onRemoveFromList?.invoke(item, position)
                } else {
                    binding.imageButton.setImageResource(R.drawable.ic_remove)
                    adapter.onAddToList?.invoke(item, position)
                }
            }
            // Vertical coupon list: the holder is cast to that adapter's CouponViewHolder, and the
            // toggle uses shoppingListButton.
            16 -> {
                val item = target as CouponDataItem.CouponItem
                val holder = source as RecyclerView.ViewHolder
                val adapter = extra as CouponsListVerticalAdapter
                if (item.shoppingListState is ShoppingListState.RemoveShoppingList) {
                    (holder as CouponsListVerticalAdapter.CouponViewHolder).binding.shoppingListButton.setImageResource(R.drawable.ic_add)
                    adapter.onRemoveFromList?.invoke(item, position)
                } else {
                    (holder as CouponsListVerticalAdapter.CouponViewHolder).binding.shoppingListButton.setImageResource(R.drawable.ic_remove)
                    adapter.onAddToList?.invoke(item, position)
                }
            }
            // Weekly ad tile: the state check uses equality instead of a type check, and the field
            // is stateShoppingList.
            17 -> {
                val items = target as StorefrontViewModel.DataItem.WeeklyAdItems
                val binding = source as ItemPortraitWeeklyAdTileBinding
                val adapter = extra as WeeklyAdItemsAdapter
                if (items.stateShoppingList == ShoppingListState.RemoveShoppingList) {
                    binding.imgShoppingList.setImageResource(R.drawable.ic_add)
                    // The callbacks get a Pair of the product id as a string and the position, for
                    // example ("123", 4), not the item.
                    adapter.onRemoveFromList?.invoke(Pair(items.product.productId.toString(), position))
                } else {
                    binding.imgShoppingList.setImageResource(R.drawable.ic_remove)
                    adapter.onAddToList?.invoke(Pair(items.product.productId.toString(), position))
                }
            }
            // Weekly ad qualifying products: the holder is cast to SearchResultsAdapter's
            // ProductViewHolder, so this adapter must supply that holder type.
            18 -> {
                val item = target as ProductListViewModel.DataItem.ProductItem
                val holder = source as RecyclerView.ViewHolder
                val adapter = extra as WeeklyAdsDetailsQualifyingAdapter
                if (item.shoppingListState is ShoppingListState.RemoveShoppingList) {
                    (holder as SearchResultsAdapter.ProductViewHolder).binding.imageButton.setImageResource(R.drawable.ic_add)
                    adapter.onRemoveFromList?.invoke(item, position)
                } else {
                    (holder as SearchResultsAdapter.ProductViewHolder).binding.imageButton.setImageResource(R.drawable.ic_remove)
                    adapter.onAddToList?.invoke(item, position)
                }
            }
            else -> {
                // Any kind outside 0..18, negative values included, falls here and is handled as a
                // past-purchases row.
                val item = target as PastPurchasesListViewModel.DataItem.ProductItem
                val binding = source as ItemProductResultBinding
                val adapter = extra as PastPurchasesAdapter
                // The same toggle: RemoveShoppingList shows ic_add and removes, and any other
                // state shows ic_remove and adds.
                if (item.shoppingListState is ShoppingListState.RemoveShoppingList) {
                    binding.imageButton.setImageResource(R.drawable.ic_add)
                    adapter.onRemoveFromList?.invoke(item, position)
                } else {
                    binding.imageButton.setImageResource(R.drawable.ic_remove)
                    adapter.onAddToList?.invoke(item, position)
                }
            }
        }
    }
}
