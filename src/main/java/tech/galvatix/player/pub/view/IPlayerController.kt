package tech.galvatix.player.pub.view

/**
 * Controller for video playback on the view.
 */
@Deprecated("Use PlayerController instead")
interface IPlayerController : PlayerController
