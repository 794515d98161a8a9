package one.premier.features.showcases.core.presentationlayer.actions

/**
 * The promo section's buttons: LEFT and RIGHT move the selection with wrap-around, BACK returns to
 * the first item, INIT keeps the current selection (or takes the first) and syncs its index.
 */
enum class ButtonAction {
    INIT,
    LEFT,
    RIGHT,
    BACK
}
