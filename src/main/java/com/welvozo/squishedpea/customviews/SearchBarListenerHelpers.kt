package com.welvozo.squishedpea.customviews

/**
 * The search bar's listeners built from lambdas (PeapodSearchBar.setOnViewClickListener and
 * setSearchListener): each event runs the lambda set for it, an unset one does nothing.
 */
class OnSearchBarViewClickListenerHelper : PeapodSearchBar.OnSearchBarViewClickListener {
    var onSearchBarClicked: (() -> Any?)? = null
    var onBackClicked: (() -> Any?)? = null
    var onScannerClicked: (() -> Any?)? = null
    var onCloseClicked: (() -> Any?)? = null
    var onFilterClicked: (() -> Any?)? = null

    /** The other version's bar taps (SearchBarClickListener 4 to 6): voice, cancel and clear. */
    var onVoiceClicked: (() -> Any?)? = null
    var onCancelClicked: (() -> Any?)? = null
    var onClearClicked: (() -> Any?)? = null

    /** The clipped coupons screen's forms: its filter button, the bar cleared, the bar tapped. */
    var onSearchSubmit: (() -> Any?)? = null
    var onSearchCleared: (() -> Any?)? = null
    var onSearchClick: (() -> Any?)? = null

    override fun onSearchClicked() {
        onSearchBarClicked?.invoke()
        onSearchClick?.invoke()
    }

    override fun onBackClicked() {
        onBackClicked?.invoke()
    }

    override fun onScannerClicked() {
        onScannerClicked?.invoke()
    }

    override fun onCloseClicked() {
        onCloseClicked?.invoke()
        onSearchCleared?.invoke()
    }

    override fun onFilterClicked() {
        onFilterClicked?.invoke()
        onSearchSubmit?.invoke()
    }

    override fun onVoiceClicked() {
        onVoiceClicked?.invoke()
    }

    override fun onCancelClicked() {
        onCancelClicked?.invoke()
    }

    override fun onClearClicked() {
        onClearClicked?.invoke()
    }
}

class SearchListenerHelper : PeapodSearchBar.SearchListener {
    var onQueryTextChange: ((CharSequence?) -> Unit)? = null
    var onQueryTextSubmit: ((String) -> Unit)? = null

    /** The weekly ad search's forms (a query submitted, the text emptied) and the coupon search's text form. */
    var onQuerySubmitted: ((String) -> Unit)? = null
    var onTextCleared: ((CharSequence?) -> Unit)? = null
    var onTextChangeListener: ((String) -> Unit)? = null

    override fun onTextChanged(text: CharSequence?) {
        onQueryTextChange?.invoke(text)
        if (text.isNullOrEmpty()) onTextCleared?.invoke(text)
        onTextChangeListener?.invoke(text?.toString().orEmpty())
    }

    override fun onSearchSubmitted(searchQuery: String) {
        onQueryTextSubmit?.invoke(searchQuery)
        onQuerySubmitted?.invoke(searchQuery)
    }
}
