package com.welvozo.squishedpea.cart.helper

/**
 * An ecommerce analytics event as the cart's helper sends it. The sign-in modal fills the event
 * type (ev), order, items, action, list, view source, link (li), store and fulfilment (ff); the
 * wallet sheet fills the screen, order id and total, action, payment types and account format; the
 * substitute choice fills the type, screen, subsection, link, click, quantity, position, product and
 * category; the substitute dialog's option events the event category, item, page and option.
 * Empty fields are left out of the event.
 */
data class Ecommerce(
    val ev: String = "",
    val ecommorder: String = "",
    val items: String = "",
    val action: String = "",
    val list: String = "",
    val view_source: String = "",
    val li: String = "",
    val storeId: String = "",
    val ff: String = "",
    val screenName: String = "",
    val eventOrderId: String = "",
    val eventOrderTotal: String = "",
    val eventAction: String = "",
    val eventPaymentTypeList: String = "",
    val eventFormatType: String = "",
    val formatType: String = "",
    val type: String = "",
    val subsectionName: String = "",
    val linkText: String = "",
    val click: String = "",
    val quantity: String = "",
    val position: String = "",
    val productName: String = "",
    val category: String = "",
    val eventCategory: String = "",
    val itemName: String = "",
    val pageName: String = "",
    val substitutionOption: String = "",
) {
    /** The event's fields by analytics key, empty ones left out. */
    fun toParameters(): Map<String, Any?> = mapOf(
        "ev" to ev,
        "order" to ecommorder,
        "items" to items,
        "action" to action,
        "list" to list,
        "view_source" to view_source,
        "li" to li,
        "store_number" to storeId,
        "ff" to ff,
        "screen_name" to screenName,
        "order_id" to eventOrderId,
        "order_total" to eventOrderTotal,
        "event_action" to eventAction,
        "payment_type_list" to eventPaymentTypeList,
        "event_format_type" to eventFormatType,
        "format_type" to formatType,
        "type" to type,
        "subsection_name" to subsectionName,
        "link_text" to linkText,
        "click" to click,
        "quantity" to quantity,
        "position" to position,
        "product_name" to productName,
        "category" to category,
        "event_category" to eventCategory,
        "item_name" to itemName,
        "page_name" to pageName,
        "substitution_option" to substitutionOption,
    ).filterValues { it.isNotEmpty() }
}
