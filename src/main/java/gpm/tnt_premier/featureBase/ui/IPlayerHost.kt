/*
 * Host operations for reacting to fullscreen changes, reporting a fullscreen lock and squeezing
 * the app bar.
 */
package gpm.tnt_premier.featureBase.ui

interface IPlayerHost {
    fun handlePlayerFullscreen(inFullscreen: Boolean)
    fun isFullscreenLocked(): Boolean

    fun squeezeAppBar()

}
