package tech.galvatix.player.pub.view

/**
 * Controller for Picture-In-Picture mode.
 */
@Deprecated("Use PipController instead")
interface IPipController : PipController
