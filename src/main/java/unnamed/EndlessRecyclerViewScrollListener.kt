package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages a list in as it is scrolled: once fewer than [visibleThreshold] items remain below the last
 * visible one (and no page is loading), the next page is asked for through [onLoadMore]. Subclasses
 * override the callbacks they need; the scroll state, direction and distance are passed on too.
 */
abstract class EndlessRecyclerViewScrollListener() : RecyclerView.OnScrollListener() {

    var layoutManager: RecyclerView.LayoutManager? = null

    constructor(layoutManager: LinearLayoutManager) : this() {
        this.layoutManager = layoutManager
    }

    /** How many items below the last visible one trigger the next page. */
    var visibleThreshold = 5

    /** The index of the first page. */
    var startingPageIndex = 0

    /** True while a page is loading; no further page is asked for until it is false again. */
    var loading = false

    /** The same flag, under the name some lists set it by. */
    @set:JvmName("setIsLoading")
    var isLoading: Boolean
        get() = loading
        set(value) {
            loading = value
        }

    private var currentPage = 0
    private var previousTotalItemCount = 0

    /** Sets the page the list has reached (a list that loaded pages itself tells it here). */
    fun setCurrentPage(page: Int) {
        currentPage = page
    }

    /** Starts over from the first page, as after a new search or filter. */
    fun resetState() {
        currentPage = startingPageIndex
        previousTotalItemCount = 0
        loading = false
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        onStateChanged(newState, recyclerView)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy != 0) onScrollDirectionChanged(recyclerView, dy < 0)
        onScrollChanged(dy, recyclerView)

        val manager = layoutManager ?: recyclerView.layoutManager ?: return
        val totalItemCount = manager.itemCount
        val lastVisibleItemPosition = when (manager) {
            is GridLayoutManager -> manager.findLastVisibleItemPosition()
            is LinearLayoutManager -> manager.findLastVisibleItemPosition()
            else -> return
        }
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onPageChanged(currentPage, recyclerView)
            onLoadMore(currentPage, recyclerView)
            onLoadMore(recyclerView, loading)
            loading = true
        }
    }

    /** The next page ([page]) should be loaded. */
    open fun onLoadMore(page: Int, view: RecyclerView) {}

    /** The next page should be loaded; [isLoading] tells whether one is still loading. */
    open fun onLoadMore(recyclerView: RecyclerView, isLoading: Boolean) {}

    open fun onPageChanged(page: Int, recyclerView: RecyclerView) {}

    /** The list's scroll state changed (idle, dragging, settling). */
    open fun onStateChanged(newState: Int, view: RecyclerView) {}

    open fun onScrollDirectionChanged(view: RecyclerView, isScrollingUp: Boolean) {}

    open fun onScrollChanged(dy: Int, recyclerView: RecyclerView) {}
}
