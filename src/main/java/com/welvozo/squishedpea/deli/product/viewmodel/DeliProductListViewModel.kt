/*
 * Runs a deli product search for the user's selected store and publishes progress and result as a
 * ListState in state. search records the query among the recent searches, reads the store from its
 * preference JSON and sets Loading. It then queries the server in viewModelScope and ends in
 * Loaded, Empty or Error. addToCart writes straight to the shared DeliCart and changes no state.
 */
package com.welvozo.squishedpea.deli.product.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.google.gson.Gson
import com.welvozo.squishedpea.GetProductsQuery
import com.welvozo.squishedpea.deli.cart.data.local.DeliCart
import com.welvozo.squishedpea.deli.model.dataclass.Store
import com.welvozo.squishedpea.deli.search.viewmodel.DeliSearchViewModel
import com.welvozo.squishedpea.fragment.Product
import com.welvozo.squishedpea.utils.sharedpreference.LiveSharedPreferences
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The deli's products at the user's deli store: those matching a searched text (kept among the
 * recent searches), or all of them, or only those on special.
 */
class DeliProductListViewModel(
    private val serverClient: ApolloClient,
    private val liveSharedPreferences: LiveSharedPreferences,
    private val deliCart: DeliCart
) : ViewModel() {

    /**
     * Error and Loaded carry data; Loading and Empty are singletons, compared by identity in the
     * fragment's when.
     */
    sealed class ListState {
        object Loading : ListState()
        data class Loaded(val products: List<Product>) : ListState()
        object Empty : ListState()
        data class Error(val message: String?) : ListState()
    }

    private val mutableState = MutableLiveData<ListState>()

    val state: LiveData<ListState> = mutableState

    /** Searches the deli store's deli products for [query] (all of them for none); [showSpecials] keeps those on sale. */
    fun search(query: String?, showSpecials: Boolean) {
        // A null query records nothing, and addRecentSearch itself drops blank text.
        query?.let { DeliSearchViewModel.addRecentSearch(liveSharedPreferences, it) }
        // With no saved store, or a store without an id, the store id sent is empty.
        val storeNumber = liveSharedPreferences.sharedPreferences.getString("UserSelectedStore", null)
            ?.let { Gson().fromJson(it, Store::class.java) }?.id.orEmpty()
        mutableState.value = ListState.Loading
        viewModelScope.launch {
            try {
                // At most the first 30 products are requested; the specials flag switches the
                // filter from "deli" to "deli,specials", and a null query sends empty keywords.
                val response = serverClient.query(
                    GetProductsQuery(
                        filter = if (showSpecials) "deli,specials" else "deli",
                        includeSponsors = false,
                        keywords = query.orEmpty(),
                        limit = 30,
                        serviceLocationId = storeNumber,
                        sort = "",
                        start = 0,
                        userId = ""
                    )
                ).execute()
                val products = response.data?.products?.products.orEmpty().map { it.product }
                // Loaded never carries an empty list, so the fragment shows its empty message only
                // for Empty.
                mutableState.value = if (products.isEmpty()) ListState.Empty else ListState.Loaded(products)
            } catch (e: Exception) {
                Timber.e(e)
                // A failed request is logged, and its possibly null message goes to Error.
                mutableState.value = ListState.Error(e.message)
            }
        }
    }

    /** Puts one of [product] in the deli cart. */
    fun addToCart(product: Product) {
        // A product without an id, name or price is added with an empty id, an empty name or a
        // price of 0.0.
        deliCart.add(product.prodId?.toString().orEmpty(), product.name.orEmpty(), product.price ?: 0.0)
    }
}
