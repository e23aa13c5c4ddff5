package com.welvozo.squishedpea.analytics

/** The screen part of an analytics site location. Its text (toString) is the name in words; EmptyString is "". */
enum class ScreenName(private val text: String) {
    Cart("Cart"),
    EmptyCart("Empty Cart"),
    Home("Home"),
    ItemDetail("Item Detail"),
    MyAccount("My Account"),
    Onboarding("Onboarding"),
    OrderSummary("Order Summary"),
    Savings("Savings"),
    SelectADeliveryTime("Select A Delivery Time"),
    SelectAMethod("Select A Method"),
    SelectAPickupTime("Select A Pickup Time"),
    SelectATime("Select A Time");

    override fun toString(): String = text
}
