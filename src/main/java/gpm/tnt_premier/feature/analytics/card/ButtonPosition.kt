package gpm.tnt_premier.feature.analytics.card

/**
 * Where on the content card the pressed watch button sits.
 */
enum class ButtonPosition {
    TOP,
    BOTTOM,
}
