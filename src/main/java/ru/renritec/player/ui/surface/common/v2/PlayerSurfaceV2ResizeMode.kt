package ru.renritec.player.ui.surface.common.v2

/**
 * How PlayerSurfaceV2 fits the video into its box (AspectRatioMeasurePolicy): whole and
 * letterboxed (FIT), stretched to the box (FILL), cropped to cover it (ZOOM), or sized from the
 * box's height (FIXED_HEIGHT) or width (FIXED_WIDTH) alone.
 */
enum class PlayerSurfaceV2ResizeMode {
    FIT,
    FILL,
    ZOOM,
    FIXED_HEIGHT,
    FIXED_WIDTH,
}
