package ru.renritec.player.ui.surface.common.api

/**
 * How the video is fitted into the player surface: whole and letterboxed (fit), cropped to fill
 * it (zoom), stretched (fill), or sized by its width or height alone.
 */
enum class PlayerSurfaceResizeMode {
    RESIZE_MODE_FIT,
    RESIZE_MODE_FIXED_WIDTH,
    RESIZE_MODE_FIXED_HEIGHT,
    RESIZE_MODE_FILL,
    RESIZE_MODE_ZOOM,
}
