package com.welvozo.squishedpea.analytics

/** The component part of an analytics site location. Its text (toString) is the name in words; EmptyString is "". */
enum class Component(private val text: String) {
    EmptyString(""),
    AltId("Alt Id"),
    CardNumber("Card Number"),
    Congratulations("Congratulations"),
    GridView("Grid View"),
    KwmCarousel("KWM Carousel"),
    LetsGetStarted("Lets Get Started"),
    QualifyingProducts("Qualifying Products"),
    ShoppingMethod("Shopping Method"),
    SignInOrCreateAccount("Sign In Or Create Account"),
    SponsoredSuggestions("Sponsored Suggestions"),
    WeeklyAdWidget("Weekly Ad Widget"),
    YouMightLike("You Might Like");

    override fun toString(): String = text
}
