/*
 * View type ids for the shop list's three extra rows, shared by getItemViewType and
 * onCreateViewHolder.
 */
package com.welvozo.squishedpea.shop.view.adapter

const val ITEM_TYPE_HEADER_WITH_ITEM_COUNT_AND_FILTERS = 10

const val ITEM_TYPE_SPECIAL_PRODUCT_NO_PRODUCT = 11

const val ITEM_TYPE_SPECIAL_PRODUCT_API_FAILURE = 12
