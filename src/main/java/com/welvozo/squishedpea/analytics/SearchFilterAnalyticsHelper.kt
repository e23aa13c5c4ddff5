package com.welvozo.squishedpea.analytics

/**
 * The search and filter events of the product and coupon lists: a search with its results, a
 * filter or sort applied or cleared, a spelling correction and a barcode scan search. Each event
 * carries only the fields that are given.
 */
object SearchFilterAnalyticsHelper {

    private fun log(eventName: String, vararg fields: Pair<String, Any?>) {
        val parameters = fields
            .filter { (_, value) -> value != null && value.toString().isNotEmpty() }
            .associate { (key, value) -> key to value.toString() }
        AnalyticsHelper.logEvent(parameters, emptyList(), eventName)
    }

    /** A search of [searchTerm] in [searchType] ("product", "coupon") and how many results it had. */
    fun logSearch(
        searchType: String,
        searchTerm: String?,
        searchCategory: String?,
        searchSuggestion: String?,
        searchResultsNo: Int,
        searchPageName: String?
    ) = log(
        "search",
        "search_type" to searchType,
        "search_term" to searchTerm,
        "search_category" to searchCategory,
        "search_suggestion" to searchSuggestion,
        "num_results" to searchResultsNo,
        "site_location" to searchPageName
    )

    /** The results of a search: as [logSearch], with the filter in force. */
    fun logSearchResults(
        searchType: String,
        searchTerm: String?,
        searchCategory: String?,
        filter: String?,
        resultCount: Int,
        pageName: String?
    ) = log(
        "view_search_results",
        "search_type" to searchType,
        "search_term" to searchTerm,
        "search_category" to searchCategory,
        "filter" to filter,
        "num_results" to resultCount,
        "site_location" to pageName
    )

    /** A filter applied to a list: the results, the facets chosen, the sort and the component. */
    fun logFilter(
        resultCount: Int,
        searchType: String,
        searchTerm: String?,
        facets: Any?,
        filter: String?,
        sortType: String?,
        component: String?
    ) = log(
        "filter",
        "num_results" to resultCount,
        "search_type" to searchType,
        "search_term" to searchTerm,
        "facets" to facets,
        "filter" to filter,
        "sort_type" to sortType,
        "component" to component
    )

    /** As [logFilter], for the coupon lists' search results. */
    fun logFilterResults(
        resultCount: Int,
        searchType: String,
        searchTerm: String?,
        facets: Any?,
        filter: String?,
        sortType: String?,
        component: String?
    ) = logFilter(resultCount, searchType, searchTerm, facets, filter, sortType, component)

    /** The first page of a filtered or sorted product list: its count, filter, sort and location. */
    fun logFilterResult(
        resultCount: Int,
        searchTerm: String?,
        filter: String?,
        sortType: String?,
        location: String?,
        message: String?,
        contentType: String?
    ) = log(
        "filter",
        "num_results" to resultCount,
        "search_term" to searchTerm,
        "filter" to filter,
        "sort_type" to sortType,
        "site_location" to location,
        "result" to message,
        "content_type" to contentType
    )

    /** The filters of a list shown: its type, period, location, style, count and source. */
    fun logSearchFilters(
        searchType: String,
        period: String?,
        location: String?,
        listStyle: String?,
        resultCount: Int,
        listSource: String?
    ) = log(
        "filter",
        "search_type" to searchType,
        "period" to period,
        "location_id" to location,
        "list_style" to listStyle,
        "num_results" to resultCount,
        "site_location" to listSource
    )

    /** A list's filters cleared: the count, the search, the filter terms and the sort. */
    fun logSearchFilterCleared(
        resultCount: Int,
        searchType: String,
        searchCategory: String?,
        searchTerm: String?,
        listStyle: String?,
        filterTerms: String?,
        sortType: String?
    ) = log(
        "filter_cleared",
        "num_results" to resultCount,
        "search_type" to searchType,
        "search_category" to searchCategory,
        "search_term" to searchTerm,
        "list_style" to listStyle,
        "filter" to filterTerms,
        "sort_type" to sortType
    )

    /** A search whose words the server corrected to [correctedTerm]. */
    fun logSpellingCorrections(
        resultCount: Int,
        searchType: String,
        searchCategory: String?,
        searchTerm: String?,
        filter: String?,
        correctedTerm: String?,
        pageName: String?
    ) = log(
        "search_spelling_correction",
        "num_results" to resultCount,
        "search_type" to searchType,
        "search_category" to searchCategory,
        "search_term" to searchTerm,
        "filter" to filter,
        "corrected_term" to correctedTerm,
        "site_location" to pageName
    )

    /** A filter component's use on a search: the search, the one before it, its result and count. */
    fun logComponentFilterActivity(
        searchType: String,
        searchTerm: String?,
        previousSearchTerm: String?,
        result: String?,
        resultCount: Int,
        pageName: String?
    ) = log(
        "component_filter",
        "search_type" to searchType,
        "search_term" to searchTerm,
        "previous_search_term" to previousSearchTerm,
        "result" to result,
        "num_results" to resultCount,
        "site_location" to pageName
    )

    /** A search by barcode scan: the code scanned, the result status and the label shown. */
    fun trackScanSearch(
        searchType: String,
        searchTerm: String?,
        searchCategory: String?,
        scanSearch: Any?,
        status: Int,
        label: Any?
    ) = log(
        "search",
        "search_type" to searchType,
        "search_term" to searchTerm,
        "search_category" to searchCategory,
        "scan_search" to scanSearch,
        "status" to status,
        "site_location" to label
    )
}
