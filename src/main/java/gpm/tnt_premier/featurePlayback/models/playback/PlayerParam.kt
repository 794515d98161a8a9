/*
 * Enumerates two player parameter keys: DRM and SET_SURFACE_SIZE.
 */
package gpm.tnt_premier.featurePlayback.models.playback

enum class PlayerParam {
    DRM, SET_SURFACE_SIZE
}
