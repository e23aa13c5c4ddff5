/*
 * Exposes the pager's current page as a function for snapshotFlow to read.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.foundation.pager.PagerState

internal class CurrentPageFunction(private val pagerState: PagerState) : () -> Int {
    override fun invoke() = pagerState.currentPage
}
