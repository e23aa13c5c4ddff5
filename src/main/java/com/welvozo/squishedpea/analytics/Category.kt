package com.welvozo.squishedpea.analytics

/** The category part of an analytics site location. Its text (toString) is the name in words; EmptyString is "". */
enum class Category(private val text: String) {
    EmptyString(""),
    AllSpecials("All Specials"),
    CheckingAccount("Checking Account"),
    CreditDebitCard("Credit Debit Card"),
    DeliveryAddress("Delivery Address"),
    EmailAddress("Email Address"),
    LoyaltyCardEmailAddress("Loyalty Card Email Address"),
    LoyaltyCardMailingAddress("Loyalty Card Mailing Address"),
    LoyaltyCardNumberAltId("Loyalty Card Number Alt Id"),
    PaymentInformation("Payment Information"),
    Permissions("Permissions"),
    PushNotifications("Push Notifications"),
    UpdatePassword("Update Password"),
    UserInformation("User Information"),
    WeeklyAd("Weekly Ad"),
    WeeklyAdDetails("Weekly Ad Details");

    override fun toString(): String = text
}
