package ru.renritec.player.ui.surface.common.v2

/**
 * Which view PlayerSurfaceV2 renders the video into: a SurfaceView (registered in the surface sync
 * group) or a TextureView.
 */
enum class PlayerSurfaceV2Type {
    SURFACE_VIEW,
    TEXTURE_VIEW,
}
