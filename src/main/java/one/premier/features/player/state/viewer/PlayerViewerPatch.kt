/*
 * Sealed set of payload-free IPatch cases for the playback lifecycle; each case is a singleton
 * object, so matching needs no properties.
 */
package one.premier.features.player.state.viewer

import one.premier.base.redux.api.IPatch

sealed interface PlayerViewerPatch : IPatch {

    data object VideoEnded : PlayerViewerPatch

    data object Resume : PlayerViewerPatch

    data object Pause : PlayerViewerPatch

    data object PlayAgain : PlayerViewerPatch

    data object PlayerError : PlayerViewerPatch
}
