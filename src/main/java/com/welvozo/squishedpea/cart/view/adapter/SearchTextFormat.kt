package com.welvozo.squishedpea.cart.view.adapter

import com.welvozo.squishedpea.utils.extension.normalizeWhitespace

/** A search query as the search field shows it: one line of single spaces. */
fun formatSearchText(text: String): String = text.normalizeWhitespace()
