package app.galrera.ui

/** Which set of plans and prices a user is shown (App.userType); its ordinal picks the paywall variant. */
enum class UserType {
    WEEKLY,
    MONTHLY,
    YEARLY
}
