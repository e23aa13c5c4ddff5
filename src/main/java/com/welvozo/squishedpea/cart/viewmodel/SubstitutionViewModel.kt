package com.welvozo.squishedpea.cart.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.welvozo.squishedpea.GetProductSubstitutionsQuery
import com.welvozo.squishedpea.SetProductSubstitutionsMutation
import com.welvozo.squishedpea.cart.data.model.dataclass.SubstituteSelectionProductData
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.type.CartItemInput
import com.welvozo.squishedpea.type.SubstituteType
import kotlinx.coroutines.launch

/**
 * The substitute selection dialog's model: the substitutes the server offers for a cart item
 * ([substitutes]) and the outcome of sending the shopper's choice ([updateStatus]: "200" when the
 * server kept it, else the server's code or the failure's message).
 */
class SubstitutionViewModel(
    private val apolloClient: ApolloClient,
    private val user: User,
    private val order: Order,
    private val serviceLocation: ServiceLocation
) : ViewModel() {

    private val mutableSubstitutes = MutableLiveData<List<SubstituteSelectionProductData>?>()
    val substitutes: LiveData<List<SubstituteSelectionProductData>?> = mutableSubstitutes

    private val mutableUpdateStatus = MutableLiveData<String?>()
    val updateStatus: LiveData<String?> = mutableUpdateStatus

    /** Asks the server for the substitutes of the cart item [productId]; a failure posts no list (null). */
    fun getSubstitutes(productId: String, quantity: Int) {
        viewModelScope.launch {
            val list = try {
                apolloClient.query(
                    GetProductSubstitutionsQuery(
                        basketId = order.basketId.orEmpty(),
                        cardNumber = user.cardNumber,
                        cartItem = CartItemInput(productId, quantity),
                        serviceLocationId = serviceLocation.serviceLocationData?.serviceLocationId?.toString().orEmpty()
                    )
                ).execute().data?.productSubstitutions
            } catch (e: Exception) {
                null
            }
            mutableSubstitutes.value = list?.filterNotNull()?.map {
                SubstituteSelectionProductData(
                    productId = it.prodId,
                    name = it.name,
                    size = it.size,
                    price = it.price,
                    imageUrl = it.image.large ?: it.image.medium ?: it.image.small
                )
            }
        }
    }

    /** Sends the shopper's choice for the cart item [productId] of the order (basket) [orderId]. */
    fun updateSubstitute(orderId: String, productId: String, substituteProductId: String, substituteType: SubstituteType) {
        viewModelScope.launch {
            mutableUpdateStatus.value = try {
                val response = apolloClient.mutation(
                    SetProductSubstitutionsMutation(orderId, productId, substituteProductId, substituteType)
                ).execute()
                val result = response.data?.setProductSubstitutions
                when {
                    result?.result == "success" -> "200"
                    else -> result?.code ?: response.errors?.firstOrNull()?.message
                }
            } catch (e: Exception) {
                e.message
            }
        }
    }
}
