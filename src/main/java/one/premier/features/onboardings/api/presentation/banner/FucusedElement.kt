package one.premier.features.onboardings.api.presentation.banner

/**
 * The part of a small banner that holds the focus, or NONE while the banner has none.
 */
enum class FucusedElement {
    NONE,
    FULL_BODY,
    ACTION_BUTTON,
    CLOSE_BUTTON,
}
