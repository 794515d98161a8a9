package ru.renritec.player.ui.surface.common.api

/**
 * Where the player's SurfaceView stands among the window's layers: behind the window (the
 * default, which needs no call), as a media overlay, or over or under other windows.
 */
interface PlayerSurfaceZOrder {
    object Behind : PlayerSurfaceZOrder
    object MediaOverlay : PlayerSurfaceZOrder
    object OverOtherWindow : PlayerSurfaceZOrder
    object UnderOtherWindow : PlayerSurfaceZOrder
}
