/*
 * Four singleton player failures that extend RuntimeException, so each can be thrown and matched
 * exhaustively.
 */
package gpm.tnt_premier.features.video.businesslayer.objects.player

sealed class PlayerError : RuntimeException() {

    object Timeout : PlayerError()

    object DRM : PlayerError()

    object Renderer : PlayerError()

    object Unknown : PlayerError()
}
