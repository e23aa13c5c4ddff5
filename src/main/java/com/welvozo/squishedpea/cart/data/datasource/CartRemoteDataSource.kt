package com.welvozo.squishedpea.cart.data.datasource

import com.apollographql.apollo3.ApolloClient

/**
 * The cart's GraphQL calls go through this client; its Dagger factory supplies it.
 */
class CartRemoteDataSource(
    private val serverClient: ApolloClient
)
