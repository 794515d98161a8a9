package one.premier.features.showcases.core.presentationlayer.actions

/**
 * The sport banner's buttons: RIGHT selects the next item, LEFT the previous one, BACK the first.
 */
enum class SportButtonAction {
    RIGHT,
    LEFT,
    BACK
}
