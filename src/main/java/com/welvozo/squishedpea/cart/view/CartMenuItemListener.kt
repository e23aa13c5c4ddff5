/*
 * Handles popup menu choices for two screens: index 0 serves the cart menu and any other index the
 * shopping-list menu. Cart choices either open an empty-cart confirmation dialog or show the
 * cancel-order confirmation. Shopping-list choices open a clear-list confirmation, select all
 * items, or add all or only the selected products to the cart. Each dialog is inflated from a
 * layout and shown through AlertDialog.Builder, and only then are its button listeners attached
 * with the shown dialog. Every path that does not throw returns true, so the menu event counts as
 * handled.
 */
package com.welvozo.squishedpea.cart.view

import android.view.MenuItem
import android.widget.PopupMenu

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.databinding.LayoutEmptyCartBinding
import com.welvozo.squishedpea.payment.view.DialogDismissClickListener
import com.welvozo.squishedpea.shop.view.ShopViewClickListener
import com.welvozo.squishedpea.shop.view.ShoppingListFragment
import com.welvozo.squishedpea.view.BaseFragment

import java.util.Locale

class CartMenuItemListener(val baseFragment: BaseFragment<*>,
                           private val index: Int
): PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when(index) {
            // Checking PopUp Menu in Cart Screen either clear cart or cancel order.
            0 -> {
                // Fails with ClassCastException if index 0 is used with a fragment other than
                // CartFragment.
                val cartFragment = baseFragment as CartFragment
                when (item.itemId) {
                    R.id.clearCart -> {
                        cartFragment.trackEmptyCart("empty cart intent step 2 empty cart", "")
                        // The layout is inflated without a parent and then bound with its
                        // generated binding, which throws if a required child view is missing.
                        val view = cartFragment.layoutInflater.inflate(R.layout.layout_empty_cart,null)
                        val alertDialog = LayoutEmptyCartBinding.bind(view)

                        // Step 1: Create Dialogue Builder
                        val builder = AlertDialog.Builder(cartFragment.requireActivity())

                        // Step 2: Set custom Layout to Dialogue Builder
                        builder.setView(view)

                        //Step 3: Create AlertDialog
                        val dialog = builder.show()

                        (alertDialog.emptyCartButton).setOnClickListener(CartDialogClickListener(dialog,cartFragment))
                        (alertDialog.cancelButton).setOnClickListener(CartDialogClickListener(cartFragment,dialog))
                    }
                    R.id.menu_cancel_order -> {
                        cartFragment.trackCheckoutIntent("cancel order intent", "",AnalyticsHelper.buildSiteLocation(
                            ScreenName.Cart))

                        // The tracking call above records the cancel intent before the
                        // confirmation dialog opens with true.
                        cartFragment.showCancelOrderConfirmationDialog(true)
                    }

                }
                return true
            }
            else -> {
                val shoppingListFragment = baseFragment as ShoppingListFragment
                when(item.itemId){
                    R.id.clearList -> {
                        val view = shoppingListFragment.layoutInflater.inflate(R.layout.layout_shopping_list_clear_confirmation,null)
                        // missingId follows each lookup, which runs in the order cancel, clear,
                        // group text, so the exception below names the first child that is
                        // missing.
                        var missingId = R.id.cancelButton
                        val cancelButton: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.cancelButton)
                        if (cancelButton != null) {
                            missingId = R.id.clearButton
                            val clearButton: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.clearButton)
                            if (clearButton != null) {
                                missingId = R.id.clearGroupText
                                val clearGroupText: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.clearGroupText)
                                if (clearGroupText != null) {
                                    view as ConstraintLayout

                                    // Step 1: Create Dialogue Builder
                                    val builder = AlertDialog.Builder(shoppingListFragment.requireActivity())

                                    // Step 2: Set custom Layout to Dialogue Builder
                                    builder.setView(view)

                                    //Step 3: Create AlertDialog and show it
                                    val dialog = builder.show()

                                    // The cancel button only closes the dialog. The clear button
                                    // gets ShopViewClickListener with index 4, the dialog and the
                                    // fragment.
                                    cancelButton.setOnClickListener(DialogDismissClickListener(dialog,3))
                                    clearButton.setOnClickListener(ShopViewClickListener(4,dialog,shoppingListFragment))
                                    // Returning here skips the throw, which is reached only when
                                    // one of the three lookups returned null.
                                    return true
                                }
                            }
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }
                    R.id.menuSelectAll -> {
                        // Selection is handed to the view model with no analytics call, unlike the
                        // two add-to-cart items.
                        shoppingListFragment.shoppingListViewModel.selectAllItems()
                    }
                    R.id.menuAddAllToCart -> {
                        val shoppingListViewModel = shoppingListFragment.shoppingListViewModel
                        // allProducts is passed with true here and selectedProducts with false
                        // below; the flag and the product list are the only differences between
                        // the two calls.
                        shoppingListViewModel.addProductsToCart(
                            shoppingListViewModel.allProducts,
                            true
                        )
                        AnalyticsHelper.logClick(
                            ClickAction = "Add All Products to Cart",
                            ClickLabel = "Add All Products to Cart",
                            ClickContent = "Add All Products to Cart",
                            ClickLocation = "Shopping List".lowercase(
                                Locale.ROOT
                            )
                        )
                    }

                    R.id.menuAddSelectedToCart -> {
                        val shoppingListViewModel = shoppingListFragment.shoppingListViewModel
                        shoppingListViewModel.addProductsToCart(
                            shoppingListViewModel.selectedProducts,
                            false
                        )
                        AnalyticsHelper.logClick(
                            ClickAction = "Add Selected Products to Cart",
                            ClickLabel = "Add Selected Products to Cart",
                            ClickContent = "Add Selected Products to Cart",
                            ClickLocation = "Shopping List".lowercase(
                                Locale.ROOT
                            )
                        )
                    }
                }

                // Item IDs that match no branch also reach this return and are reported as
                // handled.
                return true
            }
        }
    }
}
