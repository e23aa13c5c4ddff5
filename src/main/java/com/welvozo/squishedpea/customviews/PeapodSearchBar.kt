/*
 * Builds a search bar from an inflated layout and configures it once, in the constructor, from XML
 * attributes collected into a SearchBarState. The bar type (FLOATING, HEADER or DEFAULT) picks the
 * height, margins, back button, action icon and which input listeners are attached. Taps are
 * forwarded to viewClickListener, and typing and enter-key submission go to searchListener; both
 * are read when an event fires, so they can be set after construction. The binding is dropped on
 * detach and rebuilt on attach, so calls made while detached do nothing.
 */
package com.welvozo.squishedpea.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import androidx.core.widget.ImageViewCompat
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.cart.view.adapter.formatSearchText
import com.welvozo.squishedpea.databinding.PeapodSearchBarBinding
import com.welvozo.squishedpea.utils.toSearchString

class PeapodSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0, 0) {

    /**
     * Read at click time rather than captured, so a listener assigned after construction still
     * receives clicks wired in the constructor.
     */
    var viewClickListener: OnSearchBarViewClickListener? = null
    var searchListener: SearchListener? = null
        private set
    /**
     * Only assigned when attrs is non-null; a bar built in code without attributes throws on any
     * method that reads state, such as updateActionVisibility or setSearchBarButton.
     */
    lateinit var state: SearchBarState

    companion object {
        const val VISIBLE = View.VISIBLE
    }

    private var binding: PeapodSearchBarBinding? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.peapod_search_bar, this)
        // The layout was inflated with this view as parent, so bind can find its children here.
        binding = PeapodSearchBarBinding.bind(this)
        attrs?.let {
            context.theme.obtainStyledAttributes(it, com.welvozo.squishedpea.R.styleable.PeapodSearchBar, 0, 0)
                .apply {
                    try {
                        // State must be assigned before the setup calls below, because each of
                        // them branches on it.
                        state = SearchBarState(
                            allowSearch = getBoolean(R.styleable.PeapodSearchBar_searchBarAllowSearch, true),
                            allowScan = getBoolean(R.styleable.PeapodSearchBar_searchBarAllowScan, true),
                            state = getInt(R.styleable.PeapodSearchBar_searchBarType, 0).run {
                                when (this) {
                                    1 -> SearchBarType.HEADER
                                    0 -> SearchBarType.FLOATING
                                    else -> SearchBarType.DEFAULT
                                }
                            },
                            showFilter = getBoolean(R.styleable.PeapodSearchBar_searchBarShowFilter, false),
                            showKeyboardByDefault = getBoolean(R.styleable.PeapodSearchBar_searchBarShowKeyboard, false),
                            disableInput = getBoolean(R.styleable.PeapodSearchBar_searchBarDisableInput, false)
                        )

                        setSearchQueryBar(this)

                        // Must run before recycle in finally, since it still reads the back icon
                        // drawable from the typed array.
                        setBackBtn(this)

                        setSearchBarButton(R.drawable.ic_scanner_icon)

                        binding?.filterBinding?.filterButton?.setVisibility(
                            if (state.showFilter) { VISIBLE } else { GONE }
                        )

                        binding?.filterBinding?.filterButton?.setOnClickListener { viewClickListener?.onFilterClicked() }
                    } finally {
                        recycle()
                    }
                }
        }
    }

    /**
     * Back button visibility depends on the type: FLOATING always hides it, HEADER shows it only
     * when a back icon attribute supplies a drawable, and DEFAULT leaves the inflated layout
     * untouched.
     */
    private fun setBackBtn(typedArray: TypedArray) {
        binding?.backButton?.let{ backButton ->
            when (state.state) {
                SearchBarType.FLOATING -> backButton.visibility = GONE
                SearchBarType.HEADER -> {
                    val drawable = typedArray.getDrawable(R.styleable.PeapodSearchBar_searchBarBackIcon)
                    backButton.visibility = if (drawable != null) { VISIBLE } else { GONE }
                    drawable?.let {
                        backButton.background = drawable
                        // The click handler is attached only when a drawable exists, so a hidden
                        // back button never gets one.
                        backButton.setOnClickListener(SearchBarClickListener(this@PeapodSearchBar, 3))
                    }
                }
                else -> Unit
            }
        }
    }

    /** The bar's click listener, as SearchBarClickListener reads it. */
    val listener: OnSearchBarViewClickListener?
        get() = viewClickListener

    /**
     * Private so callers go through setOnViewClickListener, which builds the listener from a
     * block.
     */
    private fun setOnSearchBarViewClickListener(viewClickListener: OnSearchBarViewClickListener) {
        this.viewClickListener = viewClickListener
    }

    interface OnSearchBarViewClickListener {
        fun onSearchClicked()
        fun onBackClicked()
        fun onScannerClicked()
        fun onCloseClicked()
        fun onFilterClicked()
        fun onVoiceClicked()
        fun onCancelClicked()
        fun onClearClicked()
    }

    interface SearchListener {
        fun onTextChanged(text: CharSequence?)
        fun onSearchSubmitted(searchQuery: String)
    }

    /**
     * Sets the hint, optionally turns the field into a tap target, then applies type-specific
     * sizing and listeners to the layout params, which are written back at the end.
     */
    private fun setSearchQueryBar(typedArray: TypedArray) {
        binding?.searchBarBinding?.let{ searchBarBinding ->
            searchBarBinding.searchEditText.hint = typedArray.getString(R.styleable.PeapodSearchBar_searchBarHint)

            // The cast requires the search layout to sit inside a ConstraintLayout; any other
            // parent type throws here.
            val params = searchBarBinding.searchBarLayout.layoutParams as ConstraintLayout.LayoutParams

            if(state.disableInput) {
                searchBarBinding.searchEditText.apply {
                    // With no input type and no focus, a tap cannot raise the keyboard and is
                    // handled only by the click listener.
                    inputType = InputType.TYPE_NULL
                    isFocusable = false
                    setOnClickListener(SearchBarClickListener(this@PeapodSearchBar, 0))
                }
            }

            when (state.state) {
                SearchBarType.FLOATING -> {
                    binding?.container?.apply {
                        background = null
                        layoutParams.height = LayoutParams.WRAP_CONTENT
                    }
                    params.marginStart = 0
                    params.marginEnd = 0
                    params.height =
                        resources.getDimension(R.dimen.peapod_56dp)
                            .toInt()
                    // In FLOATING mode the whole container is clickable, so a tap anywhere on the
                    // bar is handled by the SearchBarClickListener.
                    binding?.container?.setOnClickListener(SearchBarClickListener(this@PeapodSearchBar, 1))
                }
                SearchBarType.HEADER -> {
                    params.height =
                        resources.getDimension(R.dimen.peapod_40dp)
                            .toInt()

                    if (state.showKeyboardByDefault) {
                        requestFocus()
                    }

                    // When search is not allowed, the header only reacts to taps on its layout;
                    // the text watcher, key listener and focus listener are never attached.
                    if (!state.allowSearch) {
                        searchBarBinding.searchBarLayout.setOnClickListener(SearchBarClickListener(this@PeapodSearchBar, 2))
                    } else {
                        searchBarBinding.searchEditText.apply {

                            addTextChangedListener(object : TextWatcher {
                                override fun beforeTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    count: Int,
                                    after: Int
                                ) {}

                                override fun onTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    before: Int,
                                    count: Int
                                ) {
                                    searchListener?.onTextChanged(s)
                                    // Passes forceVisible false, so the action icon appears only
                                    // when the text is non-empty and allowSearch is true.
                                    this@PeapodSearchBar.updateActionVisibility(s.toSearchString(), forceVisible = false)
                                }

                                override fun afterTextChanged(s: Editable?) {}
                            })

                            // Submits the current query when the enter key is pressed
                            setOnKeyListener { _, keyCode, event ->
                                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                                    // Returning true consumes the key-down event; every other key
                                    // and action returns false and falls through to default
                                    // handling.
                                    searchListener?.onSearchSubmitted(text.toString())
                                    true
                                } else {
                                    false
                                }
                            }

                            // On gaining focus the action icon is refreshed from the current text,
                            // so existing text shows the icon again without a new edit.
                            setOnFocusChangeListener { _, hasFocus ->
                                if (hasFocus) {
                                    updateActionVisibility(this.text.toSearchString())
                                }
                            }
                        }
                    }
                }
                SearchBarType.DEFAULT -> Unit
            }

            // Reassigning the params is what applies the height and margin changes made above.
            searchBarBinding.searchBarLayout.layoutParams = params
        }
    }

    /**
     * Shows the action icon only for non-empty text when forced or when search is allowed; for
     * example "pea" with allowSearch false stays GONE unless forceVisible is true, while null or
     * "" always hides it.
     */
    fun updateActionVisibility(searchText: String?, forceVisible: Boolean = false) {
        binding?.searchBarBinding?.actionIcon?.setVisibility(
            if (!searchText.isNullOrEmpty() && (forceVisible || state.allowSearch)) {
                VISIBLE
            } else {
                GONE
            }
        )
    }

    /** Whether the search field takes input. */
    fun setSearchEnabled(isEnabled: Boolean) {
        binding?.searchBarBinding?.searchEditText?.isEnabled = isEnabled
    }

    /** Marks the filter button while filters are applied. */
    fun setFiltersApplied(isApplied: Boolean) {
        binding?.filterBinding?.filterButton?.isSelected = isApplied
    }

    /**
     * Toggles the whole filter container, whereas setFilterIcon only toggles the button inside it.
     */
    fun setFilterVisible(isVisible: Boolean) {
        binding?.filterBinding?.filterContainer?.visibility = if (isVisible) { VISIBLE } else { GONE }
    }

    /**
     * Holds the attribute values read once in the constructor; being immutable, later changes need
     * a new instance.
     */
    data class SearchBarState(
        val allowSearch: Boolean,
        val allowScan: Boolean,
        val state: SearchBarType,
        val showFilter: Boolean,
        val showKeyboardByDefault: Boolean,
        val disableInput: Boolean
    )

    enum class SearchBarType {
        FLOATING,
        HEADER,
        DEFAULT
    }

    /**
     * Forces the action icon visible for non-empty text even when allowSearch is false, then moves
     * the cursor to the length of the unformatted text.
     */
    fun setSearchText(text: String) {
        binding?.searchBarBinding?.let { searchBarBinding ->
            searchBarBinding.searchEditText.setText(formatSearchText(text))
            this@PeapodSearchBar.updateActionVisibility(text, forceVisible = true)
            searchBarBinding.searchEditText.setSelection(text.length)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (binding == null) {
            // Restores the binding cleared on detach; the children are still attached to this
            // view, so binding again finds the same views.
            binding = PeapodSearchBarBinding.bind(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach every binding?. call is a no-op. Re-attaching restores the binding.
        binding = null
    }

    fun setFilterIcon(isVisible: Boolean) {
        binding?.filterBinding?.filterButton?.setVisibility(if (isVisible) { VISIBLE } else { GONE })
    }
    
    /**
     * Each call builds a fresh helper, runs the caller's block on it and replaces any earlier
     * click listener.
     */
    fun setOnViewClickListener(init: OnSearchBarViewClickListenerHelper.() -> Unit){
        val listener = OnSearchBarViewClickListenerHelper().apply(init)
        this.setOnSearchBarViewClickListener(listener)
    }
    
    /**
     * Like setOnViewClickListener, each call replaces the previous search listener with a newly
     * built one.
     */
    fun setSearchListener(init: SearchListenerHelper.() -> Unit){
        val listener = SearchListenerHelper().apply(init)
        this.searchListener = listener
    }

    /**
     * Starts from GONE so only the FLOATING scanner case shows the icon here; in HEADER mode the
     * close icon stays hidden until updateActionVisibility reveals it.
     */
    fun setSearchBarButton(scannerIcon: Int){
        binding?.searchBarBinding?.let { searchBarBinding ->
            searchBarBinding.actionIcon?.apply {
                visibility = GONE
                when (state.state) {
                    SearchBarType.FLOATING ->
                        if (state.allowScan) {
                            visibility = VISIBLE
                            setImageDrawable(ContextCompat.getDrawable(context, scannerIcon))
                            setOnClickListener { viewClickListener?.onScannerClicked() }
                            // Applies 20dp padding to all four sides of the scanner icon.
                            setPadding(
                                resources.getDimension(R.dimen.peapod_20dp)
                                    .toInt()
                            )
                        }
                    SearchBarType.HEADER -> {
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.close
                            )
                        )
                        val tintColor = ContextCompat.getColor(context, R.color.primary_txt)
                        setOnClickListener { viewClickListener?.onCloseClicked() }
                        // Together with the next call this leaves padding of 16dp left and right
                        // and 0 top and bottom, since the second call reuses the zeroed top and
                        // bottom.
                        setPadding(paddingLeft, 0, paddingRight, 0)
                        setPadding(
                            resources.getDimension(R.dimen.peapod_16dp)
                                .toInt(), paddingTop, resources.getDimension(
                                R.dimen.peapod_16dp
                            ).toInt(), paddingBottom
                        )

                        // Tints the close icon with the primary text colour read above.
                        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(tintColor))
                    }
                    else -> Unit
                }
            }
        }
    }

    fun setSearchBarHint(hint: String){
        binding?.searchBarBinding?.searchEditText?.hint = hint
    }
}
